// Stand-in for the meeting SDK's "remind me" sheet: a dialog for one reminder of a message.
package com.belrozo.videobox.view.mm;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class RemindMeSheetFragment extends DialogFragment {
    public static RemindMeSheetFragment newInstance(String sessionId, long serverTime, int status) {
        RemindMeSheetFragment f = new RemindMeSheetFragment();
        Bundle args = new Bundle();
        args.putString("session_id", sessionId);
        args.putLong("server_time", serverTime);
        args.putInt("status", status);
        f.setArguments(args);
        return f;
    }
}
