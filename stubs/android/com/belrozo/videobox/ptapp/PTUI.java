// Stand-in for the meeting SDK's callback types of the signed-in app.
package com.belrozo.videobox.ptapp;

import us.zoom.proguard.ChatProtParam;

public class PTUI {
    public interface SinkChatProtListener {
        void onChatProtEvent(ChatProtEventType eventType, ChatProtParam launchContext, UrlLaunchErrorCode errorCode);
    }
}
