// Stand-in for the meeting SDK's search filters: file kind, time span, session and sender, with the
// count of filters set.
package com.belrozo.videobox.view.mm;

import java.io.Serializable;

public class MMSearchFilterParams implements Serializable {
    private int filtersType;
    private int fileType;
    private long startTime;
    private long endTime;
    private boolean ignoreSelectedSession;
    private boolean pbxOnly;
    private String searchInSelectedSessionId;
    private String sentBySelectedJid;

    public void setFiltersType(int filtersType) {
        this.filtersType = filtersType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isIgnoreSelectedSession() {
        return ignoreSelectedSession;
    }

    public void setIgnoreSelectedSession(boolean ignoreSelectedSession) {
        this.ignoreSelectedSession = ignoreSelectedSession;
    }

    public boolean isPbxOnly() {
        return pbxOnly;
    }

    public String getSearchInSelectedSessionId() {
        return searchInSelectedSessionId;
    }

    public String getSentBySelectedJid() {
        return sentBySelectedJid;
    }

    /** A file kind above 1 (all), a time span, a session or a sender each count as one filter. */
    public int getFiltersCount() {
        int count = 0;
        if (fileType > 1) count++;
        if (startTime > 0 || endTime > 0) count++;
        if (!ignoreSelectedSession && searchInSelectedSessionId != null && !searchInSelectedSessionId.isEmpty()) count++;
        if (sentBySelectedJid != null && !sentBySelectedJid.isEmpty()) count++;
        return count;
    }

    /** "Filters" or, with filters set, "Filters (2)". */
    public String getFiltersCountText() {
        int count = getFiltersCount();
        return count == 0 ? "Filters" : "Filters (" + count + ")";
    }

    @Override
    public String toString() {
        return "MMSearchFilterParams{filtersType=" + filtersType + ", fileType=" + fileType + ", session=" + searchInSelectedSessionId
                + ", sentBy=" + sentBySelectedJid + "}";
    }
}
