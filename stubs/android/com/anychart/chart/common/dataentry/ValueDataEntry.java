// Stand-in for AnyChart's ValueDataEntry: a data point with a name (x) and a value.
package com.anychart.chart.common.dataentry;

public class ValueDataEntry extends DataEntry {

    public ValueDataEntry(String x, Number value) {
        entries.put("x", x);
        entries.put("value", value);
    }
}
