// Stand-in for AnyChart's Pie chart: keeps its data entries, palette and legend. Draws nothing.
package com.anychart.charts;

import com.anychart.core.Legend;
import com.anychart.core.Palette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonObject2;

public class Pie {

    private final List<JsonObject2> data = new ArrayList<>();
    private final Palette palette = new Palette();
    private final Legend legend = new Legend();

    /** Replaces the chart's entries; ValueDataEntry and the app's XValueObject both serve. */
    public void data(List<? extends JsonObject2> entries) {
        data.clear();
        data.addAll(entries);
    }

    public List<JsonObject2> getData() {
        return Collections.unmodifiableList(data);
    }

    public Palette palette() {
        return palette;
    }

    public Legend legend() {
        return legend;
    }
}
