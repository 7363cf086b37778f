/*
 * Extends a safe WebView base with an app-bound loading path: initWebView applies default
 * settings, enables JavaScript and attaches a JS interface, web client and chrome client that
 * share the inherited webCallback, and loadAppUrl records a type and app id before loading. Both
 * loadUrl overrides refuse to load while the inherited mAppId is empty, reporting an
 * IllegalArgumentException, so mAppId must be set, as loadAppUrl does, before any load.
 */
package us.zoom.zapp.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ExceptionReporter;
import us.zoom.proguard.JsInterfaceFactory;
import us.zoom.proguard.ZappJsHandler;
import us.zoom.uicommon.safeweb.core.ZmSafeWebView;

public class ZmZappWebView extends ZmSafeWebView {
    private static final String TAG = "ZmZappWebView";
    private static final String HTTP = "http";
    /**
     * Stays -1 until loadAppUrl stores the caller's type; read back through getType.
     */
    private int type = -1;

    public ZmZappWebView(@NonNull Context context) {
        super(context);
    }

    public ZmZappWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmZappWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZmZappWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void loadAppUrl(int type, @NonNull String appId, @NonNull String url,
            @Nullable final Map<String, String> headers) {
        this.type = type;
        mAppId = appId;

        // Matches any scheme starting with http, so https passes too; a failing check only logs
        // and the load continues.
        if (!url.toLowerCase().startsWith(HTTP)) {
            ZMLog.w(TAG, "loadUrlWithAppId invalid url: %s", new Object[]{url});
        }

        try {
            // Headers are sent only when the map is non-empty; null or empty falls back to the
            // plain overload. An IllegalArgumentException from either load is logged rather than
            // thrown.
            if (headers != null && !headers.isEmpty()) {
                loadUrl(url, headers);
            } else {
                loadUrl(url);
            }
        } catch (IllegalArgumentException e) {
            ZMLog.e(TAG, "loadUrlWithAppId error: %s", new Object[]{e.toString()});
        }
    }

    public void initWebView() {
        setupDefaultSettings();
        getSettings().setJavaScriptEnabled(true);
        setJsInterface(JsInterfaceFactory.create(new ZappJsHandler(this, webCallback)));
        setSafeWebClient(new us.zoom.uicommon.safeweb.core.SafeWebViewClient(webCallback));
        setSafeWebChromeClient(new us.zoom.uicommon.safeweb.core.SafeWebChromeClient(webCallback));
    }

    public int getType() {
        return type;
    }

    @Override
    public void loadUrl(@NonNull String url) {
        if (TextUtils.isEmpty(mAppId)) {
            ExceptionReporter.report(new IllegalArgumentException("mAppId cannot be null!"));
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        if (TextUtils.isEmpty(mAppId)) {
            ExceptionReporter.report(new IllegalArgumentException("mAppId cannot be null!"));
        } else {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }
}
