/*
 * Orders resolution labels like 1280x720 by the integer before the first lowercase x, so 640x360
 * sorts before 1280x720. Heights are ignored, so 1280x720 and 1280x1024 compare equal.
 */
package com.app.guniguru.Activity;

import java.util.Comparator;

public final class ResolutionComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        int i = 0;
        try {
            int parseInt = Integer.parseInt(str.split("x")[0]);
            int parseInt2 = Integer.parseInt(str2.split("x")[0]);
            if (parseInt < parseInt2) {
                i = -1;
            } else if (parseInt > parseInt2) {
                i = 1;
            }
            return i;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
