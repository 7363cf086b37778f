/*
 * Declares a module service contract that extends IModuleService; every member is abstract, so all
 * behavior lives in whichever class implements it. Most members that touch the UI take a Context
 * or FragmentActivity from the caller on each call instead of holding one. Most Context parameters
 * are @Nullable, so implementations have to cope with a missing context. The view getters are
 * generic in T extends View, which lets a caller assign the result to a concrete view type without
 * writing a cast, but moves the type check to run time at the call site.
 */
package us.zoom.module.api.meeting;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.IModuleService;

public interface IZmMeetingServiceForOld extends IModuleService {

    void doServiceAction();

    void onConfShareComponentActivityDestroy();

    void onShareSourceContentTypeChanged(int contentSrcType, long contentSrcId, int contentType);

    void showShareSheet();
    boolean isInShareVideoScene();
    void onShareActiveUser(int contentType, long userId);
    void stopShare();

    void showZmOpenWhiteboardTipDialog(@NonNull FragmentActivity activity);
    void showZmShareActionSheet(@NonNull FragmentActivity activity);
    void switchToDefaultScene();
    void sinkShareUserSendingStatus(int contentType, long userId);
    void moveRCMouse(@Nullable FragmentActivity activity);
    void showRCMouse(@Nullable FragmentActivity activity, boolean isCameraMode);
    boolean isInRemoteControlMode();
    void dismissShareActionSheet(@NonNull FragmentActivity activity);
    void remoteControlKeyInput(int keyID);
    boolean onKeyDown(int keyCode, KeyEvent event);
    void remoteControlCharInput(@NonNull String ch);
    boolean handleMotionEvent(@Nullable Context context, MotionEvent ev, float y);
    @Nullable
    <T extends View> T getRCFloatView(@Nullable Context context);
    @Nullable
    <T extends View> T getRCMouseView(@Nullable Context context);
    /**
     * Returned as a boxed Long so that null can mean no value, distinct from every numeric value
     * including 0.
     */
    @Nullable
    Long getShareUnitRenderInfo();
    @Nullable
    <T extends View> T getShareView(@Nullable Context context);
    @Nullable
    <T extends View> T getPresentRoomLayer(@Nullable Context context);
    @Nullable
    <T extends View> T getPanelAudioSharing(@Nullable Context context);
    @Nullable
    <T extends View> T getAudioShareInfo(@Nullable Context context);
    /**
     * Boxed Boolean allows three outcomes (true, false and null), so unboxing it without a null
     * check can throw a NullPointerException.
     */
    @Nullable
    Boolean isInNormalVideoScene();
    @Nullable
    String getCurrentCameraId(boolean isCustom);
    void sinkInMuteVideo(boolean isHost);

    void shareByPathExtension(String appType, boolean isCaptureSpeaker);
    void startShareScreen(Intent data);
    void startShareWebview(String path);
    void returnToConf(@NonNull Context context);
    void stopAllScenes();
    void switchToDefaultSceneAndBigShareView(Context context);
    void onStartEdit();
    void onShareEdit(boolean isRedo);

    void refreshBtnShareCamera(@Nullable Context context);
    void setToolBtnVisible(@Nullable Context context, int btnId, boolean isVisible, @NonNull ImageView eventView);
    boolean isToolbarShowing(@Nullable Context context);
    void showFlashLight(@Nullable Context context, @NonNull ImageButton v, boolean canShow, boolean isBackCamera);
    int getToolbarHeight(@Nullable Context context);
    int getConfToolbarHeight(@Nullable Context context);

    int getTopBarHeight(@Nullable Context context);
    int getToolbarHeightForPDFView(@Nullable Context context);
    void hideToolbarDefaultDelayed(@Nullable Context context);
    void disableToolbarAutoHide(@Nullable Context context);
    void setInRemoteControlMode(boolean inRemoteMode);
    boolean isInBigShareMode();
    void onBeforeRemoteControlEnabled(boolean inRemoteMode);
    boolean isToolbarShowingForShareView(@Nullable Context context);
    void switchToolbar(@Nullable Context context);
    /**
     * Takes an untyped Object, so implementations must check or cast its runtime type before using
     * it.
     */
    boolean refreshAudioSharing(Object obj, boolean isFirstLaunch);

}
