/*
 * Startup screen that routes to HomeActivity or LoginActivity, forwarding any push payload found
 * in the launch intent. It observes mSysNotice: true starts initPermission, false shows the
 * agreement dialog, whose confirm stores acceptance and then starts initPermission. After a delay,
 * initPermission initializes MMKV, records a timestamp and checks the stored token. With a token
 * but no cached user it requests user info, and the userInfoTwo observer routes on that reply.
 * Delays keep the screen visible for at least 800 ms after onCreate when routing to home.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.viewModels
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityAppStartPagerBinding
import com.obtarel.michat.dialog.WelcomeAgreementDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.Data
import com.obtarel.michat.model.data.bean.TokenInfo
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class AppStartPagerActivity : BaseVBActivity<ActivityAppStartPagerBinding>() {

    private val mViewModel: ChatSquareViewModel by viewModels()

    val context: Context = this@AppStartPagerActivity

    var alertDialog: WelcomeAgreementDialog? = null

    private val mLoginViewModel: LoginViewModel by viewModels()
    /**
     * One-shot guard: initPermission sets it false, so repeated true emissions or a later dialog
     * confirm cannot schedule the startup routine twice.
     */
    private var permissionInitAllowed: Boolean = true
    private lateinit var mHandler: Handler

    /**
     * 极光推送相关
     */
    var jdata: String? = null

    /**
     * 启动页创建时间，用于计算跳转延迟
     */
    var onCreateTime = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Baseline for the 800 ms minimum display time used in both delay calculations.
        onCreateTime = System.currentTimeMillis()
        LogUtil.d("===tag===", this)
        setContentView(R.layout.activity_app_start_pager)
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        mHandler = Handler(Looper.getMainLooper())
        mGson = Gson()

        //极光推送相关
        if (intent.data != null) {
            // The intent data URI wins; the JMessageExtra extra is read only when jdata is still
            // null or empty.
            jdata = intent.data.toString()
        }
        if (TextUtils.isEmpty(jdata) && intent.extras != null) {
            jdata = intent.extras!!.getString("JMessageExtra")
        }


        mLoginViewModel.mSysNotice.observe(this) {
            if (it == true) {
                if (permissionInitAllowed) {
                    initPermission(1)
                }
            } else {
                // Prevents stacking a second dialog if mSysNotice emits false again while one is
                // visible.
                if (alertDialog != null && alertDialog!!.isShowing) {
                    return@observe
                }
                alertDialog = DialogHelper.createWelcomeAgreementDialog(this, object :
                    WelcomeAgreementDialog.DialogListener {
                    override fun onClickAgreement(pid: String) {
                        startActivity(
                            Intent(context, InAppHtmlActivity::class.java)
                                .putExtra("agreement_id", pid)
                        )
                    }

                    override fun onClickBtnSure() {
                        // If this makes mSysNotice emit true, both the observer and this callback
                        // reach initPermission; permissionInitAllowed lets only the first call
                        // run.
                        mLoginViewModel.setSysNotice(true)
                        alertDialog?.dismiss()
                        if (permissionInitAllowed) {
                            initPermission(2)
                        }
                    }

                    override fun onClickBtnClose() {
                        // Declining closes this screen without navigating anywhere.
                        finish()
                    }
                })
                alertDialog?.show()
            }
        }

        mViewModel.userInfoTwo.observe(this) {
            if (it?.code == 200) {
                // Wraps the returned user data with an empty TokenInfo and zero or empty fields,
                // so MiChatApplication.userInfo becomes non-null.
                val data:Data = Data(TokenInfo(false, "", "", "", 0, 0, "", 0, 0, ""),it.data,0,false)
                MiChatApplication.userInfo = UserInfo(0,data,0,"")

                var second = 0L
                val elapsedMillis = System.currentTimeMillis() - onCreateTime
                LogUtil.d("===tag===", " 时间差1:" + elapsedMillis)
                // Example: after 300 ms the jump waits 500 ms; after 1200 ms second stays 0 and
                // the jump is posted immediately.
                if (elapsedMillis < 800) {
                    second = 800 - elapsedMillis
                }
                mHandler.postDelayed({
                    startActivity<HomeActivity>("j_push_data" to jdata)
                    finish()
                }, second)
            } else {
                startActivity<LoginActivity>()
                finish()
            }
        }

    }

    private fun initPermission(from: Int) {
        permissionInitAllowed = false
        var second = 0L
        // With a cached user, 250 ms elapsed gives a 550 ms delay and over 800 ms gives 100 ms.
        // Without one it is 100 ms, because the user-info path pads the delay later in the
        // userInfoTwo observer.
        second = if (MiChatApplication.userInfo != null) {
            val elapsedMillis = System.currentTimeMillis() - onCreateTime
            if (elapsedMillis < 800) {
                800 - elapsedMillis
            } else {
                100L
            }
        } else {
            100L
        }

        mHandler.postDelayed({
            // MMKV is initialized here, once, before MMKVUtil is used below.
            if (MiChatApplication.rootDir == null) {
                MiChatApplication.rootDir = MMKV.initialize(this)
            }
            //记录时间,解锁使用
            MMKVUtil.put(
                "app_lock_current_time",
                DateUtils.getCurrentDateTime2()
            )

            val userToken = MMKVUtil.getString("token")
            // A non-empty token with a cached user goes straight to home; otherwise getUserInfo
            // runs and the userInfoTwo observer decides the route.
            if (userToken != null && userToken != "") {
                if (MiChatApplication.userInfo == null) {
                    mViewModel.getUserInfo(userToken, "1")
                } else {
                    startActivity<HomeActivity>("j_push_data" to jdata)
                    finish()
                }
            } else {
                startActivity<LoginActivity>()
                finish()
            }
        }, second)

    }

}
