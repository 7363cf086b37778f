// Stand-in for the meeting SDK's group name made of its members' names: fills the names, comma-separated,
// into the format's %s.
package us.zoom.proguard;

import android.widget.TextView;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

public final class MucNameHelper {
    private MucNameHelper() {
    }

    public static void showMemberNames(IMProtos.MucNameList list, int count, TextView view, List<String> names, boolean bold, String format) {
        String joined = String.join(", ", names.subList(0, Math.min(count, names.size())));
        view.setText(format == null ? joined : String.format(format, joined));
    }
}
