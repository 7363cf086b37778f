// Stand-in for the meeting SDK's web view for in-meeting apps: a WebView with default settings, the
// app id it shows, a JavaScript interface and its clients.
package us.zoom.uicommon.safeweb.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ZmSafeWebView extends WebView {
    /** Receives the page's events. */
    public interface WebCallback {
    }

    private static final String JS_INTERFACE_NAME = "zoomSdk";
    protected String mAppId;
    protected WebCallback webCallback;

    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Pages may not read local files. */
    public void setupDefaultSettings() {
        getSettings().setAllowFileAccess(false);
        getSettings().setDomStorageEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void setJsInterface(Object jsInterface) {
        addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
    }

    public void setSafeWebClient(SafeWebViewClient client) {
        setWebViewClient(client);
    }

    public void setSafeWebChromeClient(SafeWebChromeClient client) {
        setWebChromeClient(client);
    }
}
