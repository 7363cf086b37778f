/*
 * Runs the lifecycle work for a fragment that shows one immersive layout template. The fragment
 * forwards its lifecycle callbacks here, and this proxy binds its video view to the template's
 * canvas, then starts, stops and releases that view. The template is picked from the shared
 * layout's template list by an integer index that createArgs stores in the fragment arguments.
 * initView must run before onActivityCreated, because every video step is skipped while the view
 * field is null. Reload and canvas-update requests that arrive while paused are kept in flags and
 * replayed by onResume, and onDestroyView clears those flags.
 */
package com.belrozo.videobox.confapp.meeting.immersive;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.meeting.immersive.model.CustomCanvas;
import com.belrozo.videobox.confapp.meeting.immersive.model.CustomDataModel;
import com.belrozo.videobox.confapp.meeting.immersive.model.CustomTemplate;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.util.ArrayList;

import us.zoom.common.render.units.RenderUnitRegistry;
import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BundleUtil;
import us.zoom.proguard.ImmersiveToolbarHelper;
import us.zoom.proguard.ToastUtil;
import us.zoom.videomeetings.R;

public class ZmImmersiveFragmentProxy {
    /**
     * Key that createArgs writes, and that initCustomTemplate and updateImmersiveMode read back to
     * find the template.
     */
    private static final String ARG_TEMPLATE_INDEX = "template_index";

    @Nullable
    private ZmImmersiveVideoView mVideoView;
    @NonNull
    private final String mTag;

    /**
     * Starts as an empty template, so onGetName and the canvas lookup have a non-null value before
     * the arguments are read. It is replaced only when the argument index points at a non-null
     * entry of the shared list.
     */
    @NonNull
    private CustomTemplate mTemplate;

    // whether fragment is on paused state
    private boolean mIsFragmentPaused = false;
    // whether need update video canvas when fragment resume
    private boolean mNeedUpdateWhenResume = false;
    // whether need re-load render unit and update video canvas when fragment resume
    private boolean mNeedReloadWhenResume = false;

    public ZmImmersiveFragmentProxy(@NonNull String tag) {
        mTemplate = new CustomTemplate();
        mTag = tag;
    }

    /**
     * Called after a release with the group index that was read before it. A non-zero count still
     * registered for that group means render units were not freed, and the toast shows that count.
     */
    private void checkRenderUnitReleaseStatus(int renderGroup) {
        int renderUnitCout = RenderUnitRegistry.getInstance().getUnitCountInGroup(renderGroup);
        if (renderUnitCout > 0) {
            ToastUtil.showToast("Caution! There are " + renderUnitCout + " ZmRenderUnits in group " + renderGroup + " that not released! Please check logs", 1);
        }
    }

    @NonNull
    public static Bundle createArgs(int index) {
        return BundleUtil.createIntArgs(ARG_TEMPLATE_INDEX, index);
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so arguments without it select the first
     * template. An out-of-range index or a null entry keeps the current template; for example,
     * index 3 with a two-entry list leaves mTemplate unchanged.
     */
    private void initCustomTemplate(@NonNull Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            int index = arguments.getInt(ARG_TEMPLATE_INDEX);
            ArrayList<CustomTemplate> templateList = ZmImmersiveMgr.getInstance().getDataMgr().getCustomLayout().getTemplates();
            if (index >= 0 && index < templateList.size()) {
                CustomTemplate customTemplate = templateList.get(index);
                if (customTemplate != null) {
                    mTemplate = customTemplate;
                }
            }
        }
    }

    /**
     * Sets the current template's canvas, then initialises the view with the immersive renderer
     * type. The accessibility text starts as the toolbar-hidden description unless the helper says
     * the toolbar state is ignored.
     */
    private void initVideoView() {
        if (mVideoView != null) {
            CustomCanvas canvas = mTemplate.getCanvas();
            mVideoView.setCustomCanvas(canvas);
            mVideoView.init(VideoBoxApplication.getNonNullInstance(), VideoRenderer.Type.Immerse, true);

            int resId;
            if (ImmersiveToolbarHelper.ignoresToolbarState()) {
                resId = R.string.zm_description_scene_immersive_250024;
            } else {
                resId = R.string.zm_description_scene_immersive_toolbar_hided_250024;
            }

            String description = VideoBoxApplication.getNonNullInstance().getString(resId);
            mVideoView.setContentDescription(description);
        }
    }

    /**
     * The group index is taken before release because the check that follows needs it to count the
     * units left in that group.
     */
    private void releaseVideoView() {
        if (mVideoView != null) {
            int renderGroup = mVideoView.getGroupIndex();
            mVideoView.release();
            checkRenderUnitReleaseStatus(renderGroup);
        }
    }

    private void startVideoView() {
        if (mVideoView != null) {
            mVideoView.startRunning();
        }
    }

    /**
     * onPause passes false, which keeps the surface background, while reloadAll passes true before
     * it releases the view.
     */
    private void stopVideoView(boolean clearSurfaceViewBackground) {
        if (mVideoView != null) {
            mVideoView.stopRunning(clearSurfaceViewBackground);
        }
    }

    /**
     * If the layout has no such id, the field stays null and every later view helper does nothing.
     */
    public void initView(@NonNull View view) {
        mVideoView = view.findViewById(R.id.videoView);
    }

    /**
     * The template must be resolved first, because initVideoView reads its canvas from mTemplate.
     */
    public void onActivityCreated(@NonNull Fragment fragment) {
        ZMLog.i(mTag, onGetName() + ": onActivityCreated");

        initCustomTemplate(fragment);
        initVideoView();
    }

