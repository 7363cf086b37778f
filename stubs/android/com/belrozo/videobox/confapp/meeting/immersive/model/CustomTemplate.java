// Stand-in for the meeting SDK's immersive-scene template: its id and canvas.
package com.belrozo.videobox.confapp.meeting.immersive.model;

public class CustomTemplate {
    private final String id;
    private final CustomCanvas canvas;

    public CustomTemplate() {
        this("", new CustomCanvas());
    }

    public CustomTemplate(String id, CustomCanvas canvas) {
        this.id = id;
        this.canvas = canvas;
    }

    public String getId() {
        return id;
    }

    public CustomCanvas getCanvas() {
        return canvas;
    }
}
