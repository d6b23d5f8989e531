/*
 * Handles password-login results on a lock screen. It follows the same steps as LauncherActivity's
 * observer but is registered in initObserver. On code 200 it stores the token in memory, MMKV and
 * DataStore, passes the IM signature to LoginViewModel and keeps the full response in
 * MiChatApplication.userInfo. It then routes by sex alone, with no check of account status. Any
 * other code shows the server message and stays on this screen.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityLockBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LockActivity : BaseVBActivity<ActivityLockBinding>() {
    private val mLoginViewModel: LoginViewModel by viewModels()
    private val mPwdViewModel: LoginPwdViewModel by viewModels()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
    }

    override fun initObserver() {
        super.initObserver()
        // Registered in initObserver, so results posted to pwdLoginInfo are handled only while
        // this activity is at least started.
        mPwdViewModel.pwdLoginInfo.observe(this){
            if (it != null && it.code == 200) {
                MiChatApplication.userToken = it.data.tokenInfo.tokenValue
                // The MMKV write is synchronous and is what LauncherActivity reads on the next
                // launch; the DataStore writes below run later in lifecycleScope.
                MMKVUtil.put("token",it.data.tokenInfo.tokenValue)
                lifecycleScope.launch {
                    DataStoreHelper.setUserToken(it.data.tokenInfo.tokenValue)
                    DataStoreHelper.setUserId(it.data.user_id)
                }
                MiChatApplication.userSig = it.data.user.txyimToken
                mLoginViewModel.setUserSig(it.data.user.txyimToken)
                MiChatApplication.userInfo = it
                if (it.data.user.sex == 3) {
                    LogUtil.d("===mzw===", "未登录 - 005")
                    // Unlike LauncherActivity, this intent sets no task flags, and this activity
                    // finishes separately afterwards.
                    MiChatApplication.mContext.startActivity(
                        Intent(MiChatApplication.mContext, LoginActivity::class.java)
                            .putExtra("resId", R.id.sexSelectFragment)
                    )
                    finish()
                } else {
                     // Any sex other than 3 goes straight to HomeActivity with a cleared task,
                     // because no status check is made here.
                     startActivity(Intent(this, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                     finish()
                }
            } else {
                // Every code except 200 ends here and shows msg, with no navigation.
                ToastUtils.showShortToast(this, it.msg)
            }

        }
    }
}
