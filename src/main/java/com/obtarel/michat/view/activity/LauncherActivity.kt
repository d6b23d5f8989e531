/*
 * Splash screen that waits one second and then opens LoginActivity or HomeActivity, depending on
 * whether a "token" string is stored in MMKV. It also observes password-login results from
 * LoginPwdViewModel. On success it stores the token in MiChatApplication, MMKV and DataStore,
 * passes the IM signature to LoginViewModel, and routes by the user's sex and status. Whichever
 * route it takes, it finishes itself, except when it shows a failure toast.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityLauncherBinding
import com.obtarel.michat.dialog.LockDialog
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class LauncherActivity : BaseVBActivity<ActivityLauncherBinding>() {
    private val mLoginViewModel by viewModels<LoginViewModel>()
    private val mPwdViewModel by viewModels<LoginPwdViewModel>()
    /**
     * Bound to the main looper in initView; it must be assigned before initPermission posts to it,
     * or the lateinit access throws.
     */
    private lateinit var mHandler: Handler
    private var lockDialog:LockDialog?=null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        mHandler = Handler(Looper.getMainLooper())

        initPermission()
        mPwdViewModel.pwdLoginInfo.observe(this){
            if (it != null && it.code == 200) {
                // The token is kept in three places: the in-memory application field, MMKV written
                // at once (initPermission reads this key), and DataStore written asynchronously in
                // lifecycleScope, so the code below does not wait for those writes.
                MiChatApplication.userToken = it.data.tokenInfo.tokenValue
                MMKVUtil.put("token",it.data.tokenInfo.tokenValue)
               lifecycleScope.launch {
                   DataStoreHelper.setUserToken(it.data.tokenInfo.tokenValue)
                   DataStoreHelper.setUserId(it.data.user_id)
               }
                MiChatApplication.userSig = it.data.user.txyimToken
                mLoginViewModel.setUserSig(it.data.user.txyimToken)
                MiChatApplication.userInfo = it
                // Sex 3 reopens LoginActivity on sexSelectFragment through the "resId" extra.
                // Because it starts from the application context, NEW_TASK is set, and CLEAR_TASK
                // drops this task's back stack.
                if (it.data.user.sex == 3) {
                    LogUtil.d("===mzw===", "未登录 - 003")
                    MiChatApplication.mContext.startActivity(
                        Intent(MiChatApplication.mContext, LoginActivity::class.java)
                            .putExtra("resId", R.id.sexSelectFragment)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    finish()
                } else {
                    // Status 1 goes to HomeActivity with a cleared task; any other status keeps
                    // this screen and only shows a toast.
                    if (it.data.user.status == 1) {
                        startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        finish()
                    } else {
                        ToastUtils.showShortToast(this, "你账号已被封禁")
                    }
                }
            } else if (500 == it.code) {
                // Code 500 opens LoginActivity without finishing this activity and shows the
                // server message.
                LogUtil.d("===mzw===", "未登录 - 004")
                openActivity(LoginActivity::class.java)
                ToastUtils.showShortToast(this, it.msg)
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
    }

    private fun initPermission() {
        // Runs 1000 ms after initView on the main thread; both branches finish the activity, so
        // Back cannot return to the splash screen.
        mHandler.postDelayed({
            val token = MMKVUtil.getString("token")
            // A null value and an empty string are both treated as no stored token.
            if (token == null || token == "") {
                startActivity<LoginActivity>()
                finish()
            } else {
                startActivity<HomeActivity>()
                finish()
            }
        }, 1000)
    }

    override fun initDialog() {
        super.initDialog()
    }
}
