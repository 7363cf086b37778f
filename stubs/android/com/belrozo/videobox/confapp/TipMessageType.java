// Stand-in for the meeting SDK's in-meeting tip kinds.
package com.belrozo.videobox.confapp;

public enum TipMessageType {
    TIP_HOST_START_IMMERSEIVE_SCENE
}
