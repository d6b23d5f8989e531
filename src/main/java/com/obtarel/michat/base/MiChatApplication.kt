/*
 * Sets up the app process and keeps call, user and location state in companion fields shared
 * across the app. onCreate stores the static context and self references, then waits for
 * DataStoreHelper.getSysNotice() to emit true before initAppData starts the SDKs; initAppData runs
 * at most once. Outgoing calls go through call(). Incoming ones reach the TRTCAVCallListener set
 * up in initTencentVoice, which records the sponsor, call type and friendInfo and opens an answer
 * dialog. End-of-call events go through closeOther, and hangup does the same cleanup when this
 * side ends the call. isBackground is set to true on screen-off or a UI-hidden memory trim, and
 * set to false by the first resumed activity other than the start pager, which then reopens a
 * pending invitation or the running call screen.
 */
package com.obtarel.michat.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ServiceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bun.miitmdid.core.JLibrary
import com.danikula.videocache.HttpProxyCacheServer
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.obtarel.framework.getTopActivity
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.framework.ext.simpleOkHttpClient
import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.audio.ui.AudioRecordActivity
import com.obtarel.michat.base.getLockUntreated as getLockUntreatedTask
import com.obtarel.michat.dialog.VoiceStatusDialog
import com.obtarel.michat.dialog.EvaluateDialog
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.message.ConfigInfo
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MiChatNetworkUtils
import com.obtarel.michat.utils.SharePreferencesUtils
import com.obtarel.michat.utils.SoundPoolUtils
import com.obtarel.michat.utils.txim.CallActivity
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.utils.txim.VoiceUtils
import com.obtarel.michat.view.activity.AppStartPagerActivity
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.liteav.AVCallManager
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.trtc.TRTCCloud
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import com.wanjian.cockroach.Cockroach
import com.zlw.main.recorderlib.RecordManager

import dagger.hilt.android.HiltAndroidApp

import io.alterac.blurkit.BlurKit

import java.io.InputStream
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Hilt generates the Hilt_MiChatApplication base class. ITRTCAVCall.ActionCallBack lets this class
 * receive the result of the call-service login made in reLogin, through onError and onSuccess.
 */
@HiltAndroidApp
class MiChatApplication : Hilt_MiChatApplication(), ITRTCAVCall.ActionCallBack {

    /**
     * Created by hand in onCreate, not injected. evaluteTarget uses it to send the rating.
     */
    lateinit var loginRepository: LoginRepository

    /**
     * Cleared by the first initAppData run, so later true emissions of the agreement flag do not
     * start the SDKs a second time.
     */
    private var isExecute = true
    /**
     * Starts as true, so the first qualifying onActivityResumed counts as coming to the foreground
     * and runs notifyForeground.
     */
    var isBackground = true
    /**
     * Assigned only inside initAppData and then added to the process lifecycle there.
     */
    private lateinit var checkObserver: CheckObserver

