// Stand-in for the meeting SDK's annotation session: it owns the toolbar controller.
package com.belrozo.annotate;

public class ZmAnnotationInstance {
    private final AnnoUIControllerMgr uiControllerMgr = new AnnoUIControllerMgr();

    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        return uiControllerMgr;
    }
}
