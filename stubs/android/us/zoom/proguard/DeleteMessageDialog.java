// Stand-in for the meeting SDK's confirmation of deleting a chat message; with no chat engine the message
// can't be deleted, so confirming only closes it.
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import us.zoom.videomeetings.R;

public class DeleteMessageDialog extends DialogFragment {
    public static DeleteMessageDialog newInstance(String messageId, String sessionId) {
        DeleteMessageDialog d = new DeleteMessageDialog();
        Bundle args = new Bundle();
        args.putString("messageId", messageId);
        args.putString("sessionId", sessionId);
        d.setArguments(args);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.zm_lbl_delete)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
    }
}
