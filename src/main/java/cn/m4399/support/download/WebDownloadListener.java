/*
 * Turns each WebView download into a DownloadManager request for the url with the given mime type;
 * the user agent, content disposition and length are not passed on.
 */
package cn.m4399.support.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.m4399.support.SupportEnv;

/**
 * Hands a download to the system's DownloadManager.
 */
public class WebDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // The notification stays shown while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) SupportEnv.appContext().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
