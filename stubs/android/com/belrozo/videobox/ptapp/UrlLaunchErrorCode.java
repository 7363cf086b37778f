// Stand-in for the meeting SDK's result codes of opening a chat link.
package com.belrozo.videobox.ptapp;

public enum UrlLaunchErrorCode {
    UrlLaunchError_OK,
    UrlLaunchError_UrlParse,
    UrlLaunchError_InValidProtocol,
    UrlLaunchError_InValidNonce,
    UrlLaunchError_WebRequestFailed,
    UrlLaunchError_SessionNotFound,
    UrlLaunchError_MessageNotFound
}
