// Stand-in for the meeting SDK's chat search: with no chat engine no search is sent (a null request id).
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;

public class SearchMgr {
    public String searchFilesContent(IMProtos.FileSearchFilter filter) {
        return null;
    }
}
