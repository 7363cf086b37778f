// Stand-in for AnyChart's chart factory: makes the pie chart the dashboard uses.
package com.anychart;

import com.anychart.charts.Pie;

public final class AnyChart {

    private AnyChart() {
    }

    public static Pie pie() {
        return new Pie();
    }
}
