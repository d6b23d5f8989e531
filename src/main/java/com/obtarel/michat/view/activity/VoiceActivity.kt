/*
 * Runs the screen of an ongoing voice call with one peer, whose profile arrives as JSON in the
 * "user_info" intent extra. The setup overrides wire the chat list, buttons, dialogs and the
 * LiveData observers of VoiceViewModel, and those observers turn server replies into UI changes:
 * the call timer, text and gift messages, the low-balance prompt and closing the screen. Call
 * control goes through MiChatApplication.sCall and its time counter; the reject button, the
 * empty-room check and the lock events each stop VoiceFloatingService, hang up and finish. Leaving
 * by back or home moves the call into a floating window when overlay permission allows, and
 * onResume asks that window to go away. A gift banner slides in, holds and fades, with
 * showGiftAnimator and hideGiftAnimator sharing mTimer and tryTime.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.adapters.VoiceChatAdapter
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityVoiceBinding
import com.obtarel.michat.dialog.ChatInputDialog
import com.obtarel.michat.dialog.GiftCountDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.VoiceChatBean
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.message.VoiceViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class VoiceActivity : BaseVBActivity<ActivityVoiceBinding>()  {
    private lateinit var mGiftDialog: GiftListDialog
    private lateinit var mGiftCountDialog: GiftCountDialog
    private lateinit var mChatInputDialog: ChatInputDialog
    /**
     * Built when the activity object is constructed, unlike the other dialogs, which initDialog
     * creates.
     */
    private val mVoiceChangerDialog = DialogHelper.createVoiceChangerDialog()
    private lateinit var mNotEnoughDialog: SelectSexDialog
    /**
     * Kept newest-first: index 0 is the latest message, which the reversed layout draws at the
     * bottom.
     */
    private val textMessageList: MutableList<VoiceChatBean> = ArrayList()
    private lateinit var mAdapter: VoiceChatAdapter
    private val mViewModel: VoiceViewModel by viewModels()
    /**
     * Read once when this activity object is constructed, so a later change to
     * MiChatApplication.mIsCallSponsor does not affect this screen.
     */
    private val mIsNeedDedection = MiChatApplication.mIsCallSponsor //发起人需要检测
    private var mIsClose = false
    /**
     * The last gift picked in the gift list; the sendGift observer builds the outgoing gift
     * message from it.
     */
    private var mGiftInfo: GiftInfo? = null
    private lateinit var mChatInfo: NoTokenUserInfo
    /**
     * Assigned only by the loginerInfo observer, which is why checkBalance tests isInitialized
     * before reading it.
     */
    private lateinit var loginerInfo: NoTokenUserInfo
    private var mLastMinutes: Int = 0
    private var mCurrentMinutes: Int = 0
    private var mTimer: Timer? = null
    /**
     * Counts one-second ticks of the gift hold timer; only showGiftAnimator resets it.
     */
    private var tryTime: Int = 0
    private val context: Context = this
    /**
     * Counts voiceTime updates seen while the room has no remote user; it is reset only in
     * initUserInfo, not when the peer is present.
     */
    var roomUserCount:Int=0
    override fun initView() {
        super.initView()
        mViewModel.init()
        StatusBarUtils.setStateBarTextColor(this, false)
        StatusBarUtils.setStatusBarTransparent(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAdapter = VoiceChatAdapter(R.layout.item_voice_chat)
        //如果是发起人则需要扣费
        if (mIsNeedDedection) {
            LogUtil.d("===mzw===", "去扣费...")
            mViewModel.checkCallVoice(mChatInfo.data.id.toString(), 2)
            mViewModel.getUserInfo(mChatInfo.data.id.toString())
            MiChatApplication.timing(mChatInfo.data.id.toString(), 2)
        }
        initRecyclerView()
        LogUtil.e("initView")
        customInitClick()
        customInitObserver()
    }

    override fun initData() {
        initUserInfo()
        // initChatInfo receives the parsed peer, so initUserInfo has to run first.
        mViewModel.initChatInfo(mChatInfo.data)
        mViewModel.initData()
        LogUtil.e("initData")
        // Without a token the caller's info is never fetched, loginerInfo stays uninitialized and
        // checkBalance never opens the dialog.
        MiChatApplication.userToken?.let {
            mViewModel.getLoginerInfo(it)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        // Reverse layout draws item 0 at the bottom, matching the newest-first order of
        // textMessageList.
        layoutManager.reverseLayout = true
        mBinding.voiceChat.adapter = mAdapter
        mBinding.voiceChat.layoutManager = layoutManager
    }

    private fun initUserInfo() {
        roomUserCount=0
        val userInfo = intent.getStringExtra("user_info")
        // A missing extra makes fromJson return null, which throws here because mChatInfo is a
        // non-null type.
        mChatInfo = mGson.fromJson(userInfo, NoTokenUserInfo::class.java)
        Glide.with(this).load(Constants.litiimgAvatarUrlFormat(mChatInfo.data.avatar))
            .transform(GlideCircleTransform()).into(mBinding.voiceAvatar)
    }
    /**
     * On API 23 and up the call moves to the background behind a floating window only with overlay
     * permission; without it the overlay settings page for this package opens and the screen
     * stays. Below API 23 no permission is needed.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                moveTaskToBack(true)
                showFloatingView()
            } else {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }
        }else{
            moveTaskToBack(true)
            showFloatingView()
        }
    }

    /**
     * Runs when the user leaves by home or recents; the task is already going to the background,
     * so this only adds the floating window or asks for the permission.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                showFloatingView()
            } else {
                ToastUtils.showShortToast(this,"请开启悬浮窗权限")
            }
        }else{
            showFloatingView()
        }
    }

    /**
     * Consumes the back key by returning true without calling super; when overlay permission is
     * missing it shows two toasts and opens the overlay settings page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        toast(
                            this,
                            "请开启咪聊悬浮窗权限"
                        )
                        ToastUtils.showShortToast(this,"请开启咪聊悬浮窗权限")
                        LogUtil.d("===mzw===","开启浮窗权限2.2:${Settings.canDrawOverlays(this)}")
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                        )
                    }
                }
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * When false, the next showFloatingView skips the floating window and sets it back to true; it
     * is cleared before opening the recharge page so leaving for that page opens no window.
     */
    var isOpenFloationg=true

    private fun customInitClick() {
        LogUtil.e("initClick")
        mBinding.apply {
            voiceBack.singleClick {
            }
            voiceCharge.singleClick {
                isOpenFloationg=false
                startActivity(Intent(this@VoiceActivity, MineRechargeActivity::class.java).putExtra("sign",1))
            }
            // it.isChecked is the toggle's checked state, passed straight on as the mute flag, and
            // below as the hands-free flag.
            voiceMute.singleClick {
                LogUtil.e(it.isChecked)
                MiChatApplication.sCall.setMicMute(it.isChecked)
            }
            voiceHandfree.singleClick {
                MiChatApplication.sCall.setHandsFree(it.isChecked)
            }
            voiceText.singleClick {
                mChatInputDialog.show()
            }
            voiceGift.singleClick {
                mGiftDialog.show(supportFragmentManager)
            }
            voiceBeauty.singleClick {
                mVoiceChangerDialog.show(supportFragmentManager)
            }
            // Stops the floating service, hangs up, stops the app-wide time count and finishes;
            // onDestroy repeats these calls.
            voiceReject.singleClick {
                mIsClose = true
                VoiceFloatingService.stopSelf()
                MiChatApplication.sCall.hangup()
                MiChatApplication.stopTimeCount()
                finish()
            }
        }
    }

    private fun customInitObserver() {
        super.initObserver()
        mViewModel.apply {
            // Each update with an empty remote-user set tests and then increments roomUserCount,
            // so the hang-up comes on the fifth empty update: counts 0, 1, 2 and 3 pass, and at 4
            // the test 4 > 3 holds. Empty updates need not be consecutive.
            voiceTime.observe(this@VoiceActivity) {
                val curRoomRemoteUserSet = MiChatApplication.sCall.curRoomRemoteUserSet
                // 房间内长时间没有对方时挂断
                if(curRoomRemoteUserSet.size<=0){
                    if(roomUserCount>3){
                        VoiceFloatingService.stopSelf()
                        MiChatApplication.sCall.hangup()
                        MiChatApplication.stopTimeCount()
                        finish()
                    }
                    roomUserCount+=1
                }
                mBinding.voiceTime.text = mViewModel.getShowTime(it)
            }
            textMessageList.observe(this@VoiceActivity) {
                LogUtil.d("===mzw===", "接收到消息${it}")
                LogUtil.d("===mzw===", "正在通话人${mChatInfo}")
                // Only gift messages carry both an image URL and a sender name; "我" marks a
                // message this user sent, so the banner shows the own avatar instead of the
                // peer's.
                if (it.imageUrl.isNotEmpty() && it.userName.isNotEmpty()) {
                    showGiftAnimator(it, if ("我"==it.userName) MiChatApplication.userInfo?.data?.user?.avatar else mChatInfo?.data?.avatar)
                }
                // Reverse, append, reverse puts the new item first: [C, B, A] becomes [A, B, C],
                // then [A, B, C, D], then [D, C, B, A].
                this@VoiceActivity.textMessageList.reverse()
                this@VoiceActivity.textMessageList.add(it)
                this@VoiceActivity.textMessageList.reverse()
                mAdapter.setList(this@VoiceActivity.textMessageList)
                LogUtil.e(it.toString())
            }

            sendGift.observe(this@VoiceActivity) {
                // Only a 200 reply sends the gift message to the peer; any other reply shows its
                // msg.
                if (it != null && it?.code == 200) {
                    var bean: CustomGiftBean? = null
                    // The !! on icon and name throw when no gift is stored or those fields are
                    // null; the catch leaves bean null, so nothing is sent or added.
                    try {
                        bean = CustomGiftBean(
                            4,
                            "app:gift",
                            mGiftInfo?.id.toString(),
                            mGiftInfo?.icon!!,
                            mGiftInfo?.name!!,
                            mGiftInfo?.price.toString()
                        )
                    } catch (e: Exception) {
                    }
                    if (bean != null) {
                        val gson = Gson()
                        // The gift goes as UTF-8 JSON bytes in a custom IM message addressed only
                        // to the peer's id, and a local copy under "我" is handed to addMessage.
                        val messageJson = gson.toJson(bean)
                        val messageData = messageJson.toByteArray(Charsets.UTF_8)
                        TXIMMessageUtil.sendCustomMessage(
                            this@VoiceActivity,
                            messageData,
                            mutableListOf(mChatInfo?.data?.id.toString())
                        )
                        val voiceChatBean = VoiceChatBean(
                            "我",
                            mGiftInfo?.name.toString(),
                            mGiftInfo?.icon.toString()
                        )
                        mViewModel.addMessage(voiceChatBean)
                    }
                } else {
                    ToastUtils.showShortToast(this@VoiceActivity, it.msg)
                }
            }
            canChat.observe(this@VoiceActivity) {
                // A null or non-200 reply to the call check closes the screen, and onDestroy then
                // ends the call.
                if (it == null || it.code != 200) {
                    finish()
                }
            }

            userInfo.observe(this@VoiceActivity) {
                if (it != null && it.code == 200) {
                    checkBalance()
                } else {
                    ToastUtils.showShortToast(this@VoiceActivity, it.msg)
                }
            }

            loginerInfo.observe(this@VoiceActivity) {
                if (it != null && it.code == 200) {
                    // Stored before checkBalance runs so its isInitialized test passes.
                    this@VoiceActivity.loginerInfo = it
                    checkBalance()
                } else {
                    ToastUtils.showShortToast(this@VoiceActivity, it.msg)
                }
            }
        }
    }

    /**
     * The balance counts both chatbi and profitChatbi. The dialog shows when it cannot cover four
     * units of audioPrice: with price 10 and wallet 35, 35 - 40 < 0 opens it. Both replies are
     * needed, so this runs when either arrives.
     */
    private fun checkBalance() {
        val user = mViewModel.userInfo.value ?: return
        // Returns until userInfo holds a 200 reply and loginerInfo has been stored.
        if (user.code != 200 || !::loginerInfo.isInitialized) return
        val wallet = user.data.chatbi + user.data.profitChatbi
        if (wallet - loginerInfo.data.audioPrice * 4 < 0) {
            mNotEnoughDialog.show()
        }
    }

    override fun initDialog() {
        super.initDialog()
        // Sent text goes to the peer as an IM text message and is added locally under "我" with an
        // empty image URL, which marks it as text rather than a gift.
        mChatInputDialog =
            DialogHelper.createChatInputDialog(this, object : ChatInputDialog.ChatInputListener {
                override fun onSendClick(content: String) {
                    TXIMMessageUtil.sendTextMessage(
                        this@VoiceActivity,
                        content,
                        mutableListOf(mChatInfo.data.id.toString())
                    )
                    LogUtil.d("===mzw===66666", content)
                    mViewModel.addMessage(VoiceChatBean("我", content, ""))
                }
            })
        mGiftDialog = DialogHelper.createGiftListDialog(this, object : GiftListDialog.GiftListener {
            override fun onClickListener(giftInfo: GiftInfo) {
                // Stored before the request so the sendGift observer can read the chosen gift when
                // the reply arrives.
                mGiftInfo = giftInfo
                mViewModel.sendGift(giftInfo.id, 1, mChatInfo.data.id)
            }
        })
        // This dereferences mGiftInfo with !!, so it is built only once a gift is selected.
        if (mGiftInfo != null) mGiftCountDialog =
            DialogHelper.createGiftCountDialog(this, mGiftInfo!!, object : GiftCountDialog.GiftCountListener {
                override fun onClick(giftInfo: GiftInfo, count: String) {

                }
            })
        mNotEnoughDialog = DialogHelper.createNotEnoughDialog(this, object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                // Confirming opens the recharge page with the floating window suppressed, the same
                // way as the voiceCharge button.
                if (confirm) {
                    isOpenFloationg=false
                    startActivity(Intent(this@VoiceActivity, MineRechargeActivity::class.java).putExtra("sign",1))
                }
            }
        })
    }

    /**
     * Hides or shows the gift, text and voice-changer buttons together; GONE also frees their
     * layout space.
     */
    private fun changeUI(isHide: Boolean) {
        mBinding.apply {
            if (isHide) {
                voiceGift.visibility = View.GONE
                voiceText.visibility = View.GONE
                voiceBeauty.visibility = View.GONE
            } else {
                voiceGift.visibility = View.VISIBLE
                voiceText.visibility = View.VISIBLE
                voiceBeauty.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen removes the floating window if its service is running.
        dismissFloatingView()
    }

    private fun dismissFloatingView(){
        if (VoiceFloatingService.isStart) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("action_dismiss_floating"))
        }
    }



    /**
     * Reuses a running VoiceFloatingService through a local broadcast, or starts it; either way
     * isOpenFloationg ends up true, so a false value skips just one call.
     */
    private fun showFloatingView() {
        if (isOpenFloationg) {
            if (VoiceFloatingService.isStart) {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("action_show_floating"))
            } else {
                startService(Intent(this, VoiceFloatingService::class.java))
            }
        }
        isOpenFloationg=true
    }

    /**
     * 礼物飞入效果
     */
    private fun showGiftAnimator(voiceChatBean: VoiceChatBean, avatarUrl: String?) {
        // Cancelling the pending hold timer and clearing tryTime lets a new gift restart the full
        // hold instead of fading early.
        mTimer?.cancel()
        mTimer = null
        tryTime = 0
        mBinding.showGiftAnimatorLayout.clearAnimation()
        // 礼物飘出来
        val slideInAnimation = TranslateAnimation(
            -1.0f * mBinding.outermostLayout.width,
            0f,
            0f,
            0f
        );
        slideInAnimation.duration = 500
        slideInAnimation.interpolator = AccelerateDecelerateInterpolator()
        // 开始时填充礼物信息，结束后延时隐藏
        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            // Content is filled when the slide-in starts, so a banner that first slid out keeps
            // the old gift until it is off screen.
            override fun onAnimationStart(animation: Animation?) {
                Glide.with(context)
                    .load(Constants.litiimgAvatarUrlFormat(avatarUrl)).transform(GlideCircleTransform()).into(mBinding.portraitImageView)
                mBinding.nameTextView.text = voiceChatBean.userName
                mBinding.contentTextView.text = "送出 ${voiceChatBean.content}"
                Glide.with(context).load(voiceChatBean.imageUrl).into(mBinding.giftImageView)
                mBinding.showGiftAnimatorLayout.visibility = View.VISIBLE;
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Once the banner is in place, hideGiftAnimator starts the hold and then the fade.
                hideGiftAnimator(mBinding.showGiftAnimatorLayout)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // 正在显示的礼物先向右飞出
        val slideOutAnimation = TranslateAnimation(
            0f,
            1.0f * mBinding.outermostLayout.width,
            0f,
            0f
        );
        slideOutAnimation.duration = 500
        slideOutAnimation.interpolator = AccelerateDecelerateInterpolator()
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.showGiftAnimatorLayout.startAnimation(slideInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        // A banner still on screen first leaves to the right, and its end listener starts the
        // slide-in; after a fade it is INVISIBLE, so the new one slides in at once.
        if (mBinding.showGiftAnimatorLayout.getVisibility() == View.VISIBLE) {
            mBinding.showGiftAnimatorLayout.startAnimation(slideOutAnimation)
        } else {
            mBinding.showGiftAnimatorLayout.startAnimation(slideInAnimation)
        }
    }

    /**
     * 礼物延时渐隐效果
     */
    fun hideGiftAnimator(view: View) {
        mTimer?.cancel()
        mTimer = null
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.setDuration(500)
        alphaAnimation.setInterpolator(LinearInterpolator())
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        // schedule with delay 0 and period 1000 runs at about 0, 1, 2 and 3 seconds; with tryTime
        // cleared by showGiftAnimator, those runs raise it to 1, 2, 3 and 4, and at 4 the fade
        // starts, so the banner holds about three seconds and fades over 500 ms to INVISIBLE.
        mTimer = Timer()
        val timer = mTimer
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Each run hops to the UI thread; a run queued by a timer that has since been
                    // replaced or cancelled finds mTimer changed and does nothing.
                    if (mTimer !== timer) return@runOnUiThread
                    tryTime += 1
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
     * Sticky delivery also hands over a matching event posted before this subscriber registered;
     * both event codes end the call the same way as the reject button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEventListener(event: MainThreadEvent) {
        when (event.what) {
            EventBusConfig.LOCK_JIE_SHOU -> {
                VoiceFloatingService.stopSelf()
                MiChatApplication.sCall.hangup()
                MiChatApplication.stopTimeCount()
                finish()
            }
            EventBusConfig.LOCK_QIANG_ZHI -> {
                VoiceFloatingService.stopSelf()
                MiChatApplication.sCall.hangup()
                MiChatApplication.stopTimeCount()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("===mzw===","语音页面被杀死了......")
        // Runs on every way out of the screen: cancels the banner timer, stops both time counters,
        // stops the floating service and hangs up, even when the reject button already did so.
        mTimer?.cancel()
        mTimer = null
        MiChatApplication.stopTimeCount()
        mViewModel.stopTimeCount()
        VoiceFloatingService.stopSelf()
        MiChatApplication.sCall.hangup()
    }
}
