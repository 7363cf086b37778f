// Stand-in for the meeting SDK's app flavours a module runs in.
package us.zoom.core.model;

public enum ZmMainboardType {
    zVideoApp,
    zSdkApp,
    zChatApp
}
