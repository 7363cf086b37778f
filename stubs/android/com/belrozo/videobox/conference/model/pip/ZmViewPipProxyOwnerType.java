// Stand-in for the meeting SDK's owners of a picture-in-picture proxy view.
package com.belrozo.videobox.conference.model.pip;

public enum ZmViewPipProxyOwnerType {
    CONF_MAIN_UI
}
