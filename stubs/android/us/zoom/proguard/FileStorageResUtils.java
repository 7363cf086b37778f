// Stand-in for the meeting SDK's texts of file storages and their errors.
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.viewmodel.MMFileStorageViewModel;

import us.zoom.videomeetings.R;

public final class FileStorageResUtils {
    private FileStorageResUtils() {
    }

    /** No storage is connected, so no storage has a name. */
    public static Integer getStorageNameRes(int storageType) {
        return null;
    }

    /** No message for NO_ERROR; the network message for NO_NETWORK; otherwise the general error. */
    public static Integer getErrorMessageRes(MMFileStorageViewModel.Companion.CommonErrorType type) {
        switch (type) {
            case NO_ERROR:
                return null;
            case NO_NETWORK:
                return R.string.zm_mm_msg_network_unavailable;
            default:
                return R.string.zm_msg_error_message_unknown_error_212554;
        }
    }

    public static String formatErrorMessage(Context context, int messageRes, Integer statusCode) {
        return context.getString(messageRes);
    }
}
