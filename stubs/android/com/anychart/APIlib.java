// Stand-in for AnyChart's APIlib: remembers which chart view is active.
package com.anychart;

public final class APIlib {

    private static final APIlib INSTANCE = new APIlib();

    private AnyChartView activeView;

    private APIlib() {
    }

    public static APIlib getInstance() {
        return INSTANCE;
    }

    public void setActiveAnyChartView(AnyChartView view) {
        activeView = view;
    }
}
