/*
 * Builds a screen's view binding by reflection from the subclass's generic argument, exposes a
 * Hilt component and view-model factory, then runs five init hooks in a fixed order. onCreate
 * registers with EventBus and a network callback, and onDestroy releases both. Sticky main-thread
 * events drive two flows. One is a forced logout that wipes stored credentials and reopens login.
 * The other is a queue of friend-online banners shown one at a time on a Handler timer;
 * mListEvent, friendOnlineNotificationView and mHandler hold its shared state. Media-picker
 * results are also turned into file paths.
 */
package com.obtarel.michat.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.obtarel.framework.topActivity
import com.obtarel.framework.ext.asImageFile
import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.MiChatNetworkUtils
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.liteav.model.ITRTCAVCall
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

/**
 * The Hilt activity component of every @AndroidEntryPoint screen lives here, so view models with
 * @Inject constructors come from Hilt's default view-model factory.
 */
open class BaseVBActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Created lazily so that `this` is fully built before the manager is made; generatedComponent
     * delegates to it.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt's factory serves view models with injected constructors
     * and falls back to the default for others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Assigned in onCreate by reflection; reading it earlier throws.
     */
    lateinit var mBinding: VB

    lateinit var mGson: Gson

    /**
     * Pending online events. A null value means no banner cycle is running, which onMessageEvent
     * uses to decide whether to start one.
     */
    private var mListEvent: MutableList<MainThreadEvent>? = null
    /**
     * Banner currently attached to the window content, or null when none is shown.
     */
    private var friendOnlineNotificationView: View? = null
    /**
     * Created with the activity on the main thread, so the posted banner timers run there;
     * onDestroy clears them.
     */
    private val mHandler = Handler()

    // 以下初始化回调由子类按需重写，在 onCreate 中依次调用
    open fun initData() {
    }

    open fun initView() {

    }

    open fun initDialog() {

    }

    open fun initObserver() {

    }

    open fun initClick() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("===mzw===", javaClass)
        mGson = Gson()
        // Works only when the concrete class directly extends this one with a binding argument, as
        // in `class X : BaseVBActivity<ActivityXBinding>()`; a subclass of X has a
        // non-parameterized superclass, and this cast throws outside the try.
        val parameterizedType =
            javaClass.genericSuperclass as ParameterizedType
        val bindingClass = parameterizedType.actualTypeArguments[0] as Class<*>
        var contentSet = false
        try {
            // Every generated view binding class has a static inflate(LayoutInflater), so it is
            // invoked with a null receiver.
            val inflateMethod = bindingClass
                .getDeclaredMethod("inflate", LayoutInflater::class.java)
            // Reading an unset lateinit mBinding throws, so the catch branch is where the binding
            // is actually inflated.
            try {
                LogUtil.d("===mzw===", "method:$inflateMethod")
                LogUtil.d("===mzw===", "mBinding:$mBinding")
            } catch (e: Exception) {
                // mBinding 尚未初始化时读取会抛异常，此时通过反射 inflate 创建
                mBinding =
                    (inflateMethod.invoke(null, layoutInflater) ?: throw java.lang.NullPointerException(
                        "null cannot be cast to non-null type VB of com.obtarel.michat.base.BaseVBActivity"
                    )) as VB
            }
            setContentView(mBinding.root)
            // After the content is set, exceptions from the init hooks are only printed; a failure
            // before this point is rethrown.
            contentSet = true

            // Subclasses can rely on this order: data, views, dialogs, observers, then click
            // listeners.
            initData()
            initView()
            initDialog()
            initObserver()
            initClick()

        } catch (e: Exception) {
            e.printStackTrace()
            if (!contentSet) throw e
        }

        // EventBus rejects a second registration of the same subscriber, hence the check. Because
        // onMessageEvent is sticky, registering also delivers the last posted MainThreadEvent
        // right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MiChatNetworkUtils.registerNetworkCallback(this)
    }

    /**
     * 判断App是否在前台显示
     *
     * @param context :上下文
     * @return true：前台；false：后台；
     */
    open fun isAppOnForeground(context: Context): Boolean {
        // Looks for this package's process among running processes and reports true only when its
        // importance is foreground; a null process list counts as background.
        val activityManager =
            context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.applicationContext.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName == packageName
                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }

    fun getMediaImages(data: Intent?): List<String> {
        val selectList = getMediaInfo(data)
        val result = ArrayList<String>(selectList.size)
        selectList.forEach {
            result.add(it.path)
        }
        var temp:String?
        val cleanResult = ArrayList<String>()
        result.forEach {
            temp = it
            if (it.startsWith("content://media")) {
                val uri = Uri.parse(it)
                temp = uri.asImageFile(this)?.path
            }
            temp?.also {
                cleanResult.add(it)
            }
        }
        return cleanResult
    }

    fun getMediaInfo(data: Intent?) : MutableList<LocalMedia>{
        // Unchecked cast of the picker's result list.
        return PictureSelector.obtainMultipleResult(data) as MutableList<LocalMedia>
    }

    /**
     * Every registered activity receives each event, so the logout work can run once per open
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MainThreadEvent) {
        if (event.what == EventBusConfig.CODE_NOT_LOGIN) {
            // Clears MMKV, the DataStore credentials and the in-memory session fields before
            // signing out of the call SDK.
            lifecycleScope.launch {
                MMKVUtil.clean()
                DataStoreHelper.setUserId(0)
                DataStoreHelper.setUserSig("")
                DataStoreHelper.setUserToken("")
                DataStoreHelper.setUserPwd("")
                DataStoreHelper.setUserPhone("")
                DataStoreHelper.setLockStatus(false)
                LoginUtil.loginOut()
                MiChatApplication.userId = null
                MiChatApplication.userSig = null
                MiChatApplication.userToken = null
                MiChatApplication.userInfo = null
                MiChatApplication.appLock = false
                // The call object is destroyed only after logout succeeds; an error is only
                // logged.
                MiChatApplication.sCall.logout(object : ITRTCAVCall.ActionCallBack {
                    override fun onSuccess() {
                        MiChatApplication.sCall.destroy()
                    }

                    override fun onError(code: Int, msg: String?) {
                        LogUtil.e("code:$code,msg:$msg")
                    }
                })
                VoiceFloatingService.stopSelf()
                // Class names are compared so that a second login screen is not stacked. The flags
                // then start a new task and clear the old one.
                if (LoginActivity::class.java.toString() != topActivity?.javaClass?.toString()) {
                    LogUtil.d("===mzw===", "未登录 - 001")
                    startActivity(
                        Intent(this@BaseVBActivity, LoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
            }
        } else if (event.what == EventBusConfig.SYSTEM_ACTION_TYPE_USER_ONLINE) {
            // Only fires while the app is in the foreground and the event carries a name. The
            // first event creates the queue and starts the show cycle; later events are just
            // appended for the running cycle to pick up.
            if (AppUtils.isAppForeground() && event.obj != null) {
                if (mListEvent == null) {
                    mListEvent = ArrayList()
                    mListEvent?.add(event)
                    friendOnlineNotificationViewShow()
                } else {
                    mListEvent?.add(event)
                }
            }
        } else if (event.what == EventBusConfig.SYSTEM_ACTION_TYPE_USER_ONLINE_CLOSE && mListEvent != null && friendOnlineNotificationView != null) {
            // Acts only while a banner cycle is running and a banner exists; it removes the banner
            // and drops the queue.
            val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
            loadAnimation.duration = 20
            friendOnlineNotificationView?.animation = loadAnimation
            val parent: ViewParent? = friendOnlineNotificationView?.parent
            if (null != parent) {
                (parent as ViewGroup).removeView(friendOnlineNotificationView)
            }
            Handler().removeCallbacksAndMessages(null)
            // Resetting to null lets the next online event start a fresh cycle.
            mListEvent = null
            friendOnlineNotificationView = null
        }
    }

    fun friendOnlineNotificationViewShow() {
        // Pops the head of the queue and overlays a banner on the window content. The display time
        // is 2000 ms when others are waiting and 3000 ms otherwise; for example, three queued
        // events give 2000 ms for the first.
        if (mListEvent != null && mListEvent?.size ?: 0 > 0) {
            val delayMillis: Long = if (mListEvent?.size ?: 0 > 1) 2000 else 3000
            val event = mListEvent?.get(0)
            mListEvent?.removeAt(0)
            val friendRequestWindow = LayoutInflater.from(this.applicationContext)
                .inflate(R.layout.friend_online_notification, null)
            friendOnlineNotificationView = friendRequestWindow
            val textView = friendRequestWindow.findViewById<TextView>(R.id.textView)
            textView.text =
                getString(R.string.user_online_notification_str, event?.obj?.toString())
            val layoutParam = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_in)
            friendRequestWindow.animation = loadAnimation
            friendRequestWindow.setPadding(10, 0, 10, 0)
            // addContentView places the banner over the existing layout instead of replacing it.
            this.window.addContentView(friendRequestWindow, layoutParam)

            // Taps are enabled only outside the call, start and login screens, when no call or
            // global alert dialog is showing, and when the extra phoneIsVis2 check passes;
            // otherwise the banner still shows but does nothing when tapped.
            if (this.javaClass.name != "com.obtarel.michat.view.activity.VideoMessageActivity" &&
                this.javaClass.name != "com.obtarel.michat.view.activity.VoiceActivity" &&
                this.javaClass.name != "com.obtarel.michat.view.activity.AppStartPagerActivity" &&
                this.javaClass.name != "com.obtarel.michat.view.activity.LoginActivity" &&
                DialogHelper.getCallDialog()?.isShowing != true &&
                MiChatApplication.mAlertDialog?.isShowing != true &&
                topActivity?.javaClass != VideoMessageActivity::class.java &&
                topActivity?.javaClass != VoiceActivity::class.java &&
                ActivityUtils.phoneIsVis2()
            ) {
                // A tap opens the chat with that user, removes the banner, cancels the pending
                // timer and discards the remaining queue.
                friendOnlineNotificationView?.setOnClickListener {
                    TXIMUtil.startChat(this@BaseVBActivity,event!!.userId,event?.obj?.toString())
                    val outAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
                    outAnimation.duration = 100
                    friendOnlineNotificationView?.animation = outAnimation
                    val parent: ViewParent? = friendOnlineNotificationView?.parent
                    if (null != parent) {
                        (parent as ViewGroup).removeView(friendOnlineNotificationView)
                    }
                    mHandler.removeCallbacksAndMessages(null)
                    mListEvent = null
                    friendOnlineNotificationView = null
                }
            }

            // When the timer fires, the banner is removed and the next event is shown, or the
            // queue is nulled to end the cycle.
            mHandler.postDelayed({
                friendOnlineNotificationView?.animation =
                    AnimationUtils.loadAnimation(this, R.anim.anim_top_out)
                val parent: ViewParent? = friendOnlineNotificationView?.parent
                if (null != parent) {
                    (parent as ViewGroup).removeView(friendOnlineNotificationView)
                    friendOnlineNotificationView = null
                }
                if (mListEvent?.size ?: 0 > 0) {
                    friendOnlineNotificationViewShow()
                } else {
                    mListEvent = null
                }
            }, delayMillis)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and clearing mHandler stop callbacks from reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        MiChatNetworkUtils.unregisterNetworkCallback(this)
        mHandler.removeCallbacksAndMessages(null)
    }
}
