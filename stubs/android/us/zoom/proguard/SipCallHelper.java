// Stand-in for the meeting SDK's phone-system calling: the permissions a call needs, and the call, which
// goes to the phone's dialer (no phone system here).
package us.zoom.proguard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class SipCallHelper {
    private SipCallHelper() {
    }

    public static String[] checkPermissionsForMakeCall(Fragment fragment) {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing.toArray(new String[0]);
    }

    public static void callNumber(String number, String displayName) {
        com.belrozo.videobox.VideoBoxApplication.getNonNullInstance().startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
