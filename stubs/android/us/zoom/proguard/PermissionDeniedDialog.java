// Stand-in for the meeting SDK's notice that a permission was refused for good.
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class PermissionDeniedDialog {
    private PermissionDeniedDialog() {
    }

    public static void showDialog(FragmentManager fm, String permission) {
        SimpleMessageDialog.newInstance(permission, false).show(fm, PermissionDeniedDialog.class.getName());
    }
}
