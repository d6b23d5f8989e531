/*
 * Runs the screen for an ongoing one-to-one video call: it shows local and remote video in two
 * containers, a call timer, a chat and gift feed, and controls for the camera, microphone,
 * speaker, beauty, gifts and recharge. Camera, mute, speaker and remote-video state live in
 * mVideoArguments, which is restored from shared preferences and applied to
 * MiChatApplication.sCall at start, then updated by every control. When the screen stops without a
 * hang-up, onStop saves that state and hands the call to FloatingVideoService. Each hang-up path
 * sets MiChatApplication.mIsClose before finish() so that onStop does not open the floating
 * window. The view model supplies timer ticks, incoming messages, gift-send results and charge
 * checks through LiveData, and EventBus events switch remote video on or off or end the call.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.R
import com.obtarel.michat.adapters.VoiceChatAdapter
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityVideoMessageBinding
import com.obtarel.michat.dialog.BeautyDialog
import com.obtarel.michat.dialog.ChatInputDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.VideoArguments
import com.obtarel.michat.model.data.bean.login.DefaultDataBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.VoiceChatBean
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.SharePreferencesUtils
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.message.VideoMessageViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class VideoMessageActivity : BaseVBActivity<ActivityVideoMessageBinding>() {

    /**
     * Created when the activity is constructed; the beauty button shows it only when loginerInfo
     * marks the user as VIP.
     */
    private val mBeautyDialog: BeautyDialog = DialogHelper.createBeautyDialog()
    private lateinit var mChatInputDialog: ChatInputDialog
    private lateinit var mAdapter: VoiceChatAdapter
    private lateinit var mGiftDialog: GiftListDialog
    private lateinit var mNotEnoughDialog: SelectSexDialog
    /**
     * The gift picked most recently in the gift dialog; the sendGift observer reads it when the
     * server answers to build the outgoing gift message and the local feed entry.
     */
    private var mGiftInfo: GiftInfo? = null
    /**
     * The other party, parsed from the "user_info" intent extra in initUserInfo; its data.id is
     * the receiver of every IM message and the user id for remote-view calls.
     */
    internal var mChatInfo: NoTokenUserInfo? = null
    /**
     * Kept newest-first by the message observer and handed to mAdapter in full after each new
     * message.
     */
    private val textMessageList = mutableListOf<VoiceChatBean>()
    /**
     * Filled only from a loginerInfo response with code 200; until then the beauty button treats
     * the user as non-VIP.
     */
    private var loginerInfo: NoTokenUserInfo? = null
    /**
     * The timer and tick counter that delay the fade-out of the gift banner in hideGiftAnimator;
     * showGiftAnimator resets both.
     */
    private var mTimer: Timer? = null
    private var tryTime = 0

    private val mViewModel: VideoMessageViewModel by viewModels()


    //是否是首次扣费 true 则是首次扣费
    private var mIsNeedDedection = MiChatApplication.mIsCallSponsor

    //是否全屏显示
    internal var isAmBig: Boolean = false

    /**
     * Tap debounce window for friendFragment in milliseconds; firstClick holds the time of the
     * last tap that was accepted.
     */
    private val mClickTime = 500
    private var firstClick: Long = 0
    /**
     * Counts timer ticks during which sCall reports no active call; the voiceTime observer hangs
     * up once the count is above 5.
     */
    var roomUserCount = 0
    private val context: Context = this@VideoMessageActivity

    //是否开启浮窗
    var isOpenFloationg = true
    var isRestartCamera = true
    /**
     * Set in initVideoView; the click handlers, onStop and the EventBus handler all dereference it
     * with !!.
     */
    private var mVideoArguments: VideoArguments? = null

    override fun initView() {
        super.initView()
        LogUtil.d("===mzw===", "========视频页面开启了==============")
        StatusBarUtils.setStateBarTextColor(this, false)
        StatusBarUtils.setStatusBarTransparent(this)
        // Keeps the screen on for as long as this window is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The charge check with type 3 is requested only when the sponsor flag is set and no call
        // time has been counted yet.
        if (mIsNeedDedection && MiChatApplication.voiceTime < 1) {
            LogUtil.d("===mzw===", "首次扣费...")
            mViewModel.checkCharge(mChatInfo?.data?.id.toString(), 3)
        }

        // Global timing starts only when MiChatApplication.voiceTime is zero or less; a positive
        // value is left running as it is.
        if (MiChatApplication.voiceTime <= 0) {
            MiChatApplication.timing(mChatInfo?.data?.id.toString(), 3)
        }

        // The adapter must exist before initRecyclerView attaches it and before the message
        // observer calls setList.
        mAdapter = VoiceChatAdapter(R.layout.item_voice_chat)
        customInitDialog()
        initRecyclerView()
        customInitClick()
        customInitObserver()
    }

    override fun initData() {
        super.initData()
        LogUtil.d("===mzw===", "==视频页面开始初始化数据=======" + MiChatApplication.voiceTime)

        // Turns the camera off first; initVideoView then reopens it only if the restored settings
        // say the camera is on.
        MiChatApplication.sCall.closeCamera()

        // Must run before the view model init and initVideoView, because both read mChatInfo,
        // which initUserInfo parses from the intent.
        initUserInfo()
        // The callback passed to the view model ends the call through hangUpAndFinish().
        mViewModel.initData(context, lifecycle, mChatInfo?.data, MiChatApplication.voiceTime) {
            hangUpAndFinish()
        }
        initVideoView()

        // Skipped when the peer has no id; otherwise the blur overlay is shown only when the
        // callback returns 1L, and hidden for any other value.
        mChatInfo?.data?.id?.let {
            mViewModel.isOpenCameraBlur(it.toString()) {
                mBinding.blurLayout.visibility = if (it == 1L) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Sets mIsClose before finish() so the onStop that follows skips the floating window, then
     * stops the floating service, hangs up and stops both the application timer and the view model
     * timer.
     */
    fun hangUpAndFinish() {
        MiChatApplication.mIsClose = true
        stopService(Intent(this@VideoMessageActivity, FloatingVideoService::class.java))
        MiChatApplication.hangup(true)
        MiChatApplication.stopTimeCount()
        mViewModel.stopTimeCount()
        finish()
    }

    /**
     * Only warns when overlay permission is missing; the onStop that follows creates the floating
     * window only when the permission is granted or the API level is below 23.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                toast(this@VideoMessageActivity, "请开启咪聊悬浮窗权限")
            }
        }
    }


    /**
     * 监听Back
     * @param keyCode Int
     * @param event KeyEvent?
     * @return Boolean
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed (result true), so it never closes the call; when overlay
        // permission is missing it also opens the system overlay-permission page for this package.
        // All other keys go to the superclass.
        var result = false
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                //检查悬浮窗权限
                //android 6.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        toast(this@VideoMessageActivity, "请开启咪聊悬浮窗权限")
                        LogUtil.d("===mzw===", "开启浮窗权限2.2:" + Settings.canDrawOverlays(this))
                        val intent = Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + packageName)
                        )
                        startActivity(intent)
                    }
                }
                result = true
            }
            else -> {
                result = super.onKeyDown(keyCode, event)
            }
        }
        return result
    }

    /**
     * 重写系统返回键（back）
     */
    override fun onBackPressed() {
        //检查悬浮窗权限
        //android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without a super call, back never finishes the activity; on API 23 and up it only
            // sends the user to the overlay-permission settings when that permission is missing.
            if (!Settings.canDrawOverlays(this)) {
                toast(this@VideoMessageActivity, "请开启咪聊悬浮窗权限")
                LogUtil.d("===mzw===", "开启浮窗权限2.2:" + Settings.canDrawOverlays(this))
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + getPackageName())
                )
                startActivity(intent)
            }
        }
    }

    /**
     * After a normal hang-up (mIsClose true) nothing happens. Otherwise, if overlays are allowed
     * (or the API level is below 23) and isOpenFloationg is true, the call state is saved, remote
     * rendering stops, and FloatingVideoService gets the peer, the arguments and type 3 before
     * this screen finishes.
     */
    override fun onStop() {
        super.onStop()
        LogUtil.d("===mzw===", "==========onStop===========")
        //如果是正常挂断的情况 只执行finish mIsClose为true
        if (MiChatApplication.mIsClose) {
        } else if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Settings.canDrawOverlays(this)) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //创建悬浮框
            if (isOpenFloationg) {
                // Stored under the same preference name and key that initVideoView reads, so
                // reopening the call screen restores the camera, mute and speaker state.
                SharePreferencesUtils.putStringValue(
                    MiChatApplication.mContext,
                    "mVideoArgumentsName",
                    "mVideoArgumentsKey",
                    mVideoArguments!!.toJson()
                )
                LogUtil.d("===mzw===", "开启浮窗:" + MiChatApplication.sCall)
                MiChatApplication.sCall.stopRemoteView(mChatInfo!!.data!!.id.toString()) //关闭视频
                val intent = Intent(
                    this@VideoMessageActivity.applicationContext,
                    FloatingVideoService::class.java
                )
                intent.putExtra("user_info", Gson().toJson(mChatInfo))
                intent.putExtra("mVideoArguments", Gson().toJson(mVideoArguments))
                intent.putExtra("type", 3)
                startService(intent)
                finish()
            }
        }
        // Runs on every stop, so a stop caused by going to recharge suppresses the floating window
        // only once.
        isOpenFloationg = true
    }

    private fun customInitClick() {
        super.initClick()
        // Clearing isOpenFloationg first keeps onStop from turning the call into a floating window
        // and finishing while recharge is open.
        mBinding.voiceCharge.singleClick {
            isOpenFloationg = false
            startActivity(
                Intent(this, MineRechargeActivity::class.java)
                    .putExtra("sign", 2)
            )
        }

        mBinding.voiceText.singleClick {
            mChatInputDialog.show()
        }

        mBinding.voiceGift.singleClick {
            mGiftDialog.show(supportFragmentManager)
        }

        // A checked voiceDelete hides the gift, text and beauty buttons; unchecking shows them
        // again.
        mBinding.voiceDelete.singleClick {
            changeUI(it.isChecked())
        }

        mBinding.voiceBeauty.singleClick {
            if (loginerInfo?.data?.vip == true) {
                mBeautyDialog.show(supportFragmentManager)
            } else {
                ToastUtils.showShortToast(this, "vip才可以使用美颜功能")
            }
        }

        //关闭麦克风
        mBinding.voiceMute.singleClick {
            LogUtil.d("===mzw===", "关闭麦克风 ： " + it.isChecked())
            // Each toggle is also written into mVideoArguments so the saved state and the floating
            // service see the current value.
            MiChatApplication.sCall.setMicMute(it.isChecked())
            mVideoArguments!!.isMute = it.isChecked
        }

        //扬声器
        mBinding.voiceHandfree.singleClick {
            LogUtil.d("===mzw===", "关闭扬声器 ： " + it.isChecked())
            MiChatApplication.sCall.setHandsFree(it.isChecked())
            mVideoArguments!!.isHandsFree = it.isChecked
        }

        //切换摄像头
        mBinding.videoReverse.singleClick {
            LogUtil.d("===mzw===", "翻转摄像头 ： " + it.isChecked())
            MiChatApplication.sCall.switchCamera(it.isChecked())
            mVideoArguments!!.isFrontCamera = it.isChecked
        }

        //视频
        mBinding.videoClose.singleClick {
            LogUtil.d("===mzw===", "关闭摄像头 ： " + it.isChecked())
            this.mVideoArguments!!.isOpenCamera = it.isChecked
            // The camera opens into whichever container is local for the current isAmBig, and the
            // front/back choice from videoReverse is applied again after opening.
            if (it.isChecked()) {
                if (isAmBig) {
                    MiChatApplication.sCall.openCamera(true, mBinding.friendFragment)
                } else {
                    MiChatApplication.sCall.openCamera(true, mBinding.mineFragment)
                }
                MiChatApplication.sCall.switchCamera(mBinding.videoReverse.isChecked())
            } else {
                MiChatApplication.sCall.closeCamera()
            }
        }

        // Same teardown as hangUpAndFinish(): set mIsClose first so onStop skips the floating window.
        mBinding.voiceReject.singleClick {
            //挂断
            MiChatApplication.mIsClose = true
            stopService(Intent(this@VideoMessageActivity, FloatingVideoService::class.java))
            MiChatApplication.hangup(true)
            //停止通话计时
            MiChatApplication.stopTimeCount()
            mViewModel.stopTimeCount()
            finish()
        }

        // Swaps the two containers: isAmBig is flipped, local video is re-rendered only if the own
        // camera is on, and remote video only if the peer's camera is on. The block runs on the
        // main thread through withContext(Dispatchers.Main).
        mBinding.mineFragment.singleClick {
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    //切换大小画面
                    isAmBig = !isAmBig
                    val localView = if (isAmBig) mBinding.friendFragment else mBinding.mineFragment
                    val remoteView = if (isAmBig) mBinding.mineFragment else mBinding.friendFragment
                    if (mVideoArguments?.isOpenCamera == true) {
                        MiChatApplication.sCall.openCamera(true, localView)
                        MiChatApplication.sCall.switchCamera(mBinding.videoReverse.isChecked())
                    }
                    if (mVideoArguments?.isFriendOpenCamera == true) {
                        MiChatApplication.sCall.startRemoteView(mChatInfo?.data?.id.toString(), remoteView)
                    }
                }
            }
        }

        // Taps within 500 ms of the last accepted tap are ignored; for example, with an accepted
        // tap at 1000 ms, a tap at 1400 ms is dropped and one at 1600 ms is accepted. A visible
        // menu is hidden, a hidden one is shown.
        mBinding.friendFragment.singleClick {
            if (System.currentTimeMillis() - firstClick > mClickTime) {
                //不属于快速点击，进行事件处理
                firstClick = System.currentTimeMillis()
                changeMenuUI(mBinding.menuLinearLayoutA.visibility == View.VISIBLE)
            }
        }
    }

    private fun customInitDialog() {
        super.initDialog()
        mChatInputDialog = DialogHelper.createChatInputDialog(
            context,
            object : ChatInputDialog.ChatInputListener {
                // Sends the text to the peer through IM, then adds it to the local feed as sender
                // "我" with an empty image URL, so the message observer does not treat it as a
                // gift.
                override fun onSendClick(content: String) {
                    TXIMMessageUtil.sendTextMessage(
                        this@VideoMessageActivity,
                        content,
                        mutableListOf<String>(mChatInfo?.data?.id.toString())
                    )
                    mViewModel.addMessage(VoiceChatBean("我", content, ""))
                }
            })

        mGiftDialog = DialogHelper.createGiftListDialog(
            this,
            object : GiftListDialog.GiftListener {
                // Remembers the gift for the sendGift observer and requests one unit of it; no
                // request is made when the peer data is null.
                override fun onClickListener(giftInfo: GiftInfo) {
                    mGiftInfo = giftInfo
                    mChatInfo?.data?.let {
                        mViewModel.sendGift(giftInfo.id, 1, it.id)
                    }
                }
            })

        mNotEnoughDialog = DialogHelper.createNotEnoughDialog(context,
            object : SelectSexDialog.OnCloseListener {
                override fun onClick(confirm: Boolean) {
                    // Only a confirm opens recharge (sign 2), clearing isOpenFloationg the same
                    // way as the recharge button.
                    if (confirm) {
                        //前往充值
                        isOpenFloationg = false
                        startActivity(
                            Intent(
                                this@VideoMessageActivity,
                                MineRechargeActivity::class.java
                            ).putExtra("sign", 2)
                        )
                    }
                }
            })
    }

    private fun customInitObserver() {
        super.initObserver()
        // Runs on every timer tick. While sCall reports no active call, roomUserCount goes
        // 0→1…5→6, and the tick that finds it at 6 performs the full hang-up. The count is reset
        // only there and in initUserInfo, so ticks during an active call do not clear it.
        mViewModel.voiceTime.observe(this) {
            if (!MiChatApplication.sCall.isOnCalling) {
                if (roomUserCount > 5) {
                    roomUserCount = 0
                    LogUtil.d("===mzw===", "挂断...")
                    MiChatApplication.mIsClose = true
                    stopService(Intent(this@VideoMessageActivity, FloatingVideoService::class.java))
                    MiChatApplication.hangup(true)
                    MiChatApplication.stopTimeCount()
                    mViewModel.stopTimeCount()
                    finish()
                }
                roomUserCount++
            }

            // The label text is whatever mViewModel.getShowTime makes of the tick value.
            mBinding.voiceTime.text = mViewModel.getShowTime(it)
        }

        //监听消息
        mViewModel.textMessageList.observe(this) {
            // A message counts as a gift only when both imageUrl and userName are non-empty; the
            // banner avatar is the logged-in user's when userName is "我", otherwise the peer's.
            if (it.imageUrl.isNotEmpty() && it.userName.isNotEmpty()) {
                showGiftAnimator(
                    it,
                    (if ("我" == it.userName) MiChatApplication.userInfo?.data?.user?.avatar else mChatInfo?.data?.avatar)
                )
            }
            // Reverse, append, reverse puts the new item at index 0: [B,A] → [A,B] → [A,B,C] →
            // [C,B,A]. With reverseLayout, index 0 is drawn at the bottom of the list.
            textMessageList.reverse()
            textMessageList.add(it)
            textMessageList.reverse()
            mAdapter.setList(textMessageList)
            LogUtil.e("监听通话消息", it.toString())
        }

        mViewModel.sendGift.observe(this) {
            // Any result without code 200 only shows its msg; nothing is sent.
            if (it == null || it.code == null || 200 != it.code) {
                ToastUtils.showShortToast(this@VideoMessageActivity, it.msg)
            } else {
                var customBean: CustomGiftBean? = null
                // Building the bean from mGiftInfo throws when the icon or name is null; the
                // exception is swallowed and customBean stays null, so nothing is sent or echoed.
                try {
                    customBean = CustomGiftBean(
                        4,
                        "app:gift",
                        mGiftInfo?.id.toString(),
                        mGiftInfo?.icon!!,
                        mGiftInfo?.name!!,
                        mGiftInfo?.price.toString()
                    )
                } catch (e: Exception) {
                }
                if (customBean != null) {
                    // The gift goes to the peer as the JSON bytes of CustomGiftBean and is echoed
                    // locally with the gift name and icon, which gives the entry a non-empty image
                    // URL.
                    TXIMMessageUtil.sendCustomMessage(
                        this@VideoMessageActivity,
                        Gson().toJson(customBean).toByteArray(),
                        mutableListOf<String>(mChatInfo?.data?.id.toString())
                    )
                    mViewModel.addMessage(
                        VoiceChatBean(
                            "我",
                            mGiftInfo?.name.toString(),
                            mGiftInfo?.icon.toString()
                        )
                    )
                }
            }
        }

        mViewModel.canChat.observe(this) {
            // A failed check shows the message and performs the same full hang-up as
            // hangUpAndFinish.
            if (it == null || it.code == null || 200 != it.code) {
                ToastUtils.showShortToast(this@VideoMessageActivity, it.msg)
                MiChatApplication.mIsClose = true
                stopService(Intent(this@VideoMessageActivity, FloatingVideoService::class.java))
                MiChatApplication.hangup(true)
                //停止通话计时
                MiChatApplication.stopTimeCount()
                mViewModel.stopTimeCount()
                finish()
            } else {
                //余额是否充足
                val defaultBean = Gson().fromJson(it.data!!.toString(), DefaultDataBean::class.java)
                if (!defaultBean.isAmple) { ToastUtils.showShortToast(this, "余额不足") }
            }
        }

        mViewModel.canChat2.observe(this) {
        }

        mViewModel.loginerInfo.observe(this) {
            if (it != null && 200 == it.code) {
                loginerInfo = it
            } else {
                ToastUtils.showShortToast(this@VideoMessageActivity, it.msg)
            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this@VideoMessageActivity)
        // reverseLayout draws item 0 at the bottom, so the newest-first list shows the latest
        // message at the bottom.
        layoutManager.reverseLayout = true
        mBinding.voiceChat.adapter = mAdapter
        mBinding.voiceChat.layoutManager = layoutManager
    }

    private fun initUserInfo() {
        // Clearing mIsClose means this call's onStop may create the floating window again, even if
        // an earlier call ended with a hang-up.
        MiChatApplication.mIsClose = false
        roomUserCount = 0
        mChatInfo = mGson.fromJson(intent.getStringExtra("user_info"), NoTokenUserInfo::class.java)
        mBinding.voiceName.text = mChatInfo?.data?.username
    }

    private fun initVideoView() {
        // Dispatchers.Main.immediate runs the block at once when already on the main thread, so
        // mVideoArguments is set before initData returns in that case.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            //初始化数据
            val strValue = SharePreferencesUtils.getStrValue(
                MiChatApplication.mContext,
                "mVideoArgumentsName",
                "mVideoArgumentsKey"
            )
            // With no saved string (null or empty), the arguments come from the current checkbox
            // states, and the peer's camera is assumed on.
            if (null == strValue || "" == strValue) {
                mVideoArguments = VideoArguments(
                    mBinding.videoClose.isChecked,
                    mBinding.videoReverse.isChecked,
                    mBinding.voiceMute.isChecked,
                    mBinding.voiceHandfree.isChecked,
                    true
                )
            } else {
                mVideoArguments = mGson.fromJson(strValue, VideoArguments::class.java)
            }
            // Writes the restored values back into the checkboxes so the controls match the state
            // that is applied to sCall below.
            mBinding.videoClose.isChecked = mVideoArguments!!.isOpenCamera
            mBinding.videoReverse.isChecked = mVideoArguments!!.isFrontCamera
            mBinding.voiceMute.isChecked = mVideoArguments!!.isMute
            mBinding.voiceHandfree.isChecked = mVideoArguments!!.isHandsFree
            //设置 静音 、handfree、摄像头的 开关
            MiChatApplication.sCall.setMicMute(mVideoArguments!!.isMute)
            MiChatApplication.sCall.setHandsFree(mVideoArguments!!.isHandsFree)
            // The camera always opens into mineFragment here, because isAmBig starts false.
            if (mVideoArguments!!.isOpenCamera) {
                MiChatApplication.sCall.openCamera(true, mBinding.mineFragment)
                MiChatApplication.sCall.switchCamera(mVideoArguments!!.isFrontCamera)
            } else {
                MiChatApplication.sCall.closeCamera()
            }
            // Remote video goes into friendFragment only when the peer's camera is marked on;
            // otherwise any remote rendering for that id is stopped.
            if (mVideoArguments!!.isFriendOpenCamera) {
                MiChatApplication.sCall.startRemoteView(
                    mChatInfo?.data?.id.toString(),
                    mBinding.friendFragment
                )
                LogUtil.e("用户" + mChatInfo?.data?.id + " 视频已渲染加载")
            } else {
                MiChatApplication.sCall.stopRemoteView(mChatInfo?.data?.id.toString())
            }
            LogUtil.d("===mzw===", "mVideoArguments : " + mVideoArguments!!.toJson())
        }
    }

    /**
     * true hides the gift, text and beauty buttons with GONE; false makes them visible again.
     */
    private fun changeUI(isHide: Boolean) {
        if (isHide) {
            mBinding.voiceGift.visibility = View.GONE
            mBinding.voiceText.visibility = View.GONE
            mBinding.voiceBeauty.visibility = View.GONE
        } else {
            mBinding.voiceGift.visibility = View.VISIBLE
            mBinding.voiceText.visibility = View.VISIBLE
            mBinding.voiceBeauty.visibility = View.VISIBLE
        }
    }

    private fun changeMenuUI(isHide: Boolean) {
        // Cancels view animations still running from an earlier toggle before new ones start on
        // these views.
        mBinding.voiceChat?.clearAnimation()
        mBinding.menuLinearLayoutA?.clearAnimation()
        mBinding.menuLinearLayoutB?.clearAnimation()

        // Hiding: each menu slides to -100 px over 200 ms, then to menuLinearLayoutA's width over
        // 300 ms, and mineFragment slides to 0 and then left by its own width. The chat, name and
        // timer fade out over 300 ms and become INVISIBLE at the end.
        if (isHide) {
            //隐藏
            val animatorValue1A = createObjectAnimator(mBinding.menuLinearLayoutA, -100f, 200)
            val animatorValue2A = createObjectAnimator(
                mBinding.menuLinearLayoutA,
                mBinding.menuLinearLayoutA.width.toFloat(),
                300
            )
            playAnimator(isHide, mBinding.menuLinearLayoutA, animatorValue1A, animatorValue2A)

            val animatorValue1B = createObjectAnimator(mBinding.menuLinearLayoutB, -100f, 200)
            val animatorValue2B = createObjectAnimator(
                mBinding.menuLinearLayoutB,
                mBinding.menuLinearLayoutA.width.toFloat(),
                300
            )
            playAnimator(isHide, mBinding.menuLinearLayoutB, animatorValue1B, animatorValue2B)

            val animatorValue1C = createObjectAnimator(mBinding.mineFragment, 0f, 200)
            val animatorValue2C = createObjectAnimator(
                mBinding.mineFragment,
                mBinding.mineFragment.width.toFloat() * -1,
                300
            )
            playAnimator(isHide, mBinding.mineFragment, animatorValue1C, animatorValue2C)

            val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 300
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation) {
                    }

                    override fun onAnimationEnd(anim: Animation) {
                        mBinding.voiceChat.visibility = View.INVISIBLE
                        mBinding.voiceName.visibility = View.INVISIBLE
                        mBinding.voiceTime.visibility = View.INVISIBLE
                    }

                    override fun onAnimationRepeat(anim: Animation) {
                    }
                })
            }
            mBinding.voiceChat.startAnimation(alphaAnimation)
            mBinding.voiceName.startAnimation(alphaAnimation)
            mBinding.voiceTime.startAnimation(alphaAnimation)
        } else {
            //显示
            val animatorValue1A = createObjectAnimator(mBinding.menuLinearLayoutA, -100f, 300)
            val animatorValue2A = createObjectAnimator(mBinding.menuLinearLayoutA, 0f, 200)
            playAnimator(isHide, mBinding.menuLinearLayoutA, animatorValue1A, animatorValue2A)

            val animatorValue1B = createObjectAnimator(mBinding.menuLinearLayoutB, -100f, 300)
            val animatorValue2B = createObjectAnimator(mBinding.menuLinearLayoutB, 0f, 200)
            playAnimator(isHide, mBinding.menuLinearLayoutB, animatorValue1B, animatorValue2B)

            val animatorValue1C = createObjectAnimator(mBinding.mineFragment, 0f, 300)
            val animatorValue2C = createObjectAnimator(mBinding.mineFragment, 0f, 200)
            playAnimator(isHide, mBinding.mineFragment, animatorValue1C, animatorValue2C)

            val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 300
                interpolator = LinearInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation) {
                        mBinding.voiceChat.visibility = View.VISIBLE
                        mBinding.voiceName.visibility = View.VISIBLE
                        mBinding.voiceTime.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(anim: Animation) {
                    }

                    override fun onAnimationRepeat(anim: Animation) {
                    }
                })
            }
            mBinding.voiceChat.startAnimation(alphaAnimation)
            mBinding.voiceName.startAnimation(alphaAnimation)
            mBinding.voiceTime.startAnimation(alphaAnimation)
        }
    }

    /**
     * Animates translationX from the view's current value to value over duration milliseconds.
     */
    fun createObjectAnimator(view: View, value: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator
            .ofFloat(view, "translationX", value)
            .setDuration(duration)
    }

    /**
     * Runs the two animators one after the other. When showing, the view is made VISIBLE at the
     * start; when hiding, it is set GONE only after both finish.
     */
    fun playAnimator(isHide: Boolean, view: View, itemsA: Animator, itemsB: Animator) {
        val animatorSet = AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (!isHide) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isHide) view.visibility = View.GONE
                }
            })
            playSequentially(itemsA, itemsB)
            start()
        }
    }

    /**
     *  接收消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEventListener(event: MainThreadEvent) {

        //200030：控制好友视频
        if (event.what == EventBusConfig.USER_VIDEO_AVAILABLE) {
            // The flag is stored in mVideoArguments so later container swaps and the floating
            // service know whether the peer's camera is on; rendering goes into friendFragment.
            val isVideoAvailable = event.isVideoAvailable
            val userId = event.userId

            this.mVideoArguments!!.isFriendOpenCamera = isVideoAvailable!!
            if (isVideoAvailable) {
                //重新渲染
                LogUtil.d("===mzw===重新渲染", "" + userId)
                MiChatApplication.sCall.startRemoteView(userId, mBinding.friendFragment)
            } else {
                //停止渲染
                LogUtil.d("===mzw===停止渲染", "" + userId)
                MiChatApplication.sCall.stopRemoteView(userId)
            }
        }

        //打开摄像头失败
        if (event.what == EventBusConfig.ERR_CAMERA_CODE) {
            LogUtil.d("===mzw===", "摄像头打开失败，尝试重新打开......")
        }
        if (event.what == 111) {
            // Shows the event's obj as text, or the yellow_toast string resource when obj is null.
            ToastUtils.showLongToast(this, event.obj?.toString() ?: getString(R.string.yellow_toast))
        }

        // Events 700 and 701 both end the call through hangUpAndFinish().
        if (event.what == EventBusConfig.LOCK_JIE_SHOU) {
            hangUpAndFinish()
        }
        if (event.what == EventBusConfig.LOCK_QIANG_ZHI) {
            hangUpAndFinish()
        }
    }

    /**
     * 展示礼物动画
     */
    private fun showGiftAnimator(voiceChatBean: VoiceChatBean, avatarUrl: String?) {
        // Cancels a pending fade-out and resets the tick count so the countdown of an earlier
        // banner cannot hide this one.
        mTimer?.cancel()
        mTimer = null
        tryTime = 0

        val binding = mBinding
        val showGiftAnimatorLayout = binding.showGiftAnimatorLayout

        showGiftAnimatorLayout?.clearAnimation()
        // Slides the banner in from the left by the width of outermostLayout over 500 ms; when it
        // ends, hideGiftAnimator starts the countdown to fade it.
        val animation = TranslateAnimation(
            -1.0f * binding.outermostLayout.width,
            0f,
            0.0f,
            0.0f
        ).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {
                    // The banner is filled and made visible only when the slide-in starts, so an
                    // old banner that is sliding out keeps its content until then.
                    Glide.with(context).load(Constants.litiimgAvatarUrlFormat(avatarUrl))
                        .transform(GlideCircleTransform()).into(binding.portraitImageView);
                    binding.nameTextView.text = voiceChatBean.userName
                    binding.contentTextView.text =
                        "送出 " + voiceChatBean.content
                    Glide.with(context).load(voiceChatBean.imageUrl)
                        .into(binding.giftImageView)
                    binding.showGiftAnimatorLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(anim: Animation) {
                    this@VideoMessageActivity.hideGiftAnimator(binding.showGiftAnimatorLayout)
                }

                override fun onAnimationRepeat(anim: Animation) {
                }

            })
        }
        // Slides a visible banner out to the right over 500 ms; its end starts the slide-in, so a
        // new gift replaces an old one in sequence.
        val animation2 = TranslateAnimation(
            0f,
            1.0f * binding.outermostLayout.width,
            0.0f,
            0.0f
        ).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {
                }

                override fun onAnimationEnd(anim: Animation) {
                    //旧礼物移出后再展示新礼物
                    binding.showGiftAnimatorLayout.startAnimation(animation)
                }

                override fun onAnimationRepeat(anim: Animation) {
                }
            })
        }
        if (binding.showGiftAnimatorLayout.visibility == View.VISIBLE) {
            binding.showGiftAnimatorLayout.startAnimation(animation2)
        } else {
            binding.showGiftAnimatorLayout.startAnimation(animation)
        }
    }


    /**
     * Shares mTimer and tryTime with showGiftAnimator and is called when the slide-in ends.
     */
    fun hideGiftAnimator(view: View) {
        mTimer?.cancel()
        mTimer = null

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {
                }

                override fun onAnimationEnd(anim: Animation) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(anim: Animation) {
                }
            })
        }

        // Ticks every 1000 ms starting at once and counts on the UI thread: ticks at 0, 1, 2 and 3
        // s bring tryTime to 4, so the 500 ms fade starts about 3 s after the slide-in and the
        // view is set GONE when it ends.
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    tryTime++
                    if (tryTime > 3) {
                        view.startAnimation(alphaAnimation)
                        mTimer?.cancel()
                        mTimer = null
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * 销毁视频页面
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("===mzw===", "视频页面被杀死了......")
        // Cancelling the timer stops ticks from posting banner work to this finished activity; the
        // view model timer is stopped and the EventBus subscription is removed.
        mTimer?.cancel()
        mTimer = null
        ActivityUtils.finishActivity(VideoMessageActivity::class.java)
        mViewModel.stopTimeCount()
        EventBus.getDefault().unregister(this@VideoMessageActivity)
    }
}
