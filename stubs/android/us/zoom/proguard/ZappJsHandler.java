// Stand-in for the meeting SDK's handler of messages that an in-meeting app's page posts; with no app
// platform here, messages are logged.
package us.zoom.proguard;

import android.util.Log;
import android.webkit.JavascriptInterface;

import us.zoom.uicommon.safeweb.core.ZmSafeWebView;

public class ZappJsHandler {
    private final ZmSafeWebView webView;
    private final ZmSafeWebView.WebCallback callback;

    public ZappJsHandler(ZmSafeWebView webView, ZmSafeWebView.WebCallback callback) {
        this.webView = webView;
        this.callback = callback;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Log.i("ZappJsHandler", "message from app page: " + message);
    }
}
