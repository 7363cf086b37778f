// Stand-in for the meeting SDK's browser-UI client of an app page.
package us.zoom.uicommon.safeweb.core;

import android.webkit.WebChromeClient;

public class SafeWebChromeClient extends WebChromeClient {
    private final ZmSafeWebView.WebCallback callback;

    public SafeWebChromeClient(ZmSafeWebView.WebCallback callback) {
        this.callback = callback;
    }
}
