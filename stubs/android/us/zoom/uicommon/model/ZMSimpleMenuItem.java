// Part of the meeting-SDK stand-ins: a menu entry (label, action code, optional text colour) that the
// SDK's menu item types share.
package us.zoom.uicommon.model;

public class ZMSimpleMenuItem {
    private final String label;
    private final int action;
    private final int textColor;

    public ZMSimpleMenuItem(String label, int action) {
        this(label, action, 0);
    }

    public ZMSimpleMenuItem(String label, int action, int textColor) {
        this.label = label;
        this.action = action;
        this.textColor = textColor;
    }

    public String getLabel() {
        return label;
    }

    public int getAction() {
        return action;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public String toString() {
        return label;
    }
}
