// Stand-in for the meeting SDK's chat message types (protocol buffers in the SDK): plain data holders
// with the fields and builders that the chat screens use.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike protocol-buffer messages, these holders are not immutable: each builder's build() hands
 * back the builder's own object, so a setter called after build() still changes the built message,
 * where a protocol-buffer builder gives a new message on each build(). A string field never set
 * reads as null here, where a protocol-buffer getter gives the empty string.
 */
public final class IMProtos {
    private IMProtos() {
    }

    public static final class BuddyUserInfo {
        private String jid;
        private String displayName;

        public String getJid() {
            return jid;
        }

        public String getDisplayName() {
            return displayName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final BuddyUserInfo info = new BuddyUserInfo();

            public Builder setJid(String jid) {
                info.jid = jid;
                return this;
            }

            public Builder setDisplayName(String displayName) {
                info.displayName = displayName;
                return this;
            }

            public BuddyUserInfo build() {
                return info;
            }
        }
    }

    public static final class GroupCallBackInfo {
        private String groupID;
        private String msgID;
        private BuddyUserInfo actionOwner;
        private long tm;
        private long tmServerside;
        private long prevMsgtime;

        public String getGroupID() {
            return groupID;
        }

        public String getMsgID() {
            return msgID;
        }

        public long getTm() {
            return tm;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GroupCallBackInfo info = new GroupCallBackInfo();

            public Builder setGroupID(String groupID) {
                info.groupID = groupID;
                return this;
            }

            public Builder setMsgID(String msgID) {
                info.msgID = msgID;
                return this;
            }

            public Builder setActionOwner(BuddyUserInfo actionOwner) {
                info.actionOwner = actionOwner;
                return this;
            }

            public Builder setTm(long tm) {
                info.tm = tm;
                return this;
            }

            public Builder setTmServerside(long tmServerside) {
                info.tmServerside = tmServerside;
                return this;
            }

            public Builder setPrevMsgtime(long prevMsgtime) {
                info.prevMsgtime = prevMsgtime;
                return this;
            }

            public GroupCallBackInfo build() {
                return info;
            }
        }
    }

    /** A file-storage event: action 0 rename, 1 delete, 3 add, 7 edit, 15 move; node type 1 file, 2 folder. */
    public static final class FileEventInfoRsp {
        /**
         * With no builder or setter, every instance keeps null strings and zero numbers, where a
         * protocol-buffer message comes with a builder to fill it.
         */
        private int action;
        private int nodetype;
        private String sessionId;
        private String fileId;
        private String name;
        private String parentId;
        private String originalParentId;

        public int getAction() {
            return action;
        }

        public int getNodetype() {
            return nodetype;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOriginalParentId() {
            return originalParentId;
        }
    }

    public static final class FileFilterSearchResult {
        private String fileId;
        private String folderId;
        private String folderName;

        public String getFileId() {
            return fileId;
        }

        public String getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }
    }

    public static final class FileFilterSearchResults {
        private final List<FileFilterSearchResult> searchResultList = new ArrayList<>();
        private long totalSize;
        private String searchAfter;

        /**
         * The list returned is the object's own modifiable list, where a protocol-buffer message
         * returns an unmodifiable one.
         */
        public List<FileFilterSearchResult> getSearchResultList() {
            return searchResultList;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public String getSearchAfter() {
            return searchAfter;
        }
    }

    /** A file search request, built field by field. */
    public static final class FileSearchFilter {
        private String keyWord;
        private String searchAfter;
        private int pageSize;
        private int type;
        private int resourceType;
        private int sortType;
        private int fileType;
        private long startTime;
        private long endTime;
        private String parentId;
        public boolean onlyP2P;
        private String sessionId;
        private String senderJid;
        private String sendbyId;
        private boolean starred;
        private String eventId;
        private String eventSessionId;
        private final List<Integer> channelTypes = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final FileSearchFilter f = new FileSearchFilter();

            public String getKeyWord() {
                return f.keyWord;
            }

            /**
             * These builder setters return nothing, so they cannot be chained, where
             * protocol-buffer builder setters return the builder.
             */
            public void setKeyWord(String v) {
                f.keyWord = v;
            }

            public String getSearchAfter() {
                return f.searchAfter;
            }

