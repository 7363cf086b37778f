// Stand-in for the meeting SDK's record of file requests in flight.
package com.belrozo.videobox.view.mm;

import java.util.HashSet;
import java.util.Set;

public class FileRequestManager {
    private static final FileRequestManager INSTANCE = new FileRequestManager();
    private final Set<String> requests = new HashSet<>();

    public static FileRequestManager getInstance() {
        return INSTANCE;
    }

    public boolean hasRequest(String reqId) {
        return reqId != null && requests.contains(reqId);
    }
}