    public void onAttach(@NonNull Context context) {
        ZMLog.i(mTag, onGetName() + ": onAttach");
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        ZMLog.i(mTag, onGetName() + ": onCreate");
    }

    public void onCreateView() {
        ZMLog.i(mTag, onGetName() + ": onCreateView");
    }

    public void onDestroy() {
        ZMLog.i(mTag, onGetName() + ": onDestroy");
    }

    /**
     * Resets the pause and pending flags after the release, so a recreated view does not inherit a
     * stale reload or update request.
     */
    public void onDestroyView() {
        ZMLog.i(mTag, onGetName() + ": onDestroyView");

        releaseVideoView();

        mIsFragmentPaused = false;
        mNeedUpdateWhenResume = false;
        mNeedReloadWhenResume = false;
    }

    public void onDetach() {
        ZMLog.i(mTag, onGetName() + ": onDetach");
    }

    /**
     * Every lifecycle log line uses this name. Before onActivityCreated it is the id of the empty
     * default template.
     */
    @NonNull
    public String onGetName() {
        return mTemplate.getId();
    }

    /**
     * From here until onResume, reloadAll and updateImmersiveMode only record flags instead of
     * touching the view.
     */
    public void onPause() {
        ZMLog.i(mTag, onGetName() + ": onPause");

        ZmImmersiveMgr.getInstance().setCurrentResumedFragment(null);
        mIsFragmentPaused = true;

        stopVideoView(false);
    }

    /**
     * Walks each data model of the view's canvas and passes the picture-in-picture flag to its
     * render unit. Null models and models without a unit are skipped.
     */
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (mVideoView != null) {
            CustomDataModel dataModel = mVideoView.getCustomCanvas();
            if (dataModel != null) {
                CustomDataModel.Iterator iterator = dataModel.iterator();
                while (iterator.hasNext()) {
                    CustomDataModel customDataModel = iterator.next();
                    if (customDataModel == null) {
                        continue;
                    }
                    ZmBaseRenderUnit renderUnit = customDataModel.getRenderUnit();
                    if (renderUnit == null) {
                        continue;
                    }
                    renderUnit.startOrStopExtensions(isInPictureInPictureMode);
                }
            }
        }
    }

    /**
     * The paused flag is cleared before reloadAll, otherwise reloadAll would only defer again. A
     * pending reload re-reads the template and rebuilds the view, so the plain start and the
     * canvas update run only when no reload is pending.
     */
    public void onResume(@NonNull Fragment fragment) {
        ZMLog.i(mTag, onGetName() + ": onResume");

        ZmImmersiveMgr.getInstance().setCurrentResumedFragment(fragment);
        mIsFragmentPaused = false;

        if (mNeedReloadWhenResume) {
            reloadAll(fragment);
        } else {
            startVideoView();

            if (mNeedUpdateWhenResume) {
                updateImmersiveMode(fragment);
            }
        }
    }

    public void onStart() {
        ZMLog.i(mTag, onGetName() + ": onStart");
    }

    public void onStop() {
        ZMLog.i(mTag, onGetName() + ": onStop");
    }

    /**
     * Uses the same choice as initVideoView, except that the shown state picks between the
     * toolbar-shown and toolbar-hidden texts.
     */
    public void onToolbarVisibilityChanged(boolean isShown) {
        if (mVideoView != null) {
            int resId;
            if (ImmersiveToolbarHelper.ignoresToolbarState()) {
                resId = R.string.zm_description_scene_immersive_250024;
            } else {
                resId = isShown ? R.string.zm_description_scene_immersive_toolbar_showed_250024 : R.string.zm_description_scene_immersive_toolbar_hided_250024;
            }

            String description = VideoBoxApplication.getNonNullInstance().getString(resId);
            mVideoView.setContentDescription(description);
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZMLog.i(mTag, onGetName() + ": onViewCreated");
    }

    /**
     * While paused, this records the reload and drops any pending update, because the reload
     * rebuilds the canvas from the template anyway. Otherwise it stops the view with the
     * background cleared, releases it, re-reads the template, initialises and starts it.
     */
    public void reloadAll(@NonNull Fragment fragment) {
        if (mIsFragmentPaused) {
            mNeedReloadWhenResume = true;
            mNeedUpdateWhenResume = false;
            return;
        }

        stopVideoView(true);
        releaseVideoView();
        initCustomTemplate(fragment);
        initVideoView();
        startVideoView();

        mNeedReloadWhenResume = false;
    }

    /**
     * Keeps the running view and only pushes the canvas of the template at the argument index.
     * mTemplate is not changed, so onGetName keeps the old id.
     */
    public void updateImmersiveMode(@NonNull Fragment fragment) {
        // While paused, an update is recorded only when no reload is pending.
        if (mIsFragmentPaused) {
            mNeedUpdateWhenResume = !mNeedReloadWhenResume;
            return;
        }

        if (mVideoView == null) {
            return;
        }

        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            return;
        }
        int index = arguments.getInt(ARG_TEMPLATE_INDEX);
        ArrayList<CustomTemplate> templateList = ZmImmersiveMgr.getInstance().getDataMgr().getCustomLayout().getTemplates();
        if (index >= 0 && index < templateList.size()) {
            CustomTemplate customTemplate = templateList.get(index);
            if (customTemplate != null) {
                mVideoView.updateCanvas(customTemplate.getCanvas());
            }
        }

        // Cleared even when the index was out of range or the entry was null, so onResume does not
        // retry it. An early return for a null view or null arguments leaves the flag as it was.
        mNeedUpdateWhenResume = false;
    }
}
