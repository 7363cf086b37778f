/*
 * Declares the callbacks an implementation must supply, one abstract method per event or query,
 * each taking its identifiers and payload as Strings, ints, longs, booleans or raw byte arrays.
 * Five methods hand a value back (two String, two boolean, one byte[]); all others return void.
 * Nullability annotations state which arguments may arrive null, and nothing here decodes
 * byte-array payloads, leaving that to subclasses.
 */
package us.zoom.zapp.jni.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * java层用于处理界面相关的回调接口，sink 为分发接口
 */
public abstract class AbsZappCallbackUI {

    /**
     * result arrives as non-null raw bytes, paired with the appId and the int transactionId it
     * belongs to.
     */
    public abstract void sinkGetAppContextDone(@NonNull final String appId,
            int transactionId,
            @NonNull final byte[] result);

    /**
     * One of the two String-returning methods; its return, unlike its parameters, carries no
     * nullability annotation.
     */
    public abstract String sinkGetControllerModePostMsgDestUrl(@NonNull final String userJid,
            @NonNull final String appId);

    public abstract String sinkGetDefaultMessageInMeeting();

    public abstract void sinkMyZoomAppsUpdated(@NonNull final byte[] message);

    /**
     * Answers a boolean query with no arguments; sinkHasJoinedCollaborate is the other
     * boolean-returning method.
     */
    public abstract boolean sinkIsInImmersive();

    /**
     * Returns raw bytes; the return type carries no nullability annotation.
     */
    public abstract byte[] sinkGetOpenedAppInfoList();


    public abstract void sinkZAppStatusChange(@NonNull final String appName,
            @NonNull final String domain,
            int status);

    /**
     * Only appid and isOnPrivacyList are guaranteed; targetWebDomain, status and path are
     * nullable, so implementations must handle them missing.
     */
    public abstract void sinkDomainChecked(@NonNull final String appid,
            @Nullable final String targetWebDomain,
            @Nullable final String status,
            @Nullable final String path,
            boolean isOnPrivacyList);

    public abstract void sinkRefreshSettingWndByJsSdk(int module);

    /**
     * Status and policy come as ints and flag as a long, passed as plain numbers.
     */
    public abstract void sinkOnCollaborateOrPushAppFail(@NonNull final String appId,
            final int appStatus,
            final int callingPolicy,
            long flag);

    public abstract void sinkTriggerJoinCollaborateEvent(@NonNull final String appId);

    public abstract void sinkOnShowCollaborateButton(@NonNull final String appId,
            boolean isShow);

    /**
     * Both msg and extraInfo are non-null byte arrays.
     */
    public abstract void sinkSendZappMessageFromConf(@NonNull final byte[] msg,
    @NonNull final byte[] extraInfo);

    public abstract boolean sinkHasJoinedCollaborate(@NonNull final String appIdentifier);

    public abstract void sinkOnMeetingCloseConnectedApp(@NonNull final String appId);

    /**
     * Both iconHash and localPath may be null.
     */
    public abstract void sinkIconDownloaded(@Nullable final String iconHash,
            @Nullable final String localPath);

    public abstract void sinkToggleZappFeature(int mask);

    public abstract void sinkJsCloseChannel(@NonNull final String appId);

    public abstract void sinkVirtualBackgroundDownloaded(@NonNull final String hash,
            @NonNull final String file);

    public abstract void sinkJsOpenChannel(@NonNull final String appId,
            @NonNull final byte[] openChannelInfo);

    /**
     * All five arguments, including the trailing byte array named unused, are marked non-null.
     */
    public abstract void sinkJsOpenDM(@NonNull final String myid,
            @NonNull final String domain,
            @NonNull final String buddyID,
            @NonNull final String msgID,
            @NonNull final byte[] unused);

    public abstract void sinkJsJoinOnZoomEvent(@NonNull final String eventId,
            @NonNull final String data,
            @NonNull final String callback);

    public abstract void sinkGetZappHead(@NonNull final byte[] zappHead);

    public abstract void sinkOnConnectOpenedApp(@NonNull final String appId);

    /**
     * Pairs the int attr with two long values, oldValueLow and newValue, for the given appId.
     */
    public abstract void sinkOnZappMeetingAttrChange(@NonNull final String appId,
            int attr,
            long oldValueLow,
            long newValue);

    /**
     * The only method whose reference parameters carry no nullability annotation, so appId and
     * jsonExtInfo have no declared contract.
     */
    public abstract void sinkOnGetZappAuthInfo(String appId, boolean isAuthed, byte[] jsonExtInfo);

    public abstract void sinkZAKTokenRefreshed(@NonNull final String tokenType);

