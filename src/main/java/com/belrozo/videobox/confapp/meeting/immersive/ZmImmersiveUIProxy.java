/*
 * Implements the immersive UI delegate for the meeting activity. It holds the attached activity,
 * its video view pager and an optional download bar, and turns immersive-view state changes into
 * view calls. notifyUIAttached has to come first, because applying the view, showing tips and
 * showing the download bar all return early while the activity is null. Applying checks the shared
 * view state's enabled and blocked flags, may lock the gallery, applies the pager, can show a tip
 * and marks the view applied. Destroying and detaching clear that mark.
 */
package com.belrozo.videobox.confapp.meeting.immersive;

import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyOwnerType;
import com.belrozo.videobox.conference.model.pip.ZmViewPipProxyType;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ImmersiveLockHelper;
import us.zoom.proguard.ImmersiveSceneHelper;
import us.zoom.proguard.ImmersiveUIDelegate;
import us.zoom.proguard.ImmersiveUIHelper;
import us.zoom.proguard.ImmersiveViewState;
import us.zoom.proguard.TipInfo;
import us.zoom.proguard.TipPresenter;
import us.zoom.proguard.ViewPipProxyMgr;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmImmersiveUIProxy implements ImmersiveUIDelegate {
    private static final String TAG = "ZmImmersiveUIProxy";

    @Nullable
    private ZMActivity mActivity;

    @Nullable
    private ZmImmersiveDownloadBar mDownloadBar;

    @Nullable
    private ZmImmersiveViewPager mImmersiveViewPager;

    public ZmImmersiveUIProxy() {
    }

    /**
     * Nothing changes when the mode is disabled, the view is blocked, or the pager or activity is
     * missing. Only the full path sets the applied flag. The gallery is locked when the lock
     * helper asks for it or GRMgr reports isInGR, and this method never unlocks it. The tip is the
     * host-started text when isStartedByHost is true, and the weak-processing-power text
     * otherwise.
     */
    @Override
    public void applyImmersiveView(boolean showTip) {
        ZMLog.d(TAG, "applyImmersiveView: start");
        if (!ImmersiveViewState.getInstance().isImmersiveModeEnabled()) {
            return;
        }

        if (ImmersiveViewState.getInstance().isImmersiveViewBlocked()) {
            return;
        }

        if (mImmersiveViewPager != null && mActivity != null) {
            // 锁定画廊
            if (ImmersiveLockHelper.shouldLockGallery() || GRMgr.getInstance().isInGR()) {
                mImmersiveViewPager.lockImmersiveGalleryView(true);
            }

            // 显示沉浸模式
            mImmersiveViewPager.applyView(mActivity);

            ViewPipProxyMgr.getInstance().updateViewPipProxy(ZmViewPipProxyOwnerType.CONF_MAIN_UI, ZmViewPipProxyType.panelSwitchScene, 8);

            if (showTip) {
                checkShowImmersiveTip(ImmersiveSceneHelper.isStartedByHost() ? R.string.zm_msg_immersive_scene_started_by_host_258863 : R.string.zm_msg_immersive_scene_weak_processing_power_258863);
            }

            // 标记沉浸模式已应用
            ImmersiveViewState.getInstance().setImmersiveViewApplied(true);

            ZMLog.d(TAG, "applyImmersiveView: end");
        }
    }

    /**
     * Creates at most one bar. An existing bar, a missing activity, a UI that is not ready or a
     * null window each leave things unchanged. Only a ConfActivity supplies a top bar height; any
     * other activity gets 0.
     */
    @Override
    public void checkShowDownloadBar() {
        if (mDownloadBar != null) {
            return;
        }

        if (mActivity == null) {
            return;
        }

        if (!ImmersiveUIHelper.isUIReady()) {
            return;
        }

        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }

        int topBarHeight = 0;
        if (mActivity instanceof ConfActivity) {
            topBarHeight = ((ConfActivity) mActivity).getTopBarHeight();
        }
        // 显示下载条
        mDownloadBar = new ZmImmersiveDownloadBar(mActivity, topBarHeight);
        mDownloadBar.show(window.getDecorView());
    }

    /**
     * Every tip uses the same message-type key whatever resource is passed, so only the message
     * text differs. Nothing is shown until an activity is attached and the UI is ready.
     */
    @Override
    public void checkShowImmersiveTip(@StringRes int stringResId) {
        if (mActivity == null) {
            return;
        }

        if (!ImmersiveUIHelper.isUIReady()) {
            return;
        }

        TipInfo tip = new TipInfo.Builder(TipMessageType.TIP_HOST_START_IMMERSEIVE_SCENE.name())
                .setMessage(mActivity.getString(stringResId))
                .build();
        TipPresenter.showTip(mActivity.getSupportFragmentManager(), tip);
    }

    /**
     * Nulling the field after dismiss lets checkShowDownloadBar build a new bar later.
     */
    @Override
    public void destroyDownloadBar() {
        if (mDownloadBar == null) {
            return;
        }

        mDownloadBar.dismiss();
        mDownloadBar = null;
    }

    /**
     * The applied flag is cleared even when no pager is attached. The stopped tip appears only if
     * an activity is attached and the UI is ready.
     */
    @Override
    public void destroyImmersiveView(boolean showTip) {
        ZMLog.d(TAG, "destroyImmersiveView: start");

        if (mImmersiveViewPager != null) {
            mImmersiveViewPager.destroyView();
        }

        if (showTip) {
            checkShowImmersiveTip(R.string.zm_msg_immersive_scene_stopped_by_host_258863);
        }

        // 标记沉浸模式被关闭
        ImmersiveViewState.getInstance().setImmersiveViewApplied(false);

        ZMLog.d(TAG, "destroyImmersiveView: end");
    }

    @Override
    public void lockImmersiveGalleryView(boolean lock) {
        if (mImmersiveViewPager != null) {
            mImmersiveViewPager.lockImmersiveGalleryView(lock);
        }
    }

    /**
     * The first activity and pager are kept until notifyUIDetached, and a later attach does not
     * replace them. If no pager is found, applyImmersiveView does nothing.
     */
    public void notifyUIAttached(@NonNull ZMActivity activity) {
        if (mActivity == null) {
            mActivity = activity;
        }

        if (mImmersiveViewPager == null) {
            mImmersiveViewPager = activity.findViewById(R.id.videoViewPager);
        }

        if (ImmersiveViewState.getInstance().isImmersiveModeEnabled()) {
            if (!ImmersiveViewState.getInstance().isImmersiveViewBlocked()) {
                applyImmersiveView(true);
            }
        }
    }

    /**
     * Marks the view as not applied and dismisses the bar while the activity reference is still
     * held, then drops the activity and pager so later calls return early.
     */
    public void notifyUIDetached() {
        ImmersiveViewState.getInstance().setImmersiveViewApplied(false);
        destroyDownloadBar();

        mActivity = null;
        mImmersiveViewPager = null;
    }
}
