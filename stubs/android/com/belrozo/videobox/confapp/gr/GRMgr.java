// Stand-in for the meeting SDK's backstage ("green room") state: with no meeting, never in it.
package com.belrozo.videobox.confapp.gr;

public class GRMgr {
    private static final GRMgr INSTANCE = new GRMgr();

    public static GRMgr getInstance() {
        return INSTANCE;
    }

    public boolean isInGR() {
        return false;
    }
}
