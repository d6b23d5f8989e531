/*
 * Passes a WebView download to whatever app handles ACTION_VIEW for its URL; the other download
 * details are ignored.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/** Hands a download started in a WebView to the browser. */
class WebViewDownLoadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        // NEW_TASK is needed because the context need not be an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
