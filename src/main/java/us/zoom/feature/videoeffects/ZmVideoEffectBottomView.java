/*
 * Fills the draggable bottom panel with the video effect content, showing its settings block only
 * in full screen. The top bar's right button toggles edit mode in the shared VideoEffectsManager
 * and appears only after setEditBtnEnabled(true). Closing the panel leaves edit mode, and each
 * change refreshes the button label.
 */
package us.zoom.feature.videoeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import us.zoom.videomeetings.R;

public class ZmVideoEffectBottomView extends ZmBaseBottomDraggableView {
    private static final String TAG4 = "ZmVideoEffectBottomView";

    @Nullable
    private View settingContainer;

    // 是否启用编辑按钮
    private boolean editBtnEnabled = false;

    public ZmVideoEffectBottomView(@NonNull Context context) {
        super(context);
        // Runs after the base constructor has built the panel, so the content container already
        // exists when the content is set.
        initContent(context);
    }

    public ZmVideoEffectBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContent(context);
    }

    public ZmVideoEffectBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);
    }

    public ZmVideoEffectBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initContent(context);
    }

    private void initContent(@NonNull Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.zm_video_effect_content_view, null);
        if (contentView != null) {
            settingContainer = contentView.findViewById(R.id.settingContainer);

            // 设置内容视图
            setContentView(contentView);
        }

        // Applied once at creation so a panel that starts full screen, as with the lock attribute,
        // shows its settings right away.
        updateSettingVisibility();
    }

    // 只在全屏状态下显示设置项
    private void updateSettingVisibility() {
        if (settingContainer != null) {
            settingContainer.setVisibility(isFullScreen() ? VISIBLE : GONE);
        }
    }

    // 在状态改变时更新设置项显隐状态
    @Override
    public void notifyFullScreenChanged(boolean isFullScreen) {
        // The listener is told first, and then the settings block follows the new mode, which
        // isFullScreen() already returns here.
        super.notifyFullScreenChanged(isFullScreen);
        updateSettingVisibility();
    }

    @Override
    public void onCloseClicked() {
        // The base has already shrunk the panel and rechecked full screen before this hook runs.
        VideoEffectsManager.getInstance().setEditMode(false);

        // 退出编辑模式后需要刷新按钮文字
        updateTopbarRightButton();
    }

    // 点击右侧按钮切换编辑模式
    @Override
    public void onTopbarRightClicked() {
        boolean nextEditMode = !VideoEffectsManager.getInstance().isEditMode();
        VideoEffectsManager.getInstance().setEditMode(nextEditMode);

        updateTopbarRightButton();
    }

    @NonNull
    @Override
    public String getLogTag() {
        return TAG4;
    }

    @NonNull
    @Override
    public String getTopbarRightBtnText() {
        // This also returns empty during the base constructor, because editBtnEnabled still holds
        // its default false then; the empty label makes the base hide the button.
        if (!editBtnEnabled) {
            // 未启用编辑按钮则隐藏按钮
            return "";
        } else {
            // 非编辑模式：编辑视频特效
            // 编辑模式：取消编辑视频特效
            boolean isEdit = VideoEffectsManager.getInstance().isEditMode();
            // The label names the action a click will take: cancel while editing, edit otherwise.
            @StringRes int res = isEdit ? R.string.zm_btn_cancel : R.string.zm_btn_edit;
            return getContext().getString(res);
        }
    }

    public void setEditBtnEnabled(boolean editBtnEnabled) {
        this.editBtnEnabled = editBtnEnabled;
        // Refreshing here makes the button appear or disappear at once instead of waiting for the
        // next state change.
        updateTopbarRightButton();
    }
}
