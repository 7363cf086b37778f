// Stand-in for the meeting SDK's popup menu entry: a tool value, its icon and its description.
package com.belrozo.annotate.popup.menupopup;

public class CommonPopupModel {
    private final int value;
    private final int srcResId;
    private final int descResId;

    public CommonPopupModel(int value, int srcResId, int descResId) {
        this.value = value;
        this.srcResId = srcResId;
        this.descResId = descResId;
    }

    public int getValue() {
        return value;
    }

    public int getSrcResId() {
        return srcResId;
    }

    public int getDescResId() {
        return descResId;
    }
}
