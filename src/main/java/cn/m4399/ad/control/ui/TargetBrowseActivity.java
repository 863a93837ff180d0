/*
 * Loads the URL from the "cn.m4399.ad.KEY_TARGET_URL" extra in a web view that can also start
 * downloads. When a load fails, the web view is hidden and an error panel shows the failure text,
 * with an icon that depends on whether any network is connected. Tapping the panel shows the web
 * view again and reloads the URL that failed. pageUrl is written only by the error callback and
 * read only by that retry.
 */
package cn.m4399.ad.control.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.m4399.support.NetworkStatus;
import cn.m4399.support.ResourceFinder;
import cn.m4399.support.download.WebDownloadListener;
import cn.m4399.support.webview.AlWebView;
import cn.m4399.support.webview.LoadErrorCallback;

public class TargetBrowseActivity extends FragmentActivity {

    private AlWebView webView;
    private LoadErrorCallback webCallback;
    private String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceFinder.layoutId("m4399sdk_support_dialog_browse_url"));
        String url = getIntent().getStringExtra("cn.m4399.ad.KEY_TARGET_URL");

        webView = findViewById(ResourceFinder.viewId("m4399sdk_support_webview_universal"));
        webView.setDownloadListener(new WebDownloadListener());
        webCallback = new LoadErrorCallback() {
            @Override
            public void onLoadError(String url, String description) {
                // Stores the failing URL so a retry reloads that page rather than the original
                // extra.
                TargetBrowseActivity.this.pageUrl = url;
                showNetworkError(description);
            }
        };
        webView.load(url, webCallback);
    }

    private void showNetworkError(String description) {
        webView.setVisibility(View.GONE);

        ImageView networkErrorIconView = findViewById(
                ResourceFinder.viewId("m4399sdk_support_iv_network_error"));
        TextView networkErrorTextView = findViewById(
                ResourceFinder.viewId("m4399sdk_support_tv_network_error"));
        // Connected but failing shows the timeout icon; no connection at all shows the network-off
        // icon.
        networkErrorIconView.setImageResource(ResourceFinder.drawableId(
                NetworkStatus.isConnected() ? "m4399sdk_support_ic_network_timeout" :
                        "m4399sdk_support_ic_network_off"));
        networkErrorTextView.setText(description);

        RelativeLayout contentView = findViewById(ResourceFinder.viewId("hykb_ripple_network_error"));
        contentView.setVisibility(View.VISIBLE);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebView(v);
                // Reuses the same callback, so a repeated failure brings the error panel back.
                webView.load(pageUrl, webCallback);
            }
        });
    }

    private void showWebView(View errorLayout) {
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }
}
