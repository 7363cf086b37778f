// Stand-in for AnyChart's SolidFill: a colour ("#RRGGBB") and its opacity.
package com.anychart.graphics.vector;

public class SolidFill {

    private final String color;
    private final Number opacity;

    public SolidFill(String color, Number opacity) {
        this.color = color;
        this.opacity = opacity;
    }

    public String getColor() {
        return color;
    }

    public Number getOpacity() {
        return opacity;
    }
}