    /**
     * The sinkOnJ2c callbacks are keyed by a non-null buddyId, most of them also by a non-null
     * callId, with payload data nullable unless noted.
     */
    public abstract void sinkOnJ2cCloseLobby(@NonNull final String buddyId,
            @NonNull final String callId);

    public abstract void sinkOnJ2cSetAuthResult(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final byte[] data);

    public abstract void sinkOnJ2cGetOnZoomProperties(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data);

    public abstract void sinkOnJ2cSetVBConfirm(@NonNull final String buddyId,
            @NonNull final String callId,
            @NonNull final String name,
            int state);

    /**
     * The only sinkOnJ2c callback whose data payload is marked non-null.
     */
    public abstract void sinkOnJ2cActionForUserConsent(@NonNull final String buddyId,
            @NonNull final byte[] data);

    public abstract void sinkOnJ2cJoinZoomRoom(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data);

    /**
     * Each Draw callback and the Participant, WebView and Image Clear callbacks also take a
     * non-null inputInfo string after the payload.
     */
    public abstract void sinkOnJ2cDrawParticipant(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final byte[] data,
            @NonNull final String inputInfo);

    public abstract void sinkOnJ2cClearRenderingContext(@NonNull final String buddyId,
            @NonNull final String callId,
            @NonNull final String sessionId);

    public abstract void sinkOnJ2cScreenshot(@NonNull final String buddyId,
            @NonNull final String sessionId);

    public abstract void sinkOnJ2cExecuteOnZoomAction(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data);

    /**
     * Extends the participant draw shape with an int flag and a nullable extra byte array.
     */
    public abstract void sinkOnJ2cDrawImage(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final byte[] data,
            int flag,
            @Nullable final byte[] extra,
            @NonNull final String inputInfo);

    public abstract void sinkOnJ2cGetParingStatus(@NonNull final String buddyId,
            @NonNull final String callId);

    public abstract void sinkOnJ2cEndSyncData(@NonNull final String buddyId,
            @NonNull final String callId);

    public abstract void sinkOnJ2cRemoveVirtualForeground(@NonNull final String buddyId,
            @NonNull final String vfId);

    /**
     * Here the error is a non-null String, whereas sinkOnGetZappPrivacySetting reports its error
     * as an int.
     */
    public abstract void sinkOnGetZappDetailUrl(@NonNull final String app_id,
            @Nullable final byte[] cacheData,
            @NonNull final String error_code);

    public abstract void sinkOnGetZappPrivacySetting(@NonNull final String appId,
            @Nullable final String value,
            int error);

    public abstract void sinkJ2COpenApp(@NonNull final String appId,
            int invitedType,
            @NonNull final String data,
            int action);

    public abstract void sinkOnJ2cRunRenderingContextForControllerMode(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data,
            int first);

    public abstract void sinkOnShowAppInvitationDialog(@NonNull final String buddyID,
            @NonNull final String data);

    public abstract void sinkOnJ2cOpenAppInMeeting(@NonNull final String id, boolean isOpenPrivately);

    public abstract void sinkJ2cShareApp(@NonNull final String id,
            @NonNull final String data,
            int partEncodeFilter,
            boolean miniWin);

    public abstract void sinkJ2cShowNotification(@NonNull byte[] data);

    public abstract void sinkOnOpenZappInvitation(@NonNull final String msgId,
            int invitationType,
            @Nullable final byte[] invitationMsg);

    public abstract void sinkJ2cExpandApp(@NonNull final String appId,
            @NonNull final String device,
            boolean isExpand);

    public abstract void sinkJ2cCloudRecordControl(@NonNull final String userJid,
            int type);

    /**
     * Keyed by sessionID rather than callId, with an int opType and a nullable extra byte array.
     */
    public abstract void sinkOnJ2cSetVirtualForeground(@NonNull final String buddyId,
            @NonNull final String sessionID,
            @Nullable final byte[] data,
            int opType,
            @Nullable final byte[] extra);

    public abstract void sinkOnJ2cDrawWebView(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final byte[] data,
            @NonNull final String inputInfo);

    /**
     * The Participant, WebView and Image Clear callbacks mirror their Draw counterparts but take
     * data as a nullable String instead of bytes.
     */
    public abstract void sinkOnJ2cClearParticipant(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data,
            @NonNull final String inputInfo);

    public abstract void sinkOnJ2cClearWebView(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data,
            @NonNull final String inputInfo);

    public abstract void sinkOnJ2cClearImage(@NonNull final String buddyId,
            @NonNull final String callId,
            @Nullable final String data,
            @NonNull final String inputInfo);
}
