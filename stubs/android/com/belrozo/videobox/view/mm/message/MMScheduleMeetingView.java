// Stand-in for the meeting SDK's meeting card inside a chat row: shows the scheduled meeting's topic
// and hands its join action to the row's listener.
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class MMScheduleMeetingView extends TextView {
    public interface OnScheduleActionListener {
        void onJoinScheduledMeeting(String sessionId, long meetingNumber);
    }

    private MMMessageItem messageItem;
    private OnScheduleActionListener callback;

    public MMScheduleMeetingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMmMessageItem(MMMessageItem item) {
        messageItem = item;
        setText(item == null ? null : item.messageText);
    }

    public void setMmScheduleMeetingCallback(OnScheduleActionListener callback) {
        this.callback = callback;
    }
}
