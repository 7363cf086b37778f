// Stand-in for the meeting SDK's immersive-scene canvas: the root of a scene's items.
package com.belrozo.videobox.confapp.meeting.immersive.model;

public class CustomCanvas extends CustomDataModel {
}
