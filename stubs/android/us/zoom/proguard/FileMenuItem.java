// Stand-in for the meeting SDK's entry of a chat context menu: label, action code and text colour.
package us.zoom.proguard;

import us.zoom.uicommon.model.ZMSimpleMenuItem;

public class FileMenuItem extends ZMSimpleMenuItem {
    public FileMenuItem(String label, int action) {
        super(label, action);
    }

    public FileMenuItem(String label, int action, int textColor) {
        super(label, action, textColor);
    }
}