            public void setSearchAfter(String v) {
                f.searchAfter = v;
            }

            public int getPageSize() {
                return f.pageSize;
            }

            public void setPageSize(int v) {
                f.pageSize = v;
            }

            public int getType() {
                return f.type;
            }

            public void setType(int v) {
                f.type = v;
            }

            public int getResourceType() {
                return f.resourceType;
            }

            public void setResourceType(int v) {
                f.resourceType = v;
            }

            public int getSortType() {
                return f.sortType;
            }

            public void setSortType(int v) {
                f.sortType = v;
            }

            public int getFileType() {
                return f.fileType;
            }

            public void setFileType(int v) {
                f.fileType = v;
            }

            public long getStartTime() {
                return f.startTime;
            }

            public void setStartTime(long v) {
                f.startTime = v;
            }

            public long getEndTime() {
                return f.endTime;
            }

            public void setEndTime(long v) {
                f.endTime = v;
            }

            public String getParentId() {
                return f.parentId;
            }

            public void setParentId(String v) {
                f.parentId = v;
            }

            public boolean getOnlyP2P() {
                return f.onlyP2P;
            }

            public void setOnlyP2P(boolean v) {
                f.onlyP2P = v;
            }

            public String getSessionId() {
                return f.sessionId;
            }

            public void setSessionId(String v) {
                f.sessionId = v;
            }

            public String getSenderJid() {
                return f.senderJid;
            }

            public void setSenderJid(String v) {
                f.senderJid = v;
            }

            public String getSendbyId() {
                return f.sendbyId;
            }

            public void setSendbyId(String v) {
                f.sendbyId = v;
            }

            public boolean isStarred() {
                return f.starred;
            }

            public void setStarred(boolean v) {
                f.starred = v;
            }

            public Builder setEventId(String v) {
                f.eventId = v;
                return this;
            }

            public Builder setEventSessionId(String v) {
                f.eventSessionId = v;
                return this;
            }

            public Builder addChannelType(int channelType) {
                f.channelTypes.add(channelType);
                return this;
            }

            public Builder addAllChannelType(Iterable<Integer> channelTypes) {
                for (Integer t : channelTypes) f.channelTypes.add(t);
                return this;
            }

            public FileSearchFilter build() {
                return f;
            }
        }
    }

    public static final class GiphyMsgInfo {
        private String bigPicPath;
        private String localPath;

        public String getBigPicPath() {
            return bigPicPath;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    public static final class MucNameList {
        private final List<String> members = new ArrayList<>();

        public int getMembersCount() {
            return members.size();
        }

        /**
         * The list returned is the object's own modifiable list, where a protocol-buffer message
         * returns an unmodifiable one.
         */
        public List<String> getMembersList() {
            return members;
        }
    }

    public static final class ReminderInfo {
        private String session;
        private long svrTime;
        private long timeout;

        public String getSession() {
            return session;
        }

        public long getSvrTime() {
            return svrTime;
        }

        public long getTimeout() {
            return timeout;
        }
    }

    public static final class ScheduleMeetingInfo {
        private long number;

        public long getNumber() {
            return number;
        }
    }

    public static final class ThreadDataResult {
        private String xmsReqId;

        public String getXmsReqId() {
            return xmsReqId;
        }
    }

    /** A group's properties; toBuilder copies them for a change. */
    public static final class GroupProperty {
        private String name;
        private String desc;
        private String classificationID;
        private boolean isMuc;

        public boolean getIsMuc() {
            return isMuc;
        }

        public Builder toBuilder() {
            Builder b = new Builder();
            b.p.name = name;
            b.p.desc = desc;
            b.p.classificationID = classificationID;
            b.p.isMuc = isMuc;
            return b;
        }

        public static final class Builder {
            private final GroupProperty p = new GroupProperty();

            public Builder setName(String name) {
                p.name = name;
                return this;
            }

            public Builder setDesc(String desc) {
                p.desc = desc;
                return this;
            }

            public Builder setClassificationID(String classificationID) {
                p.classificationID = classificationID;
                return this;
            }

            public Builder setIsMuc(boolean isMuc) {
                p.isMuc = isMuc;
                return this;
            }

            public GroupProperty build() {
                return p;
            }
        }
    }
}