    companion object {
        /**
         * These three lateinit fields are set in onCreate, except mWxApi, which is set in
         * registerToWx. Reading one before it is set throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
        lateinit var mWxApi: IWXAPI
        lateinit var mSelf: MiChatApplication

        //客服id
        val czkfId = "10193"
        val kfIdA = "12345"
        val kfIdB = "12346"
        val yuliuId = "23456"
        /**
         * Reset to -1 in every onCreate.
         */
        var mAgentId = -1

        /**
         * True from an accepted invitation until onUserEnter, closeOther or hangup.
         * onActivityResumed also requires it before reopening the answer dialog.
         */
        internal var isInviteding = false
        /**
         * backgroundShowDialog sets it to false. onActivityResumed reopens the incoming-call
         * dialog only while it is true, and nothing in this class sets it back.
         */
        internal var isDataReturn = true
        var isDomainNameA = true
        /**
         * Built lazily by getVideoCacheProxy and then reused.
         */
        var proxy: HttpProxyCacheServer? = null

        /**
         * Filled in onInvited only when the invitation has both a name and an avatar.
         * notifyForeground serialises it as the "user_info" extra. Gson writes "null" when it is
         * unset.
         */
        var friendInfo: NoTokenUserInfo? = null
        /**
         * Non-null only while a per-second call timer is scheduled. timing creates it and
         * stopTimeCount cancels it.
         */
        private var timer: Timer? = null

        /**
         * Looks up the shared TRTCAVCallImpl on every access, so mSelf must already be set.
         */
        val sCall: ITRTCAVCall
            get() = TRTCAVCallImpl.sharedInstance(mSelf)

        @JvmStatic
        fun getCall(): ITRTCAVCall {
            return sCall
        }

        /**
         * 0 means no call. notifyForeground treats 1 as voice and 2 as video, and
         * backgroundShowDialog gets callType == 1 as its isVoice flag.
         */
        var mCallType = 0

        var mCallSponsor: String? = null  // 当前呼叫用户
        /**
         * Set for both outgoing calls (call) and incoming calls (onInvited). The rating dialog
         * uses it as the target after the call. mCallSponsor, in contrast, is only set for
         * incoming calls.
         */
        var mCallTargetId: String? = null

        /**
         * Set to true by call() and to false by onInvited.
         */
        var mIsCallSponsor = false //是否为通话发起方

        // 每秒通话开始（第一秒为0）
        internal var voiceTime = 0

        /**
         * Both minute counters are reset to 0 together with voiceTime in stopTimeCount.
         */
        internal var mLastMinutes = 0
        internal var mCurrentMinutes = 0
        /**
         * Set to true by hangup and stopActivity. Nothing in this class sets it back to false.
         */
        var mIsClose = false

        var lockPwd: String? = null
        var appLock = false
        var configInfo: ConfigInfo? = null
        var userId: Int? = null
        var userToken: String? = null
        var userSig: String? = null
        var userInfo: UserInfo? = null

        /**
         * True once a call has been torn down by hangup or closeOther, false when a call starts.
         * notifyForeground reads it to run the reset once more on return to the foreground.
         */
        private var isCloseAnswerCallDialog = false //是否关闭拨打通话的dialog

        /**
         * Holds the MMKV root directory returned by MMKV.initialize. It is initialised only while
         * this is null.
         */
        var rootDir: String? = null

        var showFriendChatbi = false

        // 水印通话状态（本版本无处开启）；MIMEventListener 挂断上报成功后复位
        var isWaterMask = false
        var freeFlag = 0L
        var buiderAPi = ""


        /**
         * Assigned in initTencentCloud, so it is available only after initAppData has run.
         */
        lateinit var mTRTCCloud: TRTCCloud

        /**
         * The incoming-call dialog. onInvited, closeOther and hangup all dismiss it, and
         * backgroundShowDialog dismisses it before showing a new one.
         */
        var mAlertDialog: AlertDialog? = null

        @JvmStatic
        fun getAlertDialog(): AlertDialog? {
            return mAlertDialog
        }

        //高德地图
        lateinit var mLocationOption: AMapLocationClientOption
        /**
         * Created by initGaoDe. mLocationOption must be assigned before that, and both callers do
         * this.
         */
        var mLocationClient: AMapLocationClient? = null
        /**
         * After a successful fix this is that fix. After error 14 it keeps its previous value.
         * After any other error it becomes a new AMapLocation built from a fixed string.
         */
        var locationInfo: AMapLocation? = null

        @JvmField
        var warningTone = R.raw.michat_message_voice//通知音效

        //-----------------------通话相关--------------------------------------

        fun call(toId: String, callType: Int) {
            isCloseAnswerCallDialog = false
            isInviteding = false
            mCallTargetId = toId
            mIsCallSponsor = true
            if (userInfo?.data?.user?.username != null && userInfo?.data?.user?.avatar != null) {
                if (!getCall().call(
                        toId,
                        userInfo?.data?.user?.username,
                        userInfo?.data?.user?.avatar,
                        callType
                    )
                ) {
                    DialogHelper.dismissCallDialog()
                }
            } else {
                getCall().call(toId, callType)
            }
        }

        /**
         * Clears the stored video arguments, hangs up and stops the timer. With finishActivity
         * set, it also stops both floating services, finishes the call screens and opens the
         * rating dialog. That must happen before mCallTargetId is cleared below. The rest matches
         * closeOther, except that the ring tone is not stopped and CallActivity is not finished.
         */
        fun hangup(finishActivity: Boolean = false) {
            SharePreferencesUtils.putStringValue(mContext, "mVideoArgumentsName", "mVideoArgumentsKey", "")
            getCall().hangup()
            stopTimeCount()
            mIsClose = true
            if (finishActivity) {
                VoiceFloatingService.stopSelf()
                mContext.stopService(Intent(mContext, FloatingVideoService::class.java))
                if (ActivityUtils.isActivityExistsInStack(VideoMessageActivity::class.java)) {
                    ActivityUtils.finishActivity(VideoMessageActivity::class.java)
                }
                if (ActivityUtils.isActivityExistsInStack(VoiceActivity::class.java)) {
                    ActivityUtils.finishActivity(VoiceActivity::class.java)
                }
                mCallTargetId?.let {
                    mSelf.evaluteTarget(it)
                }
            }

            LogUtil.d("===mzw===", "重置状态0....")
            isInviteding = false
            isCloseAnswerCallDialog = true
            DialogHelper.dismissChatDialog()
            DialogHelper.dismissCallDialog()
            mAlertDialog?.dismiss()
            mCallSponsor = null
            mCallType = 0
            friendInfo = null
            mCallTargetId = null
        }

        /**
         * Starts at most one timer per call. A second call while the timer exists returns at once
         * and leaves voiceTime as it is. The task first runs after 1000 ms and then every 1000 ms
         * on the Timer's own thread.
         */
        fun timing(friendId: String, type: Int) {
            if (timer != null) return
            // 每秒通话开始（第一秒为0）
            voiceTime = 0
            if (timer == null) {
                timer = Timer()
                val task: TimerTask = CallTimerTask(friendId, type)
                timer!!.schedule(task, 1000, 1000)
            }
        }

        // 停止计时器
        fun stopTimeCount() {
            timer?.cancel()
            timer = null
            voiceTime = 0
            mLastMinutes = 0
            mCurrentMinutes = 0
        }

        @JvmStatic
        fun getVoiceTime(): Int {
            return voiceTime
        }

        @JvmStatic
        fun setVoiceTime(_voiceTime: Int) {
            voiceTime = _voiceTime
        }

        //--------------------------------------

        /**
         * 获取缓存代理
         */
        fun getVideoCacheProxy(context: Context): HttpProxyCacheServer? {
            return if (proxy == null) newProxy().also { proxy = it } else proxy
        }

        /**
         * Builds a new server on every call. getVideoCacheProxy is what keeps a single one.
         */
        fun newProxy() = HttpProxyCacheServer(mContext)
    }

