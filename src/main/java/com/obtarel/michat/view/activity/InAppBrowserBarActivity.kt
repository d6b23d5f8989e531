/*
 * Opens the "url" extra in a titled WebView screen, or shows a toast when the extra is missing or
 * empty. It turns on JavaScript, caching and DOM storage, and allows pinch zoom while hiding the
 * on-screen zoom buttons. Links using http or https stay in the WebView, and links with other
 * schemes go to the system through ACTION_VIEW. A scale detector attached to the WebView's touch
 * stream also changes the text zoom during a pinch. Back walks the WebView history, and onDestroy
 * tears the WebView down.
 */
package com.obtarel.michat.view.activity

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityInAppBrowserBarBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * @desc 应用内打开链接(含顶部标题)
 *
 */
@AndroidEntryPoint
class InAppBrowserBarActivity : BaseVBActivity<ActivityInAppBrowserBarBinding>() {

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStateBarTextColor(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        val url = intent.getStringExtra("url")
        if (url != null && url != "") {
            val webSettings = mBinding.webView.settings
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            // Built-in zoom stays active for gestures, but the plus and minus buttons are not
            // drawn.
            webSettings.setDisplayZoomControls(false);
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.useWideViewPort = true // 将图片调整到合适的大小
            webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
            webSettings.setAppCacheEnabled(true) // 启用缓存
            webSettings.domStorageEnabled = true // 设置DOM存储已启用
            webSettings.loadsImagesAutomatically = true //支持自动加载图片
            webSettings.mediaPlaybackRequiresUserGesture = false
            mBinding.webView.loadUrl(url)
            mBinding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // An empty or missing link returns false, so the WebView handles it as usual.
                    if ( null == url || "" == url ) {
                        return false
                    }
                    // For non-web schemes the link is passed to whichever app handles it. Any
                    // failure to start that app is printed and then ignored. The method returns
                    // true either way, so the page is not loaded here.
                    if ( !url.startsWith( "http://" ) && !url.startsWith( "https://" ) ) {
                        try {
                            // 以下固定写法
                            val intent = Intent( Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } catch ( e: Exception) {
                            e.printStackTrace()
                        };

                        return true
                    } else {
                        view?.loadUrl(url)
                        return false
                    }
                }
            }

            // Each onScale multiplies the current textZoom by the detector's change since the last
            // event and truncates the result. Example: 100 × 1.1 gives 110, then 110 × 1.1 gives
            // 121, while 100 × 0.95 gives 95. No bound is applied.
            val scaleGestureDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    webSettings.textZoom = (webSettings.textZoom * scaleFactor).toInt()
                    return true
                }
            })

            // Returning false means the detector only observes the touch, and the WebView still
            // gets every event for scrolling, links and its own zoom.
            mBinding.webView.setOnTouchListener { v, event ->
                scaleGestureDetector.onTouchEvent(event)
                false
            }
        } else {
            ToastUtil.toastShortMessage("连接不可用")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes to the previous page while history exists, and only otherwise falls through to
        // the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack() //goBack()表示返回WebView的上一页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        if (mBinding.webView != null) {
            // The WebView is blanked, its history cleared, and it is removed from the window
            // through the decor view before destroy is called.
            mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBinding.webView.clearHistory()
            (window.decorView as ViewGroup).removeAllViews()
            mBinding.webView.destroy()
        }
        super.onDestroy()
    }
}
