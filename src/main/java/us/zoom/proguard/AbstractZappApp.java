/*
 * Picks a CommonZapp implementation from the mainboard type at construction, then ties its
 * lifecycle to the module's own. initialize runs at most once, and only when the subclass's
 * canInitialize allows it. It starts the base module first, then the CommonZapp, then the
 * ZappCommonCallBackUI singleton. unInitialize tears down the CommonZapp before the base module.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.zapp.jni.common.CommonZapp;
import us.zoom.zapp.jni.common.ZappCommonCallBackUI;
import us.zoom.zapp.jni.conf.ConfCommonZapp;
import us.zoom.zapp.jni.pt.PTCommonZapp;

public abstract class AbstractZappApp extends BaseModule {

    protected @NonNull
    CommonZapp commonZapp;

    public AbstractZappApp(@NonNull String name,
	    @NonNull ZmMainboardType mainboardType) {
	super(name, mainboardType);

	// Only zVideoApp and zSdkApp get ConfCommonZapp; every other mainboard type, including any
	// added later, falls through to PTCommonZapp.
	if (mainboardType == ZmMainboardType.zVideoApp || mainboardType == ZmMainboardType.zSdkApp) {
	    commonZapp = new ConfCommonZapp();
	} else {
	    commonZapp = new PTCommonZapp();
	}
    }

    @NonNull
    public CommonZapp getCommonZapp() {
	return commonZapp;
    }

    public abstract boolean canInitialize();

    @Override
    public void initialize() {
	ZMLog.d(getName(), "isInitialized %b", isInitialized());
	if (isInitialized()) {
	    return;
	}

	if (!canInitialize()) {
	    ZMLog.e(getName(),"initialize end fail");
	    return;
	}

	super.initialize();

	commonZapp.initialize();

	ZappCommonCallBackUI.getInstance().initialize();

	ZMLog.e(getName(),"initialize end successfully");
    }

    @Override
    public boolean needDynamicInit() {
	return true;
    }

    @Override
    public void unInitialize() {
	ZMLog.d(getName(), "unInitialize %b", isInitialized());
	if (!isInitialized()) {
	    return;
	}
	commonZapp.unInitialize();

	super.unInitialize();
    }
}