    /**
     * Only static references and listeners are set up here. SDK setup waits until the agreement
     * flag stored in DataStoreHelper emits true. observeForever keeps observing for the whole
     * process, and every true emission calls initAppData, which runs only once.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtil.d("===mzw===", "MiChatApplication启动了...... ")
        mAgentId = -1
        showFriendChatbi = false
        // This value also becomes JPush's debug mode later, in initAppData.
        LogUtil.isDebug = false
        mSelf = this
        mContext = applicationContext
        loginRepository = LoginRepository()
        // Because the token starts as an empty string rather than null, the check in
        // getLockUntreated passes unless something else sets the token back to null.
        userToken = ""
        MiChatNetworkUtils.isConnected(this, NetworkStateCallback)
        // Registered before the agreement check, so screen-off moves to the background even before
        // initAppData.
        listenForScreenTurningOff()
        DataStoreHelper.getSysNotice().asLiveData().observeForever {
            LogUtil.d("===mzw===", "同意协议:$it")
            if (it != null && it) {
                initAppData()
            }
        }

    }

    /**
     * Sets isExecute to false first, so a repeat call returns at once. Location, lifecycle
     * observing, crash capture and activity callbacks come before the IM and call SDKs. The
     * top-level initAppData is launched on IO and is not awaited, so it runs alongside the rest of
     * this method.
     */
    fun initAppData() {
        if (!isExecute) return
        isExecute = false
        isInviteding = false
        LogUtil.d("===mzw===", "初始化。。。。。。。。。")
        MultiDex.install(this)
        // MMKV.initialize returns the root directory, and storing it here stops a second
        // initialisation.
        if (rootDir == null) run {
            rootDir = MMKV.initialize(this)
        }
        checkObserver = CheckObserver()
        //地图获取
        mLocationOption = AMapLocationClientOption()
        initGaoDe()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(checkObserver)


        install()
        // Foreground tracking starts only from this point. Activities resumed before the agreement
        // do not change isBackground.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        //高斯模糊
        BlurKit.init(this)
        CoroutineScope(Dispatchers.IO).launch { com.obtarel.michat.base.initAppData() }

        //微信注册
        registerToWx()

        initGlide()

        //im
        initTuikit()

        //腾讯云
        initTencentCloud()


        //音频通话
        initTencentVoice()
        initDialog()

        initDownload()

        initExceptionHandler()

        RecordManager.getInstance().init(this, true)

        //扫描
        ZXingLibrary.initDisplayOpinion(this)
        //极光通知
        JPushInterface.setDebugMode(LogUtil.isDebug)
        JPushInterface.init(this)

        //获取Oaid
        JLibrary.InitEntry(this)
    }

    /**
     * Creates a new location option and client, starts one location request and registers WeChat
     * again, all without the rest of initAppData.
     */
    fun initGaoDea() {
        //地图获取
        mLocationOption = AMapLocationClientOption()
        initGaoDe()
        registerToWx()
    }

    private fun initExceptionHandler() {
    }


    private fun initDialog() {
    }

    /**
     * Read and connect timeouts are 30_000 ms, which is 30 seconds each.
     */
    private fun initDownload() {
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()
        PRDownloader.initialize(applicationContext, config)
    }

