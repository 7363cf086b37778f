// Stand-in for the meeting SDK's chat search view; only its record of the search under way is used.
package com.belrozo.videobox.view;

public class IMSearchView {
    /** The event id and session of the search in progress, empty when none. */
    public static class SearchEventHolder {
        private static final SearchEventHolder INSTANCE = new SearchEventHolder();
        private String eventId = "";
        private String eventSessionId = "";

        public static SearchEventHolder getInstance() {
            return INSTANCE;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventSessionId() {
            return eventSessionId;
        }
    }
}
