// Stand-in for the meeting SDK's message store of a chat: no chat engine, so it holds no message and
// a thread-data request is not sent.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;

public class ThreadDataProvider {
    public ZoomMessage getMessagePtr(String sessionId, String messageId) {
        return null;
    }

    public IMProtos.ThreadDataResult getThreadData(String sessionId, int count, String messageId, long time, int dir) {
        return null;
    }
}
