// Stand-in for the meeting SDK's video renderer; only its kinds are used.
package com.belrozo.videobox.view.video;

public class VideoRenderer {
    public enum Type {
        Immerse
    }
}
