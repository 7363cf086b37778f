// Stand-in for the meeting SDK's entry of a context menu with a selected state, described for screen
// readers when selected.
package us.zoom.proguard;

import us.zoom.uicommon.model.ZMSimpleMenuItem;

public class ContextMenuItem extends ZMSimpleMenuItem {
    private final boolean selected;
    private final String selectedDescription;

    public ContextMenuItem(String label, int action, boolean selected, String selectedDescription) {
        super(label, action);
        this.selected = selected;
        this.selectedDescription = selectedDescription;
    }

    @Override
    public String toString() {
        return selected ? getLabel() + " (" + selectedDescription + ")" : getLabel();
    }
}
