// Stand-in for the meeting SDK's dialog-fragment base: closing itself, the fragment manager of the
// screen it is in, permission requests, and a queue that runs actions on it later on the main thread.
package us.zoom.proguard;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.event.IUIElement;

public class BaseDialogFragment extends DialogFragment implements IUIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    /** Closes this screen: the activity it fills, or the dialog it shows as. */
    public void finishFragment(boolean animate) {
        Activity activity = getActivity();
        if (getShowsDialog() || activity == null) {
            dismissAllowingStateLoss();
        } else {
            activity.finish();
        }
    }

    /** Type 1: the manager of the screen that holds this fragment. */
    public FragmentManager getFragmentManagerByType(int type) {
        return isAdded() ? getParentFragmentManager() : null;
    }

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }

    public int checkSelfPermission(String permission) {
        return getContext() == null ? PackageManager.PERMISSION_DENIED : ContextCompat.checkSelfPermission(getContext(), permission);
    }

    @SuppressWarnings("deprecation")
    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
