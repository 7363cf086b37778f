// Stand-in for the meeting SDK's annotation manager: one annotation session per process.
package com.belrozo.annotate;

public final class ZmAnnotationMgr {
    private static final ZmAnnotationInstance INSTANCE = new ZmAnnotationInstance();

    private ZmAnnotationMgr() {
    }

    public static ZmAnnotationInstance getInstance() {
        return INSTANCE;
    }
}
