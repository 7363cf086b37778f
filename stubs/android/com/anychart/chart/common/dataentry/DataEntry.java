// Stand-in for AnyChart's DataEntry: one data point of a chart, written out as the app's
// json.JsonObject2 writes its entries.
package com.anychart.chart.common.dataentry;

import json.JsonObject2;

public class DataEntry extends JsonObject2 {
}
