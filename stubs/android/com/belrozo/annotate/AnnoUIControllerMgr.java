// Stand-in for the meeting SDK's annotation toolbar controller: the shapes used lately, newest first.
package com.belrozo.annotate;

import java.util.ArrayList;
import java.util.List;

public class AnnoUIControllerMgr {
    private final List<Long> recentlyShapes = new ArrayList<>();

    public long[] getRecentlyShapes() {
        long[] shapes = new long[recentlyShapes.size()];
        for (int i = 0; i < shapes.length; i++) shapes[i] = recentlyShapes.get(i);
        return shapes;
    }
}
