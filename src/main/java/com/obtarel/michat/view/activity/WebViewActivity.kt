/*
 * Hosts a WebView that is built in code, added to rootView, and loads the "url" extra. The Chrome
 * client's progress shows or hides the loading bar. Back steps through the page history before the
 * screen closes, and onDestroy detaches and destroys the WebView.
 */
package com.obtarel.michat.view.activity

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain web page: loads the "url" extra in a WebView under the loading bar.
 */
@AndroidEntryPoint
class WebViewActivity : BaseVBActivity<ActivityWebviewBinding>() {
    private lateinit var mWebView: WebView

    override fun initView() {
        super.initView()
        mWebView = WebView(this)
        mBinding.rootView.addView(
            mWebView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // JavaScript and DOM storage are turned on for the loaded pages.
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // With a WebViewClient set, links the user follows load inside this WebView and do not
        // open another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar stays visible until progress reaches 100.
                mBinding.progressbar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without the extra, nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { mWebView.loadUrl(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Skips cleanup when mWebView was never assigned, because reading an unassigned lateinit
        // throws.
        if (::mWebView.isInitialized) {
            (mWebView.parent as? ViewGroup)?.removeView(mWebView)
            // The view is removed from its parent before destroy releases its resources.
            mWebView.destroy()
        }
        super.onDestroy()
    }
}
