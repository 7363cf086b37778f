// Stand-in for AnyChart's chart legend: keeps whether it is shown.
package com.anychart.core;

public class Legend {

    private boolean enabled = true;

    public Legend enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
