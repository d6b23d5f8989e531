/*
 * Shows one earn-coins task's content, parsed from a JSON intent extra, as an image, an mp4 video
 * or a web page, and counts down a viewing time before asking MineViewModel to fulfil the task.
 * initView picks the display path from the URL suffix. Each path starts a once-per-second
 * countDown chain on mHandler once its content is ready: for an image when the bitmap loads, for a
 * web page on the first page finish, and for a video on the player's STATE_PLAYING. countDown,
 * closeActivtiy and the video state listener share seeTime, price, isRead and the handler queue,
 * and clearing that queue is how the countdown is stopped. initObserver turns the fulfil response
 * into the final button label and a coin toast.
 */
package com.obtarel.michat.view.activity.chatbiTask

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.JzvdStdTwo
import com.obtarel.michat.databinding.EarnCoinsQuestDetailLayoutBinding
import com.obtarel.michat.dialog.TongYongTongZhiDialogTwo
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.helper.toastCustom2
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskData
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.WebViewDownLoadListener
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatbiTaskDetailActivity : Hilt_ChatbiTaskDetailActivity<EarnCoinsQuestDetailLayoutBinding?>() {
    /**
     * Main-looper handler whose queue holds only countDown ticks, so
     * removeCallbacksAndMessages(null) acts as the stop switch for the countdown.
     */
    var mHandler: Handler? = null
    /**
     * Set on the first onPageFinished so later page finishes, such as redirects or in-page
     * navigation, do not start extra tick chains that would make the count run faster.
     */
    var mPageFinished = 0
    /**
     * Seconds still to watch. Any value above 0 makes closeActivtiy ask before leaving.
     */
    var seeTime = 0
    private val mViewModel: MineViewModel by viewModels()
    /**
     * Task id sent to chatbiTaskFulfil.
     */
    var resId = 0
    /**
     * Reward shown in the close dialog and in the success toast; zeroed when the task is already
     * read.
     */
    var price = 0
    var mProgressDialog: ProgressDialogUtil? = null
    /**
     * A value of 1 marks the task as already done; countDown only requests fulfilment while this
     * is 0.
     */
    var isRead = 0
    /**
     * Global sound setting read from DataStoreHelper; the video is audible only when both this and
     * isSoundVolume are true.
     */
    var isSound = true
    var isSoundVolume = true
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)//状态栏文字颜色
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding!!.layout)
        mHandler = Handler(Looper.getMainLooper())
        val dataJson = intent.getStringExtra("earn_coins_quest_data")
        val earnCoinsQuestData: ChatbiTaskData = mGson.fromJson<ChatbiTaskData>(
            dataJson,
            ChatbiTaskData::class.java
        )
        isRead = earnCoinsQuestData.isRead
        resId = earnCoinsQuestData.id
        // Only earnType 2 sets a countdown. Other types keep seeTime 0, so for an unread task the
        // first tick goes straight to fulfilment one second after the content is ready.
        if (earnCoinsQuestData.earnType == 2) {
            seeTime = earnCoinsQuestData.seeTime
            mBinding!!.close.text = earnCoinsQuestData.seeTime.toString() + "秒后领取"
        }
        price = earnCoinsQuestData.price.toInt()
        // An already-read task gets seeTime 0 and price 0, so closing finishes at once and
        // countDown ends its chain without calling the view model.
        if (isRead == 1) {
            seeTime = 0
            price = 0
            mBinding!!.close.text = "关闭"
        }
        val value = earnCoinsQuestData.actionValue
        val suffix = value!!.getSuffix()
        // The suffix is lowercased before matching, so "JPG" selects the image path. A null or
        // unknown suffix falls through to the web view.
        when (if ((suffix != null)) suffix.lowercase() else null) {
            "jpeg", "jpg", "png" -> {
                mBinding!!.imageLayout.visibility = View.VISIBLE
                mBinding!!.videoPlayer.visibility = View.GONE
                mBinding!!.webView.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the sound toggle's layout space while hiding
                // it.
                mBinding!!.soundVolume.visibility = View.INVISIBLE
                showImage(value)
            }

            "mp4" -> {
                mBinding!!.imageLayout.visibility = View.GONE
                mBinding!!.videoPlayer.visibility = View.VISIBLE
                mBinding!!.webView.visibility = View.GONE
                mBinding!!.soundVolume.visibility = View.VISIBLE
                showVideo(value)
            }

            else -> {
                mBinding!!.imageLayout.visibility = View.GONE
                mBinding!!.videoPlayer.visibility = View.GONE
                mBinding!!.webView.visibility = View.VISIBLE
                mBinding!!.soundVolume.visibility = View.INVISIBLE
                showWeb(value)
            }
        }
        mBinding!!.close.singleClick { closeActivtiy() }
        mBinding!!.soundVolume.setOnCheckedChangeListener { compoundButton, isChecked ->
            isSoundVolume = isChecked
            setSoundVolume()
        }
        // Applies the same volume rule as setSoundVolume once the stored setting has been read.
        // STATE_PREPARED applies it again for the player.
        launchOnIO {
            isSound = (DataStoreHelper.getSound())!!
            if (isSound) {
                if (isSoundVolume) {
                    mBinding!!.videoPlayer.setVolume(1F)
                } else {
                    mBinding!!.videoPlayer.setVolume(0F)
                }
            } else {
                mBinding!!.videoPlayer.setVolume(0F)
            }
        }
        // Returning false leaves the touch unconsumed, so the player's own touch handling still
        // runs.
        mBinding!!.videoPlayer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return false
            }

        })
    }

    /**
     * Same rule as at startup. It is called again on toggle changes and on player state
     * STATE_PREPARED.
     */
    fun setSoundVolume() {
        if (isSound) {
            if (isSoundVolume) {
                mBinding!!.videoPlayer.setVolume(1F)
            } else {
                mBinding!!.videoPlayer.setVolume(0F)
            }
        } else {
            mBinding!!.videoPlayer.setVolume(0F)
        }
    }

    fun showWeb(noticeUrl: String) {
        val settings = mBinding!!.webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(true) //是否使用缓存
        settings.domStorageEnabled = true //DOM Storage;

        settings.loadsImagesAutomatically = true //自动加载图片
        settings.mediaPlaybackRequiresUserGesture = false

        mBinding!!.webView.loadUrl(noticeUrl)
        mBinding!!.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null && "" == url) {
                    return false
                }
                // Non-http schemes are handed to another app as a browsable VIEW intent with
                // component and selector cleared. If no app can handle it, the exception is only
                // printed. Returning true keeps the WebView from loading that URL itself.
                if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                view?.loadUrl(url)
                return false
            }

            // Only the first page finish starts the countdown, one second later.
            override fun onPageFinished(view: WebView?, url: String?) {
                if (mPageFinished == 0) {
                    mPageFinished = 1
                    mHandler!!.postDelayed({ countDown() }, 1000)
                }
            }
        }
        mBinding!!.webView.setDownloadListener(
            WebViewDownLoadListener(
                this
            )
        )
    }

    fun showVideo(videoData: String) {
        mBinding!!.videoPlayer.posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        val jzPlayer: JzvdStdTwo = mBinding!!.videoPlayer
        // Turns off Jzvd's saved playback position so the video does not resume from an earlier
        // point.
        Jzvd.SAVE_PROGRESS = false
        // state codes reported by JzvdStdTwo
        jzPlayer.onStateListener { state ->
            when (state) {
                // Every state here except STATE_PREPARED and STATE_PLAYING cancels pending ticks,
                // which stops the countdown.
                Jzvd.STATE_NORMAL -> {
                    mHandler?.removeCallbacksAndMessages(null)
                }

                Jzvd.STATE_PAUSE -> {
                    mHandler?.removeCallbacksAndMessages(null)
                }

                Jzvd.STATE_ERROR -> {
                    mHandler?.removeCallbacksAndMessages(null)
                    ToastUtil.toastShortMessage("地址错误")
                    finish()
                }

                // Each time playback starts or resumes, one tick is posted. This restarts the
                // chain that pause, normal state or completion cancelled.
                Jzvd.STATE_PLAYING -> {
                    mHandler!!.postDelayed({ countDown() }, 1000)
                }

                Jzvd.STATE_PREPARED -> {
                    jzPlayer.closeProgressBar()
                    setSoundVolume()
                }

                // Loops the video and drops pending ticks. Counting continues when the player next
                // reports STATE_PLAYING.
                Jzvd.STATE_AUTO_COMPLETE -> {
                    jzPlayer.startVideo()
                    mHandler?.removeCallbacksAndMessages(null)
                }
            }
        }

        // The URL is rewritten from https to http and then served through the app's video cache
        // proxy. The poster image is loaded from the original URL.
        var proxyUrl = MiChatApplication.getVideoCacheProxy(this)
            ?.getProxyUrl(videoData.replace("https://", "http://"))
        jzPlayer.setUp(proxyUrl, "")
        Glide.with(this).load(videoData).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mBinding!!.videoPlayer.posterImageView)
        jzPlayer.fullscreenButton.visibility = View.GONE
        jzPlayer.startVideo()
    }

    fun showImage(imagePath: String) {
        Glide.with(this).asBitmap().load(imagePath.trim()).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // A tall image goes into the scroll view and anything else into the fixed
                // imageView0. For example, 1080x2400 gives 2.22 and 1080x1920 gives 1.78, both
                // above 1.7, so both scroll; 1080x1350 gives 1.25 and uses imageView0.
                var heightToWidthRatio = resource.height.toDouble() / resource.width
                if (heightToWidthRatio > 1.7) {
                    mBinding!!.imageView0.visibility = View.GONE
                    mBinding!!.scrollView.visibility = View.VISIBLE
                    mBinding!!.imageView.setImageBitmap(resource)
                } else {
                    mBinding!!.imageView0.visibility = View.VISIBLE
                    mBinding!!.scrollView.visibility = View.GONE
                    mBinding!!.imageView0.setImageBitmap(resource)
                }
                mBinding!!.imgLoading.visibility = View.GONE
                // The countdown starts only after a successful load. onLoadFailed just hides the
                // spinner and posts no tick.
                mHandler!!.postDelayed({ countDown() }, 1000)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                LogUtil.d("===mzw===", "onLoadCleared : $placeholder")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                mBinding!!.imgLoading.visibility = View.GONE
            }
        })
    }

    var closeDialog: TongYongTongZhiDialogTwo? = null
    /**
     * Releases the video and clears pending ticks before deciding, so nothing counts while the
     * dialog is open.
     */
    fun closeActivtiy() {
        if (mBinding!!.videoPlayer.visibility == View.VISIBLE) {
            Jzvd.releaseAllVideos()
        }
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
        }
        if (seeTime > 0) {
            closeDialog = DialogHelper.createTongYongTongZhiDialogTwo(
                this,
                getString(
                    R.string.close_guanggao_dialog_content,
                    "" + seeTime,
                    "" + price
                ),
                object : TongYongTongZhiDialogTwo.ButtonListener {
                    override fun onButtonListener(buttonSign: Int) {
                        if (closeDialog != null) {
                            closeDialog!!.dismiss()
                        }
                        closeDialog = null
                        // Button 1 continues watching. seeTime is raised by one because countDown
                        // decrements before it shows the number: closing at 5 gives 6, and the
                        // next tick shows 5 again. Any other button finishes the activity without
                        // the reward.
                        if (buttonSign == 1) {
                            seeTime += 1
                            // For video, the countdown restarts from the player listener's
                            // STATE_PLAYING rather than being posted here.
                            if (mBinding!!.videoPlayer.visibility == View.VISIBLE) {
                                mBinding!!.videoPlayer.startVideo()
                            } else {
                                mHandler!!.postDelayed({ countDown() }, 1000)
                            }
                        } else {
                            finish()
                        }
                    }
                })
            closeDialog?.show()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed. In the web view it first walks back through page history, and
        // otherwise every content mode goes through closeActivtiy so an unfinished countdown still
        // triggers the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding!!.webView.visibility == View.VISIBLE) {
                if (mBinding!!.webView.canGoBack()) { // 表示按返回键时的操作
                    mBinding!!.webView.goBack() // 后退 //1,后退逻辑
                } else {
                    closeActivtiy()
                }
            } else if (mBinding!!.videoPlayer.visibility == View.VISIBLE) {
                closeActivtiy()
            } else if (mBinding!!.imageLayout.visibility == View.VISIBLE) {
                closeActivtiy()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pauses and releases all Jzvd players when the activity leaves the foreground.
        mBinding!!.videoPlayer.onStatePause()
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        if (mBinding!!.webView != null) {
            // Blanks the page, clears its history and detaches every view from the window before
            // destroying the WebView.
            mBinding!!.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mBinding!!.webView.clearHistory()
            (window.decorView as ViewGroup).removeAllViews()
            mBinding!!.webView.destroy()
        }
        if (mHandler != null) {
            // Drops pending ticks so no countDown runs after destruction.
            mHandler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    fun countDown() {
        // While the close dialog is showing, the tick returns without reposting, which ends the
        // chain. The dialog's continue button starts a new one.
        if (closeDialog != null && closeDialog!!.isShowing()) {
            return
        }
        // Example: at 12 the tick shows 11 and reposts, and at 9 the label is zero-padded to 09.
        // Once seeTime reaches 1, the next tick takes the else branch, so the last number shown is
        // 01 before fulfilment is requested.
        if (seeTime > 1) {
            seeTime -= 1
            if (seeTime < 10) {
                mBinding!!.close.text = "0" + seeTime + "秒后领取"
            } else {
                mBinding!!.close.text = seeTime.toString() + "秒后领取"
            }
            mHandler!!.postDelayed({ countDown() }, 1000)
        } else if (isRead == 0) {
            seeTime = 0
            mBinding!!.close.text = "正在发放奖励"
            mViewModel.chatbiTaskFulfil(resId)
        }
    }

    /**
     * Every response, whether null, failed or successful, ends with the same final label. Only
     * code 200 shows the toast with the price.
     */
    override fun initObserver() {
        mViewModel.mChatbiTaskInfoFulfil.observe(this) {
            if (it != null) {
                if (it.code != null && it.code == 200) {
                    mBinding!!.close.text = "奖励已发放"
                    this@ChatbiTaskDetailActivity.toastCustom2("+" + price + " 聊币")
                } else {
                    mBinding!!.close.text = "奖励已发放"
                }
            } else {
                mBinding!!.close.text = "奖励已发放"
            }
        }
    }
}
