/*
 * Hosts the main bottom-tab screen and drives the startup chain after launch. It builds the
 * navigation graph in code, with two tabs in youth mode and four otherwise. initData either asks
 * ChatSquareViewModel for the user by stored token, with the follow-up steps in the userInfoTwo
 * observer, or uses the cached MiChatApplication.userInfo directly. Both paths register the push
 * ID, request the update version once, and send users whose sex is neither 1 nor 2 (unless
 * KeFuUtils.isKeFu) to SexActivity; otherwise they check the new-user redpack once. IM login runs
 * first, then call-service login, and only then handleOpenClick opens any chat a push payload
 * asked for.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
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
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.audio.AudioPlaybackManager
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
import org.json.JSONObject

@AndroidEntryPoint
class HomeActivityBack : BaseVBActivity<ActivityHomeBinding>() {

    /**
     * Millisecond timestamp of the last back press counted by exitAfterTwice; starting at 0 means
     * the first press always shows the toast, because now minus 0 is far above 2000.
     */
    private var exitTime: Long = 0
    private lateinit var navController: NavController
    private val mViewModel: ChatSquareViewModel by viewModels()
    /**
     * Holds the activity itself; used for the JPush registration-ID lookup.
     */
    private val context: Context = this
    /**
     * One-shot flag shared by initData and the userInfoTwo observer; it is cleared before
     * getUpdateVersion(1), so the version request goes out at most once per activity instance.
     */
    private var versionRequested = true
    /**
     * One-shot flag for checkReceiveRedpack, shared by three callers that pass different
     * arguments: 0 from initData, 1 from the token-login observer and 2 after SexActivity returns.
     */
    private var redpackChecked = true

    /**
     * True while the message tab is not the current selection, so the refresh broadcast fires only
     * on the first selection of that tab after another tab.
     */
    private var currentPositionBoolean = true

    /**
     * The n_extras object from the j_push_data launch extra; null when that extra is absent, empty
     * or has no n_extras key. It is read by handleOpenClick.
     */
    var nExtrasJson: JSONObject? = null
    /**
     * Counts reLogin calls; nothing in this class resets it, so the retry cap covers the
     * activity's lifetime.
     */
    var imLoginCount = 0
    var imLoginMaxCount = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        // The extra is JSON text. Malformed text makes the JSONObject constructor throw here in
        // onCreate, and optJSONObject yields null when n_extras is missing.
        intent.getStringExtra("j_push_data")?.apply {
            if (!TextUtils.isEmpty(this)) {
                nExtrasJson = JSONObject(this).optJSONObject("n_extras")
            }
        }

        initNavigation()

    }

    override fun initData() {
        super.initData()

        // Re-runs application setup when the root directory was never set or the IM SDK reports no
        // logged-in user, for example after the process was recreated.
        if (MiChatApplication.rootDir == null || TIMManager.getInstance().loginUser == null) {
            LogUtil.d("开始初始化...")
            (application as MiChatApplication).initAppData()
        }

        if (MiChatApplication.userInfo == null) {
            // 判断当前是否有用户信息，通过token获取用户信息
            val token = MMKVUtil.getString("token")
            if (token != null) {
                LogUtil.d("===dev===", "=========使用token登录============")
                mViewModel.getUserInfo(token, "1")
            }
        } else {
            updateRegistrationID()
            updateAgentId()
            // The flag is cleared first, so the userInfoTwo observer will not request the version
            // a second time.
            if (versionRequested) {
                versionRequested = false
                LogUtil.d("===dev===", "获取更新版本信息 安卓平台===1====")
                mViewModel.getUpdateVersion(1)
            }
            // 未设置性别且不是客服时，跳转设置性别
            if (MiChatApplication.userInfo?.data?.user?.sex != 1 && MiChatApplication.userInfo?.data?.user?.sex != 2 && !KeFuUtils.isKeFu(
                    MiChatApplication.userInfo?.data?.user?.id?.toString()
                )
            ) {
                val intent = Intent(this, SexActivity::class.java)
                intent.putExtra("sign", 101)
                startActivityForResult(intent, 10003)
            } else {
                // 检查是否有新人红包待领取
                if (redpackChecked) {
                    redpackChecked = false
                    mViewModel.checkReceiveRedpack(0)
                }
            }
        }


        // The IM status decides the next step. Only LOGOUT starts the login chain, which ends in
        // handleOpenClick after call-service login; LOGINING or LOGINED opens the push target
        // immediately.
        val loginStatus = V2TIMManager.getInstance().loginStatus
        when (loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGOUT -> LogUtil.d(
                "===dev===", "登录状态:无登录"
            )

            V2TIMManager.V2TIM_STATUS_LOGINING -> LogUtil.d(
                "===dev===", "登录状态:登录中"
            )

            V2TIMManager.V2TIM_STATUS_LOGINED -> LogUtil.d("===dev===", "登录状态:已登录")
        }

        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            reLogin()
        } else {
            handleOpenClick()
        }

    }

    /**
     * If userId is null or 0, or userSig is null, it loads the credentials from DataStoreHelper on
     * an IO coroutine, waits a second and calls itself again on the main thread. Otherwise it logs
     * into IM and, on success, sets the profile and starts call-service login; an IM failure is
     * only logged and not retried.
     */
    fun reLogin() {
        LogUtil.d("开始登录IM和音视频...")
        imLoginCount++
        // 登录IM
        if (MiChatApplication.userId == null || MiChatApplication.userId == 0 || MiChatApplication.userSig == null) {
            CoroutineScope(Dispatchers.IO).launch {
                MiChatApplication.userToken = DataStoreHelper.getUserToken()
                MiChatApplication.userId = DataStoreHelper.getUserId()
                MiChatApplication.userSig = DataStoreHelper.getUserSig()
                MiChatApplication.lockPwd = DataStoreHelper.getLockPwd()

                LogUtil.e("userId --> ${MiChatApplication.userId}")
                Thread.sleep(1000L)
                // Cap trace: the 100th call raises the count to 100, which passes and schedules
                // call 101; that call raises it to 101 and stops, so at most 101 attempts run.
                if (imLoginCount <= imLoginMaxCount) {
                    withContext(Dispatchers.Main) {
                        reLogin()
                    }
                }
            }
        } else {
            LogUtil.d(
                "===dev===",
                "用户IM登录: loginUser:${V2TIMManager.getInstance().loginUser},userId: ${MiChatApplication.userId}"
            )
            LoginUtil.login(
                MiChatApplication.userId.toString(),
                MiChatApplication.userSig,
                object : LoginUtil.InitUserInfoListerner {
                    override fun success() {
                        LogUtil.e("IM userAvatar -> ${MiChatApplication.userInfo?.data?.user?.avatar}, userName -> ${MiChatApplication.userInfo?.data?.user?.username}")
                        // Pushes the cached avatar and username to the IM profile. Both callbacks
                        // are empty, so a failure here does not stop the chain.
                        LoginUtil.initUserInfo(
                            MiChatApplication.userInfo?.data?.user?.avatar,
                            MiChatApplication.userInfo?.data?.user?.username,
                            object : LoginUtil.InitUserInfoListerner {
                                override fun success() {}

                                override fun error(code: Int, msg: String) {}
                            })
                        LogUtil.d("===dev===", "用户IM登录成功")
                        // 音视频登录
                        ITRTClogin()
                    }

                    override fun error(code: Int, msg: String) {
                        LogUtil.d("===dev===", "用户IM登录失败: code = $code , msg = $msg")
                    }
                })
        }
    }

    /**
     * Logs into the call service with the cached userId and userSig. On success it initialises
     * sCall and then runs handleOpenClick, so on this path a push-driven chat opens only after
     * both logins; an error is only logged.
     */
    fun ITRTClogin() {
        // 登录音视频
        LogUtil.d(
            "===dev===",
            "音视频登录 userId: " + MiChatApplication.userId
        )
        MiChatApplication.sCall.login(
            // SDKAppID
            Integer.parseInt("0"),
            MiChatApplication.userId.toString(),
            MiChatApplication.userSig,
            object : ITRTCAVCall.ActionCallBack {
                override fun onSuccess() {
                    MiChatApplication.sCall.init()
                    LogUtil.d("===dev===", "音视频登陆成功")
                    handleOpenClick()
                }

                override fun onError(code: Int, msg: String) {
                    LogUtil.d("===dev===", "音视频登陆失败: code = $code , msg = $msg")
                }
            })
    }

    /**
     * Opens a private chat only when n_extras has a non-empty fromUserId and its page equals
     * MessageChatActivity; a missing fromUserName becomes an empty string.
     */
    fun handleOpenClick() {
        // 根据自定义字段判断跳转页面
        if (!TextUtils.isEmpty(nExtrasJson?.optString("fromUserId"))) {
            val page = nExtrasJson?.optString("page")
            if ("MessageChatActivity" == page) {
                nExtrasJson?.optString("fromUserId")?.let {
                    LogUtil.d("===dev===", "跳转私聊页面。。。")
                    TXIMUtil.startChat(
                        this, it, nExtrasJson?.optString("fromUserName") ?: ""
                    )
                }
            }
        }
    }

    /**
     * Installs the location callback again on every resume. It acts only when the code is 0 and
     * userId (non-zero) and userSig are present.
     */
    override fun onResume() {
        super.onResume()

        // 此处上传定位信息。。。
        GaoDeLocationUtil.setOnClick { code ->
            // 定位成功 更新用户位置数据
            if (code == 0 && MiChatApplication.userId != null && MiChatApplication.userId != 0 && MiChatApplication.userSig != null) {
                val bean = MiChatApplication.locationInfo
                // A non-empty province proves bean is non-null, so the forced unwraps in this
                // block cannot hit null. Longitude and latitude are copied only together with the
                // province.
                if (!TextUtils.isEmpty(bean?.province)) {
                    MiChatApplication.userInfo?.data?.user?.province = bean?.province!!
                    MiChatApplication.userInfo?.data?.user?.lng = bean?.longitude!!.toString()
                    MiChatApplication.userInfo?.data?.user?.lat = bean?.latitude!!.toString()
                }
                if (!TextUtils.isEmpty(bean?.city)) {
                    MiChatApplication.userInfo?.data?.user?.city = bean?.city!!
                }
                if (!TextUtils.isEmpty(bean?.district)) {
                    MiChatApplication.userInfo?.data?.user?.area = bean?.district!!
                }
                if (!TextUtils.isEmpty(bean?.street)) {
                    MiChatApplication.userInfo?.data?.user?.address = bean?.street!!
                }
                if (!TextUtils.isEmpty(bean?.address)) {
                    MiChatApplication.userInfo?.data?.user?.completeAddress = bean?.address!!
                }
                // Runs after any qualifying fix, even if no field was copied or the cached user is
                // null, because the assignments above are null-safe.
                mViewModel.updatePos()
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.updateVersion.observe(this) {
            // 获取版本更新信息
            LogUtil.d("===dev===", "版本更新: " + it.data)
            // Acts only on code 200 with non-null data. adminSig is saved on an IO coroutine
            // without waiting, while the update check runs at once.
            if (it != null && 200 == it.code && it.data != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    DataStoreHelper.setAdminUserSig(it.data.adminSig)
                }
                Update.checkVersion(this, it.data!!)
            }
        }
        // On code 200 it first re-checks sex and redirects with a toast if unset. Otherwise a data
        // value whose text reads true claims the redpack and shows the new-person dialog with
        // it.count. A null or non-200 reply shows the server message.
        mViewModel.checkReceiveRedpackInfo.observe(this) {
            if (it != null && 200 == it.code) {
                // 未设置性别且不是客服时，跳转设置性别
                if (MiChatApplication.userInfo?.data?.user?.sex != 1 && MiChatApplication.userInfo?.data?.user?.sex != 2 && !KeFuUtils.isKeFu(
                        MiChatApplication.userInfo?.data?.user?.id?.toString()
                    )
                ) {
                    LogUtil.d("===dev===", "进入首页 002")
                    val intent = Intent(this, SexActivity::class.java)
                    intent.putExtra("sign", 101)
                    ToastUtils.showShortToast(this, "请先设置性别")
                    startActivityForResult(intent, 10003)
                    return@observe
                }
                // 执行领取新人红包
                if (it.data.toString().toBoolean()) {
                    mViewModel.receiveRedpack()
                    // The dialog listener is empty, so the dialog only displays the count.
                    val callDialog = DialogHelper.createNewPersonDialog(
                        this,
                        it.count.toString(),
                        object : CallDialog.OnCallListener {
                            override fun onCallListener() {
                            }
                        })
                    callDialog.show()
                }
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
        // A successful claim needs no UI here; only a failure or null reply shows a toast.
        mViewModel.receiveRedpack.observe(this) {
            if (it != null && 200 == it.code) {
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
        // 获取token登录更新用户信息
        mViewModel.userInfoTwo.observe(this) {
            if (it != null && it.code == 200) {
                LogUtil.d("===dev===", "token登录返回数据" + it)
                if (it.data != null) {
                    // An agentId below 1 means the server has no agent recorded, so the locally
                    // held mAgentId is sent.
                    if (it.data.agentId < 1) {
                        updateAgentId()
                    }
                }
                if (versionRequested) {
                    versionRequested = false
                    mViewModel.getUpdateVersion(1)
                }
                // Wraps the returned user in a UserInfo whose other fields are zero, false or
                // empty, so later reads through data.user see the server data.
                MiChatApplication.userInfo = UserInfo(
                    0, Data(
                        TokenInfo(
                            false, "", "", "", 0, 0, "", 0, 0, ""
                        ),
                        it.data, 0, false
                    ), 0, ""
                )
                // 更新推送id
                updateRegistrationID()
                // 未设置性别且不是客服时，跳转设置性别
                if (MiChatApplication.userInfo?.data?.user?.sex != 1 && MiChatApplication.userInfo?.data?.user?.sex != 2 && !KeFuUtils.isKeFu(
                        MiChatApplication.userInfo?.data?.user?.id?.toString()
                    )
                ) {
                    LogUtil.d("===dev===", "进入首页 002")
                    val intent = Intent(this, SexActivity::class.java)
                    intent.putExtra("sign", 101)
                    ToastUtils.showShortToast(this, "请先设置性别")
                    startActivityForResult(intent, 10003)
                    return@observe
                }
                // 检查是否有新人红包待领取
                if (redpackChecked) {
                    redpackChecked = false
                    mViewModel.checkReceiveRedpack(1)
                }
            }
        }
    }

    /**
     * Sends the JPush registration ID with the cached user id. It is skipped when the ID is empty
     * or no user id is cached, and the forced unwraps are reached only after that null-safe check.
     */
    private fun updateRegistrationID() {
        var mRegistrationID = JPushInterface.getRegistrationID(context)
        if (!TextUtils.isEmpty(mRegistrationID)) {
            MiChatApplication.userInfo?.data?.user?.id?.let {
                LogUtil.d("JPushReceiver", "更改设备mRegistrationID。。。")
                mViewModel.addFacility(
                    mRegistrationID, MiChatApplication.userInfo!!.data!!.user!!.id!!
                )
            }
        }
    }

    /**
     * 更新用户经纪人数据
     */
    fun updateAgentId() {
        // Runs only for a positive mAgentId and a non-null userToken. The call runs on an IO
        // coroutine and its result is not read.
        if (MiChatApplication.mAgentId > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                val token = MiChatApplication.userToken
                if (token != null) {
                    RetrofitFactory.instance.getService(MessageService::class.java)
                        .updateAgentId(token, MiChatApplication.mAgentId.toString())
                }
            }
        }
    }

    private fun initNavigation() {
        (mBinding.bottomNavigationView).itemIconTintList = null
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.findNavController()
        // The custom navigator is registered before the graph is built, because initNavGraph
        // creates every destination from it.
        val fixFragmentNavigator = FixFragmentNavigator(this, navHostFragment.childFragmentManager, navHostFragment.id)
        navController.navigatorProvider.addNavigator(fixFragmentNavigator)
        navController.graph = initNavGraph(navController.navigatorProvider, fixFragmentNavigator)
        mBinding.bottomNavigationView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        mBinding.bottomNavigationView.setupWithNavController(navController)
        // Installed after setupWithNavController and so replaces its listener; tab switching goes
        // through the navigate call below. Returning false leaves the current tab selected.
        mBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            // 青少年模式下不能切换到首页和消息
            if (VerifyHelper.youthModeStatus && (item.itemId == R.id.homeFragment || item.itemId == R.id.messageFragment)) return@setOnNavigationItemSelectedListener false
            if (item.itemId == R.id.dynamicFragment) { // 初始化定位
                GaoDeLocationUtil.init()
            }
            // The refresh broadcast goes out only when entering the message tab; any other tab
            // re-arms it.
            if (item.itemId == R.id.messageFragment && currentPositionBoolean) {
                // 刷新消息列表
                currentPositionBoolean = false
                sendBroadcast(Intent("refreshing_the_message_list"))
            } else if (item.itemId != R.id.messageFragment) {
                // 未选中消息页面
                currentPositionBoolean = true
            }
            // Playback from both audio helpers is stopped before every switch so audio does not
            // carry over to the next tab.
            AudioPlayerInstance.stop()
            AudioPlaybackManager.getInstance().stopAudio()
            // The action ends with the numeric item id, so each tab's listener matches its own id.
            sendBroadcast(Intent("navigator_select_" + item.itemId))
            // Works because graph destination ids equal the menu item ids. In youth mode only
            // dynamic and mine exist, and the other two are blocked above.
            navController.navigate(item.itemId)
            return@setOnNavigationItemSelectedListener true
        }
        updateBadgeNumber(1)
    }

    /**
     * Youth mode gives dynamic and mine, starting on dynamic; otherwise home, dynamic, message and
     * mine, starting on home. The mode is read only when the graph is built, and each destination
     * names its fragment by canonical class name.
     */
    private fun initNavGraph(
        provider: NavigatorProvider, fragmentNavigator: FixFragmentNavigator
    ): NavGraph {
        val graph = NavGraph(NavGraphNavigator(provider))
        // 如果是青少年模式，直接展示动态界面
        if (VerifyHelper.youthModeStatus) {
            val destination = fragmentNavigator.createDestination().apply {
                id = R.id.dynamicFragment
                className = DynamicFragment::class.java.canonicalName
            }
            graph.addDestination(destination)

            val destination2 = fragmentNavigator.createDestination().apply {
                id = R.id.mineFragment
                className = MineFragment::class.java.canonicalName
            }
            graph.addDestination(destination2)
            graph.startDestination = destination.id
        } else {
            val destination = fragmentNavigator.createDestination().apply {
                id = R.id.homeFragment
                className = HomeFragment::class.java.canonicalName
            }
            graph.addDestination(destination)
            val destination2 = fragmentNavigator.createDestination().apply {
                id = R.id.dynamicFragment
                className = DynamicFragment::class.java.canonicalName
            }
            graph.addDestination(destination2)
            val destination3 = fragmentNavigator.createDestination().apply {
                id = R.id.messageFragment
                className = MessageFragment::class.java.canonicalName
            }
            graph.addDestination(destination3)
            val destination4 = fragmentNavigator.createDestination().apply {
                id = R.id.mineFragment
                className = MineFragment::class.java.canonicalName
            }
            graph.addDestination(destination4)
            graph.startDestination = destination.id
        }
        return graph
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("===dev===", "resultCode: $resultCode , requestCode: $requestCode")
        // The redirect checks the cached user, not the returned extra. SexActivity keeps reopening
        // until the cached sex becomes 1 or 2 or the user counts as KeFu.
        if (requestCode == 10003) {
            val sex = data?.getIntExtra("sex", 0) ?: 0
            // 未设置性别且不是客服时，跳转设置性别
            if (MiChatApplication.userInfo?.data?.user?.sex != 1 && MiChatApplication.userInfo?.data?.user?.sex != 2 && !KeFuUtils.isKeFu(
                    MiChatApplication.userInfo?.data?.user?.id?.toString()
                )
            ) {
                LogUtil.d("===dev===", "进入首页 003")
                val intent = Intent(this, SexActivity::class.java)
                intent.putExtra("sign", 101)
                startActivityForResult(intent, 10003)
                return
            }
            // 设置性别后刷新首页
            if (sex == 2) {
                sendBroadcast(Intent("update_ui_to_home_fragment"))
            }
            // 检查是否有新人红包待领取
            if (redpackChecked) {
                redpackChecked = false
                mViewModel.checkReceiveRedpack(2)
            }
        }
    }

    /**
     * Puts a fixed drawable back on each of the four tabs by menu item id.
     */
    private fun resetToDefaultIcon() {
        (mBinding.bottomNavigationView).menu.findItem(R.id.homeFragment)
            .setIcon(R.drawable.icon_sy)
        (mBinding.bottomNavigationView).menu.findItem(R.id.dynamicFragment)
            .setIcon(R.drawable.icon_dt_h)
        (mBinding.bottomNavigationView).menu.findItem(R.id.messageFragment)
            .setIcon(R.drawable.icon_yxx)
        (mBinding.bottomNavigationView).menu.findItem(R.id.mineFragment)
            .setIcon(R.drawable.icon_wd_h)
    }

    /**
     * Sends the task to the background without calling super, so the activity is kept rather than
     * finished.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * Two presses within 2000 ms close every activity. For example, a press at 10000 ms shows the
     * toast and stores 10000; a press at 11500 (gap 1500) finishes all; a press at 12500 (gap
     * 2500) only shows the toast again.
     */
    private fun exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) >= 2000) {
            ToastUtils.showShortToast(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    private fun updateBadgeNumber(int: Int) {
    }

    // 授权位置信息后的返回
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Each location request code leads to its own broadcast on success. An empty result array,
        // as from a cancelled request, counts as denied and shows the permission dialog.
        if (requestCode == PermissionUtil.ACCESS_LOCATION_A) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 申请成功
                sendBroadcast(
                    Intent(
                        "navigator_select_local_fragment_b"
                    ).putExtra("source", 1)
                )
            } else PermissionUtil.showPermissionsDialog(
                this, getString(R.string.open_location_permissions)
            )
        } else if (requestCode == PermissionUtil.ACCESS_LOCATION_B) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 申请成功
                sendBroadcast(
                    Intent("dynamic_near_fragment_a").putExtra("source", 1)
                )
            } else PermissionUtil.showPermissionsDialog(
                this, getString(R.string.open_location_permissions)
            )
        }
    }

}
