/*
 * Registers the video effects feature with the module system under the MODULE_VIDEOEFFECTS name.
 * It creates no module object for any mainboard type, and any messages it receives are logged at
 * debug level and otherwise ignored.
 */
package us.zoom.feature.videoeffects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.module.ZmModules;
import us.zoom.module.api.videoeffects.IZmVideoEffectsService;
import us.zoom.proguard.ZmModuleMessage;

public class ZmVideoEffectsServiceImpl implements IZmVideoEffectsService {
    private static final String TAG = "ZmVideoEffectsServiceImpl";

    @Override
    public @Nullable IModule createModule(@NonNull ZmMainboardType mainboardType) {
        return null;
    }

    @Override
    public @NonNull String getModuleName() {
        return ZmModules.MODULE_VIDEOEFFECTS.name();
    }

    @Override
    public <T> void onMessageReceived(@NonNull ZmModuleMessage<T> msg) {
        ZMLog.d(TAG, "onMessageReceived() called with: msg = [" + msg + "]");
    }
}
