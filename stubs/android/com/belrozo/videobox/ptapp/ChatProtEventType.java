// Stand-in for the meeting SDK's chat-protocol event kinds (the SDK is not served).
package com.belrozo.videobox.ptapp;

public enum ChatProtEventType {
    PT_CHATPROTOCOL_ACTIVATESESSION,
    PT_CHATPROTOCOL_SWITCHACCOUNTDLG,
    PT_CHATPROTOCOL_SHOWLOGINUI,
    PT_CHATPROTOCOL_URLLAUNCHFAILED
}
