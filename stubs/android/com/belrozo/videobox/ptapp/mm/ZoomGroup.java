// Stand-in for the meeting SDK's chat group or channel: its name, description and kind.
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;

import com.belrozo.videobox.ptapp.IMProtos;

public class ZoomGroup {
    private final String groupName;
    private final String groupDesc;
    private final boolean room;
    private final boolean publicRoom;

    public ZoomGroup(String groupName, String groupDesc, boolean room, boolean publicRoom) {
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.room = room;
        this.publicRoom = publicRoom;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public boolean isRoom() {
        return room;
    }

    public boolean isPublicRoom() {
        return publicRoom;
    }

    /** A group named by its members has no topic of its own. */
    public boolean hasChatTopic() {
        return groupName != null && !groupName.isEmpty();
    }

    public String getGroupDisplayName(Context context) {
        return groupName;
    }

    public IMProtos.MucNameList getChatTopicDisplayNameList(boolean excludeSelf, int max) {
        return new IMProtos.MucNameList();
    }

    public String getChatTopicDisplayNameListHelper(boolean excludeSelf, int max) {
        return String.join(", ", getChatTopicDisplayNameList(excludeSelf, max).getMembersList());
    }

    public IMProtos.GroupProperty getGroupProperty() {
        return null;
    }

    public String getGroupClassificationID() {
        return null;
    }
}
