/*
 * Plays one video passed in as JSON through the intent and shows controls for the user who posted
 * it. initView parses the extra into videoData, sets up the player and click handlers, then asks
 * VideoViewModel for the poster's profile. The observers in initObserver react to the view model's
 * LiveData results by updating the like count, showing toasts or revealing the social controls.
 * videoData is shared by almost every handler and stays null when the extra is absent, in which
 * case the null-guarded actions do nothing. Playback is released on pause, and back presses go to
 * the player first.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityVideoBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.dialog.VideoShareDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.mine.VideoInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.VideoViewModel
import com.google.gson.reflect.TypeToken
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoActivity : BaseVBActivity<ActivityVideoBinding>() {

    private val mViewModel by viewModels<VideoViewModel>()
    private lateinit var mLoadingDialog: Dialog
    /**
     * Built from the video's URL inside initView, only when videoData is present; the share button
     * shows it.
     */
    private lateinit var mShareDialog: VideoShareDialog
    /**
     * Parsed from the "video_info" extra, and null when that extra is missing.
     */
    private var videoData: VideoInfo? = null
    private lateinit var mDeleteVideoDialog: SelectSexDialog

    override fun initView() {
        super.initView()
        StatusBarUtils.setStateBarTextColor(this, true)
        StatusBarUtils.setStatusBarTransparent(this)
        mLoadingDialog = DialogUtil.loadingDialog(this)
        intent.getStringExtra("video_info")?.let {
            videoData = mGson.fromJson(it, object : TypeToken<VideoInfo>() {}.type)
        }
        // These calls run after videoData is parsed because both read it; initClick also decides
        // from it whether the delete button appears.
        initPlayer()
        initClick()
        videoData?.let {
            // The reply arrives in the userInfo observer, which decides whether the social
            // controls are revealed.
            mViewModel.getUserInfo(it.userId.toString())

            mBinding.videoUserLocation.text = it.city
            mShareDialog = DialogHelper.createVideoShareDialog(it.videoUrl)
            mBinding.videoUserFollow.isChecked = it.isLike
            Glide.with(this).load(Constants.litiimgAvatarUrlFormat(it.sysUserAvatar))
                .transform(GlideCircleTransform())
                .into(mBinding.videoUseAvatar)
            // From here on the on-screen text is the only running like counter; the like and
            // unlike observers parse it and write it back.
            mBinding.videoUserFollowNum.text = it.likeCount.toString()
        }
        // The screen closes whichever option is picked; a delete request is sent only on confirm
        // and only when videoData is present.
        mDeleteVideoDialog = DialogHelper.createDeleteVideoDialog(this, object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                if (confirm) {
                    videoData?.let {
                        mViewModel.deleteByVideoId(it.id)
                    }
                }
                finish()
            }
        })
    }

    override fun initClick() {
        mBinding.videoBack.singleClick {
            finish()
        }
        mBinding.videoUserAdd.singleClick {
            videoData?.let {
                mViewModel.followPerson(it.userId.toString())
            }
        }
        mBinding.videoUserFollow.singleClick {
            videoData?.let {
                // The checked state read at click time picks the call: checked adds relation type
                // 51 for this video, unchecked removes it.
                if (mBinding.videoUserFollow.isChecked)
                    mViewModel.addRelation(51, it.id)
                else
                    mViewModel.removeRelation(51, it.id)
            }
        }
        mBinding.videoUserShare.singleClick {
            mShareDialog.show(supportFragmentManager)
        }
        //聊天
        mBinding.videoChat.singleClick {
            TXIMUtil.call(videoData?.userId.toString(), videoData?.sysUserAvatar, videoData?.sysUserUsername)
        }
        mBinding.videoUseAvatar.singleClick {
            startActivity(Intent(this, PersonalHomeActivity::class.java).putExtra("user_id", videoData?.userId.toString()))
        }

        // The delete button is made visible only when the video's userId equals the logged-in
        // user's id; otherwise it keeps its layout visibility.
        videoData?.userId?.apply {
            if (this == MiChatApplication.userInfo?.data?.user?.id) {
                mBinding.deleteByVideoId.visibility = View.VISIBLE
            }
        }
        mBinding.deleteByVideoId.singleClick {
            mDeleteVideoDialog.show()
        }
    }

    private fun initPlayer() {
        mBinding.videoPlayer.posterImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The https scheme is switched to http before the URL goes to the cache proxy. When there
        // is no proxy or no videoData, setUp receives null.
        mBinding.videoPlayer.setUp(MiChatApplication.getVideoCacheProxy(this)?.getProxyUrl(videoData?.videoUrl?.replace("https://", "http://")), "")
        Glide.with(this).load(videoData?.cover).into(mBinding.videoPlayer.posterImageView)
        mBinding.videoPlayer.fullscreenButton.isVisible = false
    }

    override fun initObserver() {
        super.initObserver()
        // Status updates go to defaultObserverStatus, so only failures produce feedback.
        mViewModel.followPersonStatus.observe(this) { defaultObserverStatus(it) }
        mViewModel.followPersonInfo.observe(this) {
            if (it?.code == 200) {
                ToastUtils.showShortToast(this, it.msg)
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.addRelationStatus.observe(this) { defaultObserverStatus(it) }
        mViewModel.addRelationInfo.observe(this) {
            if (it?.code == 200) {
                // The new count is computed from the displayed text. For example, a display of 7
                // becomes 8 after a successful like.
                val followNum = mBinding.videoUserFollowNum.text.toString()
                    .toInt() + 1
                lifecycleScope.launch {
                    CoroutineScope(Dispatchers.Main).launch {
                        mBinding.videoUserFollowNum.text = followNum.toString()
                        ToastUtils.showShortToast(this@VideoActivity, "\u89c6\u9891\u70b9\u8d5e\u6210\u529f")
                    }
                }
            } else {
                ToastUtils.showShortToast(this, "\u89c6\u9891\u70b9\u8d5e\u5931\u8d25")
            }
        }
        mViewModel.removeRelationInfo.observe(this) { data ->
            if (data?.code == 200) {
                // This mirrors the like path in reverse: a display of 8 becomes 7 after a
                // successful unlike.
                val followNum = mBinding.videoUserFollowNum.text.toString()
                    .toInt() - 1
                lifecycleScope.launch {
                    CoroutineScope(Dispatchers.Main).launch {
                        mBinding.videoUserFollowNum.text = followNum.toString()
                    }
                }
            } else {
                ToastUtils.showShortToast(this, "\u53d6\u6d88\u5931\u8d25")
            }
        }
        mViewModel.userInfo.observe(this) {
            if (it?.code == 200) {
                // showSocialControls runs only when the other user's sex is known and differs from
                // the logged-in user's. Otherwise the controls keep their layout visibility.
                if (it.data?.sex != null) {
                    val exitUserSex = it.data?.sex
                    val sex = MiChatApplication.userInfo?.data?.user?.sex
                    if (exitUserSex != sex) {
                        showSocialControls()
                    }
                }
                // This check runs after showSocialControls, so a value of 2 hides the chat button
                // even if it was just shown. INVISIBLE keeps the button's space in the layout.
                if (it.data?.isVideoAnswer == 2) {
                    mBinding.videoChat.visibility = View.INVISIBLE
                }
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    /**
     * Loading and Success are accepted silently, and Fail shows the message it carries.
     */
    private fun defaultObserverStatus(it: LoadState) {
        when (it) {
            is LoadState.Loading -> {
            }
            is LoadState.Success -> {
            }
            is LoadState.Fail -> {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    override fun onBackPressed() {
        // When the player consumes the back press, it returns true and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // All Jzvd playback is released whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    /**
     * All the social controls are made visible. The follow button is hidden again when the video
     * is already liked, so it shows only for unliked videos.
     */
    fun showSocialControls() {
        mBinding.videoUserAdd.isVisible = true
        if (videoData?.isLike == true) {
            mBinding.videoUserAdd.isVisible = false
        }
        mBinding.videoUserFollow.isVisible = true
        mBinding.videoUserShare.isVisible = true
        mBinding.videoChat.isVisible = true
        mBinding.videoUseAvatar.isVisible = true
        mBinding.videoUserFollowNum.isVisible = true
    }

}
