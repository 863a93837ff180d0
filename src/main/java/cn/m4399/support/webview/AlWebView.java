/*
 * JavaScript is enabled when the view is constructed. Each load installs a new WebViewClient that
 * forwards the failing url and description, so only the latest callback hears of errors.
 */
package cn.m4399.support.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that tells its LoadErrorCallback when a page fails to load.
 */
public class AlWebView extends WebView {

    public AlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void load(String url, final LoadErrorCallback callback) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                callback.onLoadError(failingUrl, description);
            }
        });
        // The client is set before loadUrl so that errors from this load reach it.
        loadUrl(url);
    }
}
