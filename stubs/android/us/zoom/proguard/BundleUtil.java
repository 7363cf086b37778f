// Stand-in for the meeting SDK's argument helper.
package us.zoom.proguard;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    public static Bundle createIntArgs(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }
}
