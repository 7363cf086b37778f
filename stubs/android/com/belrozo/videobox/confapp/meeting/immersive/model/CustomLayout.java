// Stand-in for the meeting SDK's immersive-scene layout: its templates, one per scene page.
package com.belrozo.videobox.confapp.meeting.immersive.model;

import java.util.ArrayList;

public class CustomLayout {
    private final ArrayList<CustomTemplate> templates = new ArrayList<>();

    public ArrayList<CustomTemplate> getTemplates() {
        return templates;
    }
}
