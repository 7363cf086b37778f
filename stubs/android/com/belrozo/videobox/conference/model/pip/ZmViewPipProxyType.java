// Stand-in for the meeting SDK's picture-in-picture proxy views.
package com.belrozo.videobox.conference.model.pip;

public enum ZmViewPipProxyType {
    panelSwitchScene
}
