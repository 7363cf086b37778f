// Part of the meeting-SDK stand-ins: the SDK's chat, sharing, forwarding and search screens are not part
// of this app; a request to open one is logged here.
package us.zoom.proguard;

import android.util.Log;

final class SdkScreens {
    private SdkScreens() {
    }

    static void open(String screen, Object... args) {
        StringBuilder b = new StringBuilder(screen).append(" is not part of this app:");
        for (Object a : args) b.append(' ').append(a);
        Log.i("SdkScreens", b.toString());
    }
}
