/*
 * Plays one video whose URL arrives in the "video_info" intent extra, using a Jzvd player.
 * initView reads the extras and calls initPlayer. For source 3, initPlayer plays the direct URL
 * with a fixed mute poster; otherwise it plays a cached stream and uses the video itself as the
 * poster. Back presses go to the player first, and onPause releases all Jzvd videos.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityDynamicVideoBinding
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.mine.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 动态视频播放
 */
@AndroidEntryPoint
class DynamicVideoActivity : BaseVBActivity<ActivityDynamicVideoBinding>() {

    override fun initClick() {

    }

    private val mViewModel: VideoViewModel by viewModels()

    private var videoData: String? = null
    private lateinit var mLoadingDialog: Dialog
    private var source = 0 // 3 音频页面跳转，显示静音封面

    override fun initView() {
        super.initView()
        StatusBarUtils.setStateBarTextColor(this, true)
        StatusBarUtils.setStatusBarTransparent(this)
        mLoadingDialog = DialogUtil.loadingDialog(this)
        // Outside source 3, videoData is used both as the stream URL and as the Glide poster
        // source.
        videoData = intent.getStringExtra("video_info")
        source = intent.getIntExtra("source", 0)
        LogUtil.d("===video===", "videoData : $videoData")

        initPlayer()
        initClick()
    }

    private fun initPlayer() {
            mBinding.videoPlayer.posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
           // Outside source 3, the player gets the cache proxy's URL instead of the raw one.
           // urlFile stays null when no proxy is returned.
           if(source != 3){
               val videoCacheProxy =
                   MiChatApplication.getVideoCacheProxy(this@DynamicVideoActivity)
               var urlFile: String? = null
               if (videoCacheProxy != null) {
                   urlFile = videoCacheProxy.getProxyUrl(videoData)
               }
               mBinding.videoPlayer.setUp(urlFile, "视频")
               Glide.with(this).load(videoData).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.videoPlayer.posterImageView)
               mBinding.videoPlayer.fullscreenButton.visibility = View.GONE
           }else{
               // Source 3 skips the cache proxy and shows the bundled mute image as the poster.
               mBinding.videoPlayer.setUp(videoData, "")
               mBinding.videoPlayer.posterImageView.setImageResource(R.drawable.video_mute_image)
               mBinding.videoPlayer.fullscreenButton.visibility = View.GONE
           }
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops playback as soon as the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

}
