// Stand-in for the meeting SDK's orders of a file search result.
package com.belrozo.videobox.ptapp;

public enum SearchContentResultSortType {
    MOST_RELEVANT,
    NAME_A_TO_Z,
    MOST_RECENTLY_ADDED
}
