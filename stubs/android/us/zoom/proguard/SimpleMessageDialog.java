// Stand-in for the meeting SDK's dialog that shows one message, given as text or as a string resource.
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class SimpleMessageDialog extends DialogFragment {
    public static SimpleMessageDialog newInstance(String message, boolean finishActivityOnDismiss) {
        SimpleMessageDialog d = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        d.setArguments(args);
        return d;
    }

    public static SimpleMessageDialog newInstanceWithRes(int messageRes, boolean finishActivityOnDismiss) {
        SimpleMessageDialog d = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putInt("messageRes", messageRes);
        d.setArguments(args);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String message = args.containsKey("messageRes") ? getString(args.getInt("messageRes")) : args.getString("message");
        return new AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