    /**
     * Replaces Glide's default GlideUrl-to-InputStream loader, so remote images load through the
     * OkHttp client from simpleOkHttpClient.
     */
    private fun initGlide() {
        val okHttpClient = simpleOkHttpClient()

        Glide.get(this).registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }

    /**
     * New default TUIKit configs are set before TXIMUtil.initIm. The same im_sdk_app_id resource
     * is used later for the call-service login in reLogin.
     */
    private fun initTuikit() {
        //CustomFaceConfig 自定义表情
        //GeneralConfig 全局的一些配置
        val tuiKitConfigs = TUIKit.getConfigs()
        val sdkConfig = V2TIMSDKConfig()
        tuiKitConfigs.sdkConfig = sdkConfig
        tuiKitConfigs.customFaceConfig = CustomFaceConfig()
        tuiKitConfigs.generalConfig = GeneralConfig()

        TXIMUtil.initIm(this, resources.getInteger(R.integer.im_sdk_app_id))
    }

    /**
     * voiceTime is read before stopTimeCount zeroes it. The rating dialog appears only if the
     * timer got past 1: a call at voiceTime 5 is rated, while a call that never connected (0) is
     * not. Unlike hangup, this also finishes CallActivity.
     */
    private fun stopActivity() {
        SharePreferencesUtils.putStringValue(mContext, "mVideoArgumentsName", "mVideoArgumentsKey", "")
        if (voiceTime > 1) mCallTargetId?.let {
            mSelf.evaluteTarget(it)
        }
        stopTimeCount()
        mIsClose = true
        if (ActivityUtils.isActivityExistsInStack(VideoMessageActivity::class.java)) {
            ActivityUtils.finishActivity(VideoMessageActivity::class.java)
        }
        if (ActivityUtils.isActivityExistsInStack(VoiceActivity::class.java)) {
            ActivityUtils.finishActivity(VoiceActivity::class.java)
        }
        if (ActivityUtils.isActivityExistsInStack(CallActivity::class.java)) {
            ActivityUtils.finishActivity(CallActivity::class.java)
        }
        VoiceFloatingService.stopSelf()
        mContext.stopService(Intent(mContext, FloatingVideoService::class.java))
    }

    private var mVoiceDialog: VoiceStatusDialog? = null

