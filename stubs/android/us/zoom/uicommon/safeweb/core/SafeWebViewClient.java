// Stand-in for the meeting SDK's page client of an app page: pages load in the view itself.
package us.zoom.uicommon.safeweb.core;

import android.webkit.WebViewClient;

public class SafeWebViewClient extends WebViewClient {
    private final ZmSafeWebView.WebCallback callback;

    public SafeWebViewClient(ZmSafeWebView.WebCallback callback) {
        this.callback = callback;
    }
}
