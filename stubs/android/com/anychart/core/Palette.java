// Stand-in for AnyChart's chart palette: the fill of each data point, by index.
package com.anychart.core;

import com.anychart.graphics.vector.SolidFill;

import java.util.HashMap;
import java.util.Map;

public class Palette {

    private final Map<Integer, SolidFill> items = new HashMap<>();

    public Palette itemAt(int index, SolidFill fill) {
        items.put(index, fill);
        return this;
    }

    public SolidFill itemAt(int index) {
        return items.get(index);
    }
}