    /**
     * A single listener covers every call event. Each event that ends a call goes through
     * closeOther, which also finishes the call screens.
     */
    private fun initTencentVoice() {
        AVCallManager.getInstance().setListener(object : TRTCAVCallListener {
            override fun onInvited(
                sponsor: String?,
                userName: String?,
                userAvatar: String?,
                userIdList: MutableList<String>?,
                isFromGroup: Boolean,
                callType: Int
            ) {
                LogUtil.d("===mzw===", "被邀请者回调, 是前台：" + isInviteding)
                // While an invitation is pending, further invitations are dropped. isInviteding is
                // cleared in onUserEnter, closeOther and hangup. friendInfo is only cleared for an
                // invitation that isn't dropped.
                if (isInviteding) return
                friendInfo = null
                // friendInfo is built only when the name and the avatar are both non-empty.
                // sponsor!!.toInt() requires the sponsor to be a numeric id. Every other UserData
                // field is filled with an empty string, zero or false.
                if (userName != null && userName.isNotEmpty() && userAvatar != null && userAvatar.isNotEmpty()) {
                    friendInfo = NoTokenUserInfo(
                        200,
                        UserData("", 0, "", "", "", 0, avatar = userAvatar, 0, 0, 0, "", "", id = sponsor!!.toInt(), "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", 0,
                            "", "", "", "", "", 0, "", "", "", 0, 0, 0f, 0, "", username = userName, "", 0, 0, false, "", 0L, "", 0, 0),
                        1,
                        ""
                    )
                }
                LogUtil.d("===mzw===", "收到通话请求：$friendInfo")
                if (ActivityUtils.isActivityExistsInStack(AudioRecordActivity::class.java)) {
                    ActivityUtils.finishActivity(AudioRecordActivity::class.java)
                }
                // These fields are set only after the other dialogs are dismissed. They are what
                // closeOther, hangup and onActivityResumed read back later.
                isInviteding = true
                isCloseAnswerCallDialog = false
                mCallTargetId = sponsor
                mIsCallSponsor = false
                SoundPoolUtils.getInstance(mContext).isPerform = true
                LogUtil.e("===mzw===", "收到来自" + sponsor + "的通话请求, callType:$callType , sponsor: $sponsor")
                DialogHelper.dismissCallDialog()
                DialogHelper.dismissChatDialog()
                DialogHelper.dismissEvaluateDialog()
                mAlertDialog?.dismiss()
                mCallType = callType
                mCallSponsor = sponsor
                // Clears any stored video arguments so the new call does not pick up the previous
                // call's arguments.
                SharePreferencesUtils.putStringValue(mContext, "mVideoArgumentsName", "mVideoArgumentsKey", "")
                // callType 1 is passed as a voice call; any other value is shown as video.
                backgroundShowDialog(sponsor.toString(), callType == 1)
            }

            override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>?) {
            }

            // Clearing isInviteding here lets later invitations through again. The rest of the
            // join handling runs in the top-level onUserEnter on IO.
            override fun onUserEnter(userId: String?) {
                isInviteding = false
                closeCallMusic(0)
                LogUtil.e("用户${userId}同意进入通话")
                LogUtil.e("callType -< $mCallType")
                CoroutineScope(Dispatchers.IO).launch { this@MiChatApplication.onUserEnter(userId) }
            }

            override fun onUserLeave(userId: String?) {
                // Each ending event passes its own number to closeOther, and that number is only
                // written to the log.
                closeOther(2)
                LogUtil.e("===mzw===", "用户" + userId + "离开通话")
            }

            override fun onReject(userId: String?) {
                closeOther(3)
                ToastUtils.showShortToast(this@MiChatApplication, "用户正在忙线中")
            }

            override fun onNoResp(userId: String?) {
                closeOther(4)
                LogUtil.e("用户" + userId + "当前正忙，请稍后再拨")
                ToastUtils.showShortToast(this@MiChatApplication, "用户正在忙线中")
            }

            override fun onLineBusy(userId: String?) {
                closeOther(5)
                ToastUtils.showShortToast(this@MiChatApplication, "该用户占线中")
                LogUtil.e("a用户" + userId + "当前正在进行通话")
            }

            override fun onCallingCancel() {
                closeOther(6)
                LogUtil.d("===mzw===", "abc此次通话已取消")
                LogUtil.e("abc此次通话已取消")
            }

            // Of the events that end an unanswered call, only timeout asks the server for a
            // penalty; reject and no-response do not.
            override fun onCallingTimeout() {
                deductionMoney()
                closeOther(7)
                LogUtil.e("a通话超时未应答")
            }

            override fun onCallEnd() {
                LogUtil.d("===mzw===", "==============音视频通话结束====================")
                closeOther(8)
                LogUtil.e("abc此次通话已结束")
            }

            // Only -3318 also resets the call state through closeOther(1). The three camera codes
            // are forwarded as one EventBus event, and every code not listed shows the generic
            // busy-device toast.
            override fun onError(code: Int, msg: String?) {
                LogUtil.d("===mzw===哈哈哈", "onError  code: $code , msg: $msg")
                when (code) {
                    -3318 -> {
                        Toast.makeText(getTopActivity(), "对方已挂断", Toast.LENGTH_LONG).show()
                        closeOther(1)
                    }
                    EventBusConfig.ERR_CAMERA_START_FAIL, EventBusConfig.ERR_CAMERA_OCCUPY, EventBusConfig.ERR_CAMERA_SET_PARAM_FAIL -> EventBus.getDefault().post(MainThreadEvent(EventBusConfig.ERR_CAMERA_CODE))
                    -1317 -> Toast.makeText(getTopActivity(), "请打开咪聊麦克风权限", Toast.LENGTH_LONG).show()
                    -1314 -> Toast.makeText(getTopActivity(), "请打开咪聊摄像头权限", Toast.LENGTH_LONG).show()
                    else -> Toast.makeText(getTopActivity(), "摄像头或麦克风被占用", Toast.LENGTH_LONG).show()
                }
            }

            // The same change is published three ways: EventBus, a global broadcast and a local
            // broadcast, both broadcasts carrying the action "user_video_available_state".
            override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
                //发送eventbus
                EventBus.getDefault().post(MainThreadEvent(EventBusConfig.USER_VIDEO_AVAILABLE, userId, isVideoAvailable))
                //发送广播
                val intent = Intent("user_video_available_state").apply {
                    putExtra("userId", userId)
                    putExtra("isVideoAvailable", isVideoAvailable)
                }
                sendBroadcast(intent)
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
                LogUtil.e("用户" + userId + " 的视频画面是否拿到：" + isVideoAvailable)
            }

            override fun onUserAudioAvailable(userId: String?, isAudioAvailable: Boolean) {
                LogUtil.e("用户" + userId + "当前麦克风状态:" + isAudioAvailable)
            }

            override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>?) {
            }
        })
    }

    /**
     * i is only used in the log. stopActivity runs before mCallTargetId is cleared, because it
     * reads that field to open the rating dialog.
     */
    fun closeOther(i: Int) {
        LogUtil.d("===mzw===", "重置状态...." + i)
        isInviteding = false
        isCloseAnswerCallDialog = true
        DialogHelper.dismissChatDialog()
        DialogHelper.dismissCallDialog()
        mAlertDialog?.dismiss()
        closeCallMusic(6)
        stopActivity()
        mCallSponsor = null
        mCallType = 0
        friendInfo = null
        mCallTargetId = null
    }

    /**
     * Sets isDataReturn to false and dismisses any dialog already showing, then hands off to the
     * top-level suspend backgroundShowDialog on IO, with the arguments in a different order. The
     * resume path passes isBell false so the dialog reopens without ringing.
     */
    fun backgroundShowDialog(
        userId: String,
        isVoice: Boolean,
        isBell: Boolean = true, //是否响铃
        mmContext: Context = mContext,
    ) {
        isDataReturn = false
        if (mAlertDialog != null && mAlertDialog!!.isShowing) {
            mAlertDialog?.dismiss()
        }
        CoroutineScope(Dispatchers.IO).launch { backgroundShowDialog(userId, mmContext, isVoice, isBell) }
    }

    /**
     * i only appears in the log. The actual stop runs in the top-level closeCallMusic on IO.
     */
    internal fun closeCallMusic(i: Int) {
        LogUtil.d("===mzw===", "====停止音频===$i=======")
        launchOnIO { closeCallMusic() }
    }

    //-----------------------app用户相关-----------------------------------
    fun reLogin() {
        CoroutineScope(Dispatchers.IO).launch { reLoginAction() }
        if (TIMManager.getInstance().loginUser == null) {
            LoginUtil.login(userId.toString(), userSig, object : LoginUtil.InitUserInfoListerner {
                override fun error(code: Int, msg: String) {
                    LogUtil.d("===mzw===", "用户IM登录失败: code = $code , msg = $msg")
                }

                override fun success() {
                    LogUtil.e("IM userAvatar -> ${userInfo?.data?.user?.avatar}, userName -> ${userInfo?.data?.user?.username}")
                    LoginUtil.initUserInfo(userInfo?.data?.user?.avatar, userInfo?.data?.user?.username
                        , ReLoginSuccessListener())
                    LogUtil.d("===mzw===", "用户Im登录成功")
                    getCall().login(resources.getInteger(R.integer.im_sdk_app_id), userId.toString(), userSig, this@MiChatApplication)
                }

            })

        }
    }

    /**
     * Called when the call-service login from reLogin fails. It only logs the result.
     */
    override fun onError(code: Int, msg: String?) {
        LogUtil.d("===mzw===", "音视频登陆失败: code = $code , msg = $msg")
    }

    /**
     * getCall().init() runs only after the call-service login has succeeded.
     */
    override fun onSuccess() {
        getCall().init()
        LogUtil.d("===mzw===", "音视频登陆成功")
    }

    /** After a call: the rating dialog over the screen the call returns to; the stars go to /SysScore/submit. */
    fun evaluteTarget(targetId: String) {
        // The call type is read now, because hangup and closeOther set mCallType to 0 right after
        // calling this method.
        val type = mCallType
        // Takes the first activity in ActivityUtils' list that is not finishing and is not a call
        // screen. If that activity is not an AppCompatActivity, no dialog is shown.
        // launchWhenResumed waits until the activity is resumed.
        val activity = ActivityUtils.getActivityList().firstOrNull {
            !it.isFinishing && it !is VoiceActivity && it !is VideoMessageActivity
        } as? AppCompatActivity ?: return
        activity.lifecycleScope.launchWhenResumed {
            DialogHelper.createEvaluateDialog(activity, object : EvaluateDialog.RatingListener {
                override fun onSourceListener(source: Float) {
                    DialogHelper.dismissEvaluateDialog()
                    launchOnIO { loginRepository.messageSource(targetId, source.toDouble(), type) }
                }
            })
            DialogHelper.evaluateDialogShow(activity)
        }
    }

    /**
     * The receiver stays registered for the whole process. It acts only when the app is currently
     * in the foreground, so repeated screen-off events call notifyBackground just once.
     */
    fun listenForScreenTurningOff() {
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                //锁屏
                if (!isBackground) {
                    //在宿主app后台
                    isBackground = true
                    notifyBackground()
                }
            }

        }, intentFilter)
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN is 20, so higher levels such as TRIM_MEMORY_BACKGROUND (40) count as
     * going to the background too.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only trim levels at or above UI hidden count as going to the background, guarded the
        // same way as screen-off.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !isBackground) {
            //在宿主app后台
            isBackground = true
            notifyBackground()
        }
    }

    /**
     * Holds one MIMEventListener for the whole process, created together with this object.
     */
    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        private val mIMEventListener: IMEventListener = MIMEventListener(this@MiChatApplication)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtil.d("${activity.componentName.className} onCreated")
        }

        override fun onActivityStarted(activity: Activity) {
        }

        // The start pager never changes isBackground. On a switch to the foreground, the answer
        // dialog reopens without ringing, but only if the caller, the user info, a pending
        // invitation and a returned dialog are all present. Every resume clears all notifications.
        override fun onActivityResumed(activity: Activity) {
            if (AppStartPagerActivity::class.java.name != activity.componentName.className) {
                if (isBackground) {
                    //在宿主app前台
                    isBackground = false
                    notifyForeground()
                    if (mCallSponsor != null && userInfo != null && isInviteding && isDataReturn) {
                        mAlertDialog?.dismiss()
                        LogUtil.d("===mzw===", " 有来电 开启窗口..........")
                        backgroundShowDialog(mCallSponsor.toString(), mCallType == 1, false)
                    }
                }
            }
            //进入前后台取消通知
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            val mSoundPlay = SoundPoolUtils.getInstance(mContext).isPerform
        }

        // Adds the same listener object to TUIKit each time any activity stops.
        override fun onActivityStopped(activity: Activity) {
            TUIKit.addIMEventListener(mIMEventListener)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogUtil.d("${activity.componentName.className} onDestroyed")
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }

    /**
     * When the user is logged in and the last call was already torn down, closeOther(10) runs once
     * more. That sets mCallType to 0, so neither branch below runs. Otherwise, if the call room
     * still has remote users, the voice or video call screen comes back. FLAG_ACTIVITY_NEW_TASK is
     * needed because the activity is started from the Application context.
     */
    fun notifyForeground() {
        LogUtil.d("===mzw===", "============进入前台=================" + sCall.getCurRoomRemoteUserSet().size)
        getLockUntreated()
        if (userInfo != null) {
            if (isCloseAnswerCallDialog) {
                closeOther(10)
            }
            isCloseAnswerCallDialog = false
            if (mCallType == 1) {
                //语音
                ServiceUtils.isServiceRunning(VoiceFloatingService::class.java)
                if (sCall.getCurRoomRemoteUserSet().size > 0) {
                    val intent = Intent()
                    intent.putExtra("user_info", Gson().toJson(friendInfo))?.setClass(this, VoiceActivity::class.java)
                        ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    VoiceFloatingService.stopSelf()
                }
            } else if (mCallType == 2) {
                //视频
                val activityExistsInStack = ActivityUtils.isActivityExistsInStack(VideoMessageActivity::class.java)
                val serviceRunning = ServiceUtils.isServiceRunning(FloatingVideoService::class.java)
                LogUtil.d("===mzw===", "bb01: $activityExistsInStack , bb02 : $serviceRunning")
                if (!serviceRunning && sCall.getCurRoomRemoteUserSet().size > 0) {
                    val intent = Intent()
                    intent.putExtra("user_info", Gson().toJson(friendInfo))?.setClass(this, VideoMessageActivity::class.java)
                        ?.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(intent)
                } else if (serviceRunning && sCall.getCurRoomRemoteUserSet().size > 0) {
                    stopService(Intent(mContext, FloatingVideoService::class.java))
                    val intent = Intent()
                    intent.putExtra("user_info", Gson().toJson(friendInfo))?.setClass(this, VideoMessageActivity::class.java)
                        ?.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK)

                    startActivity(intent)
                }
            }

        }

    }

    /**
     * Dismisses the lock-invite dialog and posts a MainThreadEvent with code 202202 and an empty
     * payload for its subscribers.
     */
    fun notifyBackground() {
        LogUtil.d("===mzw===", "============进入后台=================")
        DialogHelper.createLockYaoQingDialogDismiss()
        EventBus.getDefault().post(MainThreadEvent(202202, ""))
    }

    /**
     * The query runs on IO through the top-level function, which is imported under a different
     * name so this method does not call itself.
     */
    fun getLockUntreated() {
        if (userId != null || userToken != null) {
            CoroutineScope(Dispatchers.IO).launch { getLockUntreatedTask() }
        }
    }

    /**
     * The user's fields are copied from the callback's location, not from locationInfo, whatever
     * the error code. Province, longitude and latitude are copied together, and only when the
     * province is non-empty. Each other field is copied only when it is non-empty. When userInfo
     * is null, nothing is copied.
     */
    private var mLocationListener = AMapLocationListener { location ->
        LogUtil.e("高德errcode -> ${location?.errorCode}")
        when (location!!.errorCode) {
            AMapLocation.LOCATION_SUCCESS -> {
                locationInfo = location!!
            }
            14 -> {
                //GPS 状态差
                ToastUtils.showShortToast(this, "GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试")
            }
            else -> {
                //定位失败
                locationInfo = AMapLocation("山东省")
            }
        }
        LogUtil.e("===mzw===", "高德->${locationInfo?.address}")
        if (!location.province.isNullOrEmpty()) {
            userInfo?.data?.user?.province = location.province!!
            userInfo?.data?.user?.lng = location.longitude!!.toString()
            userInfo?.data?.user?.lat = location.latitude!!.toString()
        }
        if (!location.city.isNullOrEmpty()) {
            userInfo?.data?.user?.city = location.city!!
        }
        if (!location.district.isNullOrEmpty()) {
            userInfo?.data?.user?.area = location.district!!
        }
        if (!location.street.isNullOrEmpty()) {
            userInfo?.data?.user?.address = location.street!!
        }
        if (!location.address.isNullOrEmpty()) {
            userInfo?.data?.user?.completeAddress = location.address!!
        }
    }

    /**
     * Requests a single high-accuracy fix with an address, so the listener fires once per
     * startLocation.
     */
    private fun initGaoDe() {
        LogUtil.d("===mzw===", "=======初始化高德========")
        mLocationClient = AMapLocationClient(applicationContext)
        LogUtil.e("高德初始化->")
        mLocationClient?.setLocationListener(mLocationListener)
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isOnceLocation = true
        mLocationOption.isNeedAddress = true
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    /**
     * WxRegisterReceiver is registered for the WeChat refresh action and stays registered for the
     * whole process.
     */
    private fun registerToWx() {
        LogUtil.d("初始化微信相关...")
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        mWxApi.registerApp("YOUR_WX_APP_ID")
        registerReceiver(WxRegisterReceiver(), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    private fun handleUncaughtException(thread: Thread, e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Android does not call onTerminate on production devices, so this cleanup runs only in
     * emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()
        mLocationClient?.onDestroy()
        LoginUtil.loginOut()
        Cockroach.uninstall()
        getCall().logout(TerminateCallBack())
    }

    /**
     * TencentCloudListener receives the shared TRTCCloud's callbacks.
     */
    private fun initTencentCloud() {
        mTRTCCloud = TRTCCloud.sharedInstance(applicationContext)
        mTRTCCloud.setListener(TencentCloudListener())
    }

    internal fun deductionMoney() {
        // mCallSponsor is set only in onInvited, so an outgoing call that times out returns here
        // and no penalty is requested.
        val callType = mCallType; val sponsor = mCallSponsor ?: return // closeOther clears both right after this call
        CoroutineScope(Dispatchers.IO).launch {
            VoiceUtils.deductionMoney(callType, sponsor)?.let { response ->
                response?.code?.let { code ->
                    if (200 == code) {
                        deductionMoney(response?.data ?: "0")
                    }

                }
            }
        }
    }

    /**
     * The toast is shown only when the server value is not the string "0", for example
     * "拒绝通话，惩罚5聊币" when the value is "5". It is shown on Main because Android shows toasts from
     * the main thread.
     */
    private suspend fun deductionMoney(chatCoin: Any?) {
        if ("0" != chatCoin) {
            withContext(Dispatchers.Main) {
                LogUtil.d("===mzw===", "========== 拒绝接听 ============")
                ToastUtils.showLongToast(this@MiChatApplication, "拒绝通话，惩罚" + chatCoin + "聊币")
            }
        }
    }

    /**
     * handlerException compares this value with the top activity's class string, such as "class
     * com.obtarel.michat.view.activity.VoiceActivity". "a" never matches such a string, so every
     * handled exception is reported unless something changes this field.
     */
    var activitPpage = "a"
    var myHandler: Handler = MyHandler()
    /**
     * Cockroach hands handled exceptions to handlerException. That method uploads the stack trace
     * on IO through reportHandledException and logs the exception through Timber and LogUtil. The
     * other three callbacks only log.
     */
    private fun install() {
        Cockroach.install(object : Cockroach.ExceptionHandler() {
            override fun handlerException(thread: Thread?, throwable: Throwable?) {
                throwable.takeIf { activitPpage.isNotEmpty() && activitPpage != (getTopActivity()?.javaClass?.toString() ?: "") }
                    ?.run {
                        val stackTraceString = Log.getStackTraceString(throwable)
                        CoroutineScope(Dispatchers.IO).launch { reportHandledException(this@MiChatApplication, stackTraceString) }
                    }
                Timber.e(throwable)
                LogUtil.e(
                    "AndroidRuntime",
                    "--->onUncaughtExceptionHappened:" + thread + "<---" + throwable
                )

            }

            protected override fun onUncaughtExceptionHappened(
                thread: Thread,
                throwable: Throwable?
            ) {
                LogUtil.e(
                    "AndroidRuntime",
                    "--->onUncaughtExceptionHappened:" + thread + "<---" + throwable
                )
            }

            protected override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()
            }

            protected override fun onMayBeBlackScreen(e: Throwable?) {
                val thread = Looper.getMainLooper().thread
                LogUtil.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---" + e)
            }
        })
    }
}
