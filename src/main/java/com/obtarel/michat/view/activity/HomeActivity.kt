/*
 * Hosts the signed-in home screen: it makes sure a user profile is loaded, then builds the
 * bottom-tab navigation and starts background sign-in work. initData either reuses the profile in
 * MiChatApplication.userInfo or asks the view model to fetch it with the stored token, and the
 * userInfoTwo observer calls loadView once that answer arrives. loadView applies the age lock, can
 * send the user to pick a sex, chooses the youth or standard tab graph, and reports device data.
 * When IM is logged out it signs in to IM and then to audio/video, and only after both succeed
 * does handleOpenClick act on the push payload read in onCreate.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.michat.R
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.api.MineService
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.FixFragmentNavigator
import com.obtarel.michat.databinding.ActivityHomeBinding
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.Data
import com.obtarel.michat.model.data.bean.TokenInfo
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.GaoDeLocationUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.Update
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.login.SexActivity
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFragment
import com.obtarel.michat.view.fragment.home.home.HomeFragment
import com.obtarel.michat.view.fragment.home.message.MessageFragment
import com.obtarel.michat.view.fragment.home.mine.MineFragment
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.model.ITRTCAVCall
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 首页Activity
 */
@AndroidEntryPoint
class HomeActivity : BaseVBActivity<ActivityHomeBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; exitAfterTwice
     * compares it against the current time.
     */
    private var exitTime = 0L
    private val mViewModel: ChatSquareViewModel by viewModels()
    /**
     * Assigned only in initNavigation or initNavigationYouth, and the tab listeners that use it
     * are installed by those same methods.
     */
    private lateinit var navController: NavController
    private val context: Context = this
    private var b001 = true
    private var b002 = true
    /**
     * True until the message tab is chosen, so only the first selection after arriving from
     * another tab sends the refresh broadcast. For example, home → message broadcasts, message →
     * message does not, and message → mine sets it back to true.
     */
    private var currentPositionBoolean = true
    /**
     * The "n_extras" object from the push payload, or null when there is none; handleOpenClick
     * reads it after the logins finish.
     */
    var nExtrasJson: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        // The payload arrives as JSON text, and the JSONObject constructor throws on malformed
        // text. optJSONObject gives null when "n_extras" is absent.
        val jPushData = intent.getStringExtra("j_push_data")
        if (!TextUtils.isEmpty(jPushData)) {
            nExtrasJson = JSONObject(jPushData).optJSONObject("n_extras")
        }
    }

    override fun initData() {
        super.initData()
        LogUtil.d("===mzw===", "MiChatApplication.userInfo： ${MiChatApplication.userInfo}")
        if (MiChatApplication.userInfo == null) {
            // Without a cached profile the stored token is the only way to reload it. The result
            // comes back through the userInfoTwo observer, which then calls loadView; a missing
            // token posts a not-logged-in event instead.
            val token = MMKVUtil.getString("token")
            if (token != null) {
                LogUtil.d("===mzw===", "=========使用token登录============")
                mViewModel.getUserInfo(token, "1")
            } else {
                EventBus.getDefault().post(MainThreadEvent(EventBusConfig.CODE_NOT_LOGIN, ""))
            }
        } else {
            loadView()
        }
    }

    fun loadView() {
        // Applies only when realAuth is 1 and age is below 18. The app is then locked in memory,
        // the lock time is stored, the lock flag is persisted, and addFacility is called on IO
        // with the token and user id.
        if (MiChatApplication.userInfo!!.data!!.user!!.realAuth == 1) {
            if (MiChatApplication.userInfo!!.data!!.user!!.age < 18) {
                LogUtil.d("===mzw===", "未成年.........")
                MiChatApplication.appLock = true
                MMKVUtil.put("app_lock_current_time", DateUtils.getCurrentDateTime2())
                CoroutineScope(Dispatchers.IO).launch {
                    DataStoreHelper.setLockStatus(true)
                    (MiChatApplication.userToken)?.let {
                        RetrofitFactory.instance.getService(HomeService::class.java)
                            .addFacility(
                                it,
                                "1",
                                MiChatApplication.userInfo?.data?.user?.id ?: 0,
                                1
                            )
                    }
                }
            }
        }
        // App-wide setup runs again when either the root directory was never set or the IM SDK has
        // no logged-in user.
        if (MiChatApplication.rootDir == null || TIMManager.getInstance()
                .loginUser == null
        ) {
            LogUtil.d("开始初始化...")
            (application as MiChatApplication).initAppData()
        }
        val userId = MiChatApplication.userInfo?.data?.user?.id?.toString()
        // Accounts that KeFuUtils recognises skip the sex check. Any other user whose sex is not 1
        // or 2 (for example 0 or null) is sent to SexActivity, and loadView stops here until
        // onActivityResult reloads the profile.
        if (!KeFuUtils.isKeFu(userId)) {
            //修改性别
            val userInfo = MiChatApplication.userInfo?.data?.user
            val sex = userInfo?.sex
            if (sex != 1 && sex != 2) {
                val intent = Intent(context, SexActivity::class.java)
                intent.putExtra("sign", 101)
                startActivityForResult(intent, 10003)
                return
            }
        }
        // Youth mode builds the reduced tab bar and returns, so device registration, the version
        // check, the red-packet check and the IM login below do not run in that mode.
        if (VerifyHelper.youthModeStatus) {
            initNavigationYouth()
            return
        }
        initNavigation()
        // The youthMode request with 0 is sent only when isChatAnswer is anything other than 1,
        // and only when a token is present.
        if (MiChatApplication.userInfo!!.data!!.user!!.isChatAnswer != 1) {
            CoroutineScope(Dispatchers.IO).launch {
                (MiChatApplication.userToken)?.let {
                    RetrofitFactory.instance.getService(MineService::class.java).youthMode(
                        it,
                        0
                    )
                }
            }
        }
        updateRegistrationID()
        updateAgentId()
        mViewModel.getUpdateVersion(1)
        mViewModel.checkReceiveRedpack(0)
        //开始登录IM
        val loginStatus = V2TIMManager.getInstance().loginStatus
        // The logging-in and logged-in states are only logged here.
        when (loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGINING -> {
                LogUtil.d("===mzw===", "登录状态:登录中")
            }

            V2TIMManager.V2TIM_STATUS_LOGINED -> {
                LogUtil.d("===mzw===", "登录状态:已登录")
            }
        }
        // Only a logged-out IM state starts the login chain, and that chain ends in
        // handleOpenClick. Any other state opens the push target right away.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            LogUtil.d("===mzw===", "登录状态:无登录")
            reLogin()
        } else {
            handleOpenClick()
        }
    }

    /**
     * Both fields count and cap calls of reLogin that are waiting for credentials. The counter
     * lives on the activity, so every call of reLogin draws from the same budget.
     */
    var imLoginCount = 0
    var imLoginMaxCount = 100
    /**
     * Signs in to IM with the stored user id and signature, then continues to ITRTClogin on
     * success.
     */
    fun reLogin() {
        LogUtil.d("开始登录IM和音视频...")
        imLoginCount++
        //开始登录IM
        if (MiChatApplication.userId == null || MiChatApplication.userId == 0 || MiChatApplication.userSig == null) {
            CoroutineScope(Dispatchers.IO).launch {
                MiChatApplication.userToken = DataStoreHelper.getUserToken()
                MiChatApplication.userId = DataStoreHelper.getUserId()
                MiChatApplication.userSig = DataStoreHelper.getUserSig()
                MiChatApplication.lockPwd = DataStoreHelper.getLockPwd()
                // Secrets are logged as "***" when set and as "null" when missing, so the log
                // shows only whether each value was loaded.
                LogUtil.e("lockPwd -> ${MiChatApplication.lockPwd?.let { "***" }}")
                LogUtil.e("userToken --> ${MiChatApplication.userToken?.let { "***" }}")
                LogUtil.e("userId --> ${MiChatApplication.userId}")
                LogUtil.e("userSig --> ${MiChatApplication.userSig?.let { "***" }}")
                Thread.sleep(1000L)
                if (imLoginCount <= imLoginMaxCount) {
                    withContext(Dispatchers.Main) {
                        reLogin()
                    }
                }
            }
        } else {
            LogUtil.d(
                "===mzw===",
                "用户IM登录: loginUser:" + V2TIMManager.getInstance()
                    .loginUser + ",userId: " + MiChatApplication.userId + ",userSig: " + MiChatApplication.userSig?.let { "***" }
            )
            LoginUtil.login(
                MiChatApplication.userId.toString(),
                MiChatApplication.userSig,
                object : LoginUtil.InitUserInfoListerner {
                    // An IM login failure is only logged; this path does not schedule another
                    // attempt.
                    override fun error(code: Int, msg: String) {
                        LogUtil.d(
                            "===mzw===",
                            "用户IM登录失败: code = $code , msg = $msg"
                        )
                    }

                    override fun success() {
                        LogUtil.e("IM userAvatar -> ${MiChatApplication.userInfo?.data?.user?.avatar}, userName -> ${MiChatApplication.userInfo?.data?.user?.username}")
                        // Pushes the current avatar and username to the IM profile. Its result is
                        // ignored, and the audio/video login goes ahead at once.
                        LoginUtil.initUserInfo(
                            MiChatApplication.userInfo?.data?.user?.avatar,
                            MiChatApplication.userInfo?.data?.user?.username,
                            object : LoginUtil.InitUserInfoListerner {
                                override fun error(code: Int, msg: String) {

                                }

                                override fun success() {
                                }
                            })
                        LogUtil.d("===mzw===", "用户IM登录成功")

                        //音视频登录
                        ITRTClogin()
                    }
                })
        }
    }

    /**
     * Signs in to the call component with the same user id and signature used for IM. On success
     * it initialises the call component and then handles the push target.
     */
    fun ITRTClogin() {
        LogUtil.d(
            "===mzw===",
            "音视频登录 userId: " + MiChatApplication.userId + " , userSig: " + MiChatApplication.userSig?.let { "***" }
        )
        //音视频登录
        MiChatApplication.sCall.login(
            "0".toInt(),
            MiChatApplication.userId.toString(), MiChatApplication.userSig,
            object : ITRTCAVCall.ActionCallBack {
                override fun onError(errCode: Int, errDesc: String?) {
                    LogUtil.d(
                        "===mzw===",
                        "音视频登陆失败: code = $errCode , msg = $errDesc"
                    )
                }

                override fun onSuccess() {
                    MiChatApplication.sCall.init()
                    LogUtil.d("===mzw===", "音视频登陆成功")

                    handleOpenClick()
                }
            })
    }

    fun handleOpenClick() {
        // optString returns an empty string for a missing key, so a chat opens only when
        // fromUserId is non-empty and page equals "MessageChatActivity". For example,
        // {"page":"MessageChatActivity","fromUserId":"42"} starts a chat with "42" and an empty
        // name.
        if (!TextUtils.isEmpty(nExtrasJson?.optString("fromUserId"))) {
            if ("MessageChatActivity" == nExtrasJson?.optString("page")) {
                val fromUserId = nExtrasJson?.optString("fromUserId")
                if (null != fromUserId) {
                    LogUtil.d("===mzw===", "跳转私聊页面。。。")
                    val fromUserName = nExtrasJson?.optString("fromUserName") ?: ""
                    TXIMUtil.startChat(this, fromUserId, fromUserName)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()

        //定位结果回调
        GaoDeLocationUtil.setOnClick {
            if (it == 0) {
                if (MiChatApplication.userId != null && MiChatApplication.userId != 0 && MiChatApplication.userSig != null) {
                    val locationInfo = MiChatApplication.locationInfo
                    // Longitude and latitude are copied only together with a non-empty province.
                    // Each later field is copied only when its own value is non-empty, so an empty
                    // city keeps the previous value.
                    if (!TextUtils.isEmpty(locationInfo?.province)) {
                        MiChatApplication.userInfo?.data?.user?.province =
                            locationInfo?.province!!
                        MiChatApplication.userInfo?.data?.user?.lng =
                            locationInfo?.longitude.toString()
                        MiChatApplication.userInfo?.data?.user?.lat =
                            locationInfo?.latitude.toString()
                    }
                    if (!TextUtils.isEmpty(locationInfo?.city)) {
                        MiChatApplication.userInfo?.data?.user?.city = locationInfo?.city!!
                    }
                    if (!TextUtils.isEmpty(locationInfo?.district)) {
                        MiChatApplication.userInfo?.data?.user?.area = locationInfo?.district!!
                    }
                    if (!TextUtils.isEmpty(locationInfo?.street)) {
                        MiChatApplication.userInfo?.data?.user?.address = locationInfo?.street!!
                    }
                    if (!TextUtils.isEmpty(locationInfo?.address)) {
                        MiChatApplication.userInfo?.data?.user?.completeAddress =
                            locationInfo?.address!!
                    }
                    mViewModel.updatePos()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        //获取App版本-更新版本
        mViewModel.updateVersion.observe(this, {
            LogUtil.d("===mzw===", "版本更新: ${it.data}")
            // Only a 200 response with data goes on to store the admin signature and hand the data
            // to Update.checkVersion.
            if (it == null)return@observe
            if (200 == it.code) {
                if (it.data != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreHelper.setAdminUserSig(it.data!!.adminSig)
                    }
                    Update.checkVersion(this, it.data)
                }
            }
        })

        //查询是否领取过新人红包
        mViewModel.checkReceiveRedpackInfo.observe(this, {
            if (it != null && it.code == 200) {
                // The data field is turned into text and parsed as a Boolean, so only "true" (in
                // any letter case) claims the packet and shows the dialog with its count. A 200
                // answer with false does nothing, and any other response shows its message.
                val bool = it.data.toString().toBoolean()
                if (bool) {
                    //领取新人红包
                    mViewModel.receiveRedpack()
                    //弹领取成功dialog
                    DialogHelper.createNewPersonDialog(
                        this,
                        it.count.toString(),
                        object : CallDialog.OnCallListener {
                            override fun onCallListener() {
                            }
                        }).show()
                }
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        })

        //领取新人红包
        mViewModel.receiveRedpack.observe(this, {
            // A successful claim is silent, and anything else shows the server message, which can
            // be null.
            if (it != null && 200 == it.code) return@observe
            ToastUtils.showShortToast(this, it?.msg)
        })


        mViewModel.userInfoTwo.observe(this, {
            if (it != null && it.code == 200) {
                // Only the user object comes from the response; the token fields and ids are
                // filled with zeros and empty strings. Code that reads tokenInfo from userInfo
                // after this point sees those values.
                MiChatApplication.userInfo = UserInfo(
                    0,
                    Data(
                        tokenInfo = TokenInfo(false, "", "", "", 0, 0, "", 0, 0, ""),
                        user = it.data,
                        user_id = 0,
                        isNew = false
                    ),
                    0,
                    ""
                )
                loadView()
            }
        })

    }

    /**
     * Sends the push registration ID to the server only when the push SDK has issued one and a
     * user id is known.
     */
    private fun updateRegistrationID() {
        val registrationID = JPushInterface.getRegistrationID(this)
        if (!TextUtils.isEmpty(registrationID)) {
            if (MiChatApplication.userInfo?.data?.user?.id != null) {
                LogUtil.d("JPushReceiver", "更改设备mRegistrationID。。。")
                mViewModel.addFacility(
                    registrationID,
                    MiChatApplication.userInfo!!.data!!.user!!.id
                )
            }
        }
    }

    /**
     * 更新绑定的AgentId
     */
    fun updateAgentId() {
        // An agent id of 0 or less is skipped, and the request is also skipped when no token is
        // held.
        if (MiChatApplication.mAgentId > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                (MiChatApplication.userToken)?.let {
                    RetrofitFactory.instance.getService(MessageService::class.java)
                        .updateAgentId(
                            it,
                            MiChatApplication.mAgentId.toString()
                        )
                }
            }
        }
    }

    /**
     * 处理底部导航栏点击事件
     */
    private fun initNavigation() {
        // Shows the standard bar and hides the youth bar, so only one of the two carries the tab
        // listener.
        mBinding.bottomNavigationView.visibility = View.VISIBLE
        mBinding.bottomNavigationViewYouth.visibility = View.GONE
        val bottomNavigationView = mBinding.bottomNavigationView
        bottomNavigationView.itemIconTintList = null
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // The custom navigator must be added to the provider before the graph is built, because
        // initNavGraph creates every destination from it.
        val fixFragmentNavigator = FixFragmentNavigator(
            this,
            navHostFragment.childFragmentManager,
            navHostFragment.id
        )
        val navigatorProvider = navController.navigatorProvider
        navigatorProvider.addNavigator(fixFragmentNavigator)
        val graph = initNavGraph(navigatorProvider, fixFragmentNavigator)
        navController.graph = graph
        mBinding.bottomNavigationView.labelVisibilityMode =
            LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        // Binding links the menu to the controller, and the listener set next then replaces the
        // selection listener this installs. That is why the listener calls navigate itself.
        bottomNavigationView!!.setupWithNavController(navController)
        mBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (VerifyHelper.youthModeStatus && (item.itemId == R.id.homeFragment || item.itemId == R.id.messageFragment)) return@setOnNavigationItemSelectedListener false
            if (item.itemId == R.id.dynamicFragment) {
                GaoDeLocationUtil.init()
            }
            if (item.itemId == R.id.messageFragment && currentPositionBoolean) {
                currentPositionBoolean = false
                val intent = Intent("refreshing_the_message_list")
                sendBroadcast(intent)
            } else if (item.itemId != R.id.messageFragment) {
                currentPositionBoolean = true
            }
            //停止语音播放
            AudioPlayerInstance.stop()
            AudioPlaybackManager.getInstance().stopAudio()
            // Each selection sends a broadcast named after the chosen item id, after any playing
            // audio is stopped, and only then navigates.
            val intent = Intent("navigator_select_" + item.itemId)
            sendBroadcast(intent)
            navController.navigate(item.itemId)
            true
        }
    }

    /**
     * 处理底部导航栏点击事件- 青少年模式
     */
    private fun initNavigationYouth() {
        mBinding.bottomNavigationView.visibility = View.GONE
        mBinding.bottomNavigationViewYouth.visibility = View.VISIBLE
        val bottomNavigationView = mBinding.bottomNavigationViewYouth
        bottomNavigationView.itemIconTintList = null
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        val fixFragmentNavigator = FixFragmentNavigator(
            this,
            navHostFragment.childFragmentManager,
            navHostFragment.id
        )
        val navigatorProvider = navController.navigatorProvider
        navigatorProvider.addNavigator(fixFragmentNavigator)
        val graph = initNavGraph(navigatorProvider, fixFragmentNavigator)
        navController.graph = graph
        mBinding.bottomNavigationViewYouth.labelVisibilityMode =
            LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        bottomNavigationView!!.setupWithNavController(navController)
        mBinding.bottomNavigationViewYouth.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (VerifyHelper.youthModeStatus && (item.itemId == R.id.homeFragment || item.itemId == R.id.messageFragment)) return@setOnNavigationItemSelectedListener false
            if (item.itemId == R.id.dynamicFragment) {
                GaoDeLocationUtil.init()
            }
            if (item.itemId == R.id.messageFragment && currentPositionBoolean) {
                currentPositionBoolean = false
                val intent = Intent("refreshing_the_message_list")
                sendBroadcast(intent)
            } else if (item.itemId != R.id.messageFragment) {
                currentPositionBoolean = true
            }
            //停止语音播放
            AudioPlayerInstance.stop()
            AudioPlaybackManager.getInstance().stopAudio()
            val intent = Intent("navigator_select_" + item.itemId)
            sendBroadcast(intent)
            navController.navigate(item.itemId)
            true
        }
    }

    /**
     * Destination ids match the bottom menu item ids, which navigate(item.itemId) and the bar
     * binding both depend on. Youth mode has two tabs starting at the dynamic tab; otherwise there
     * are four tabs starting at home.
     */
    private fun initNavGraph(
        provider: NavigatorProvider,
        fragmentNavigator: FixFragmentNavigator,
    ): NavGraph {
        //创建导航图
        val graph = NavGraph(NavGraphNavigator(provider))
        if (VerifyHelper.youthModeStatus) {
            // 底部菜单1
            val dynamicDestination = fragmentNavigator.createDestination()
            dynamicDestination.id = R.id.dynamicFragment
            dynamicDestination.className = DynamicFragment::class.java.canonicalName
            graph.addDestination(dynamicDestination)

            // 底部菜单3
            val mineDestination = fragmentNavigator.createDestination()
            mineDestination.id = R.id.mineFragment
            mineDestination.className = MineFragment::class.java.canonicalName
            graph.addDestination(mineDestination)
            graph.startDestination = dynamicDestination.id
        } else {
            //首页
            val homeDestination = fragmentNavigator.createDestination()
            homeDestination.id = R.id.homeFragment
            homeDestination.className = HomeFragment::class.java.canonicalName
            graph.addDestination(homeDestination)

            // 底部菜单1
            val dynamicDestination = fragmentNavigator.createDestination()
            dynamicDestination.id = R.id.dynamicFragment
            dynamicDestination.className = DynamicFragment::class.java.canonicalName
            graph.addDestination(dynamicDestination)

            // 消息
            val messageDestination = fragmentNavigator.createDestination()
            messageDestination.id = R.id.messageFragment
            messageDestination.className = MessageFragment::class.java.canonicalName
            graph.addDestination(messageDestination)

            // 底部菜单3
            val mineDestination = fragmentNavigator.createDestination()
            mineDestination.id = R.id.mineFragment
            mineDestination.className = MineFragment::class.java.canonicalName
            graph.addDestination(mineDestination)
            graph.startDestination = homeDestination.id
        }
        return graph
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d(
            "===mzw===",
            "resultCode: $resultCode , requestCode: $requestCode"
        )
        // The result from SexActivity is handled whatever resultCode it carries. Clearing the
        // profile makes initData refetch it by token, and loadView then checks the sex again with
        // fresh data.
        if (requestCode == 10003) {
            MiChatApplication.userInfo = null
            initData()
        }
    }

    /**
     * super is not called, so the activity is not finished; the whole task goes to the background.
     */
    override fun onBackPressed() {
        //不退出，将任务移至后台
        moveTaskToBack(true)
    }

    /**
     * A second press within 2000 ms closes every activity. For example, a press at 10000 shows the
     * hint, and a press at 11500 (1500 ms later) closes everything.
     */
    private fun exitAfterTwice() {
        val time = System.currentTimeMillis()
        if (time - exitTime >= 2000) {
            ToastUtils.showShortToast(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Each location request code maps to its own broadcast with source 1 when the first
        // permission is granted. An empty result or a denial shows the permission dialog instead.
        if (requestCode == PermissionUtil.ACCESS_LOCATION_A) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendBroadcast(Intent("navigator_select_local_fragment_b").putExtra("source", 1))
            } else {
                //无定位权限
                PermissionUtil.showPermissionsDialog(this, getString(R.string.open_location_permissions))
            }
        } else if (requestCode == PermissionUtil.ACCESS_LOCATION_B) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendBroadcast(Intent("dynamic_near_fragment_a").putExtra("source", 1))
            } else {
                //无定位权限
                PermissionUtil.showPermissionsDialog(this, getString(R.string.open_location_permissions))
            }
        }
    }
}
