// Stand-in for AnyChart's AnyChartView: holds the chart set on it, with its data. Draws nothing.
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.anychart.charts.Pie;

public class AnyChartView extends View {

    private Pie chart;

    public AnyChartView(Context context) {
        super(context);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChart(Pie chart) {
        this.chart = chart;
    }

    public Pie getChart() {
        return chart;
    }
}
