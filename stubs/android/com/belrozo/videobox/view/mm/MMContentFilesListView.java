// Stand-in for the meeting SDK's file list; only its menu entry type is used.
package com.belrozo.videobox.view.mm;

import us.zoom.uicommon.model.ZMSimpleMenuItem;

public class MMContentFilesListView {
    public static class FileMenuItem extends ZMSimpleMenuItem {
        public String fileWebId;

        public FileMenuItem(String label, int action) {
            super(label, action);
        }
    }
}
