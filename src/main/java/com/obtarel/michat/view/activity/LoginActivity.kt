/*
 * Login activity that hosts a navigation graph and can open a destination passed in its launch
 * intent. initView calls the application's initGaoDea, makes the status bar transparent, and keeps
 * the NavController of the host fragment so that onCreate can navigate to the "resId" extra.
 */
package com.obtarel.michat.view.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.obtarel.michat.R
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityLoginBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.viewmodel.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : BaseVBActivity<ActivityLoginBinding>() {

    /**
     * Stays null until initView finds the host fragment. navigateTo does nothing while it is null.
     */
    private var navController: NavController? = null
    private lateinit var navHostFragment :NavHostFragment

    override fun initView() {
        super.initView()
        LogUtil.d("开始初始化高德...")
        (application as MiChatApplication).initGaoDea()
        StatusBarUtils.setStatusBarTransparent(this@LoginActivity)
        StatusBarUtils.setStateBarTextColor(this@LoginActivity, true)
        LogUtil.d("===mzw===", "获取电话权限。。。。。。。。")

        // The cast throws if no NavHostFragment is placed under navigation_login.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navigation_login) as NavHostFragment
        navController = navHostFragment.findNavController()


    }

    /**
     * Created on first access only, scoped to this activity.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation is skipped only when the intent or its extras are null; extras without
        // "resId" pass -1 on.
        intent?.extras?.getInt("resId", -1)?.apply {
            navigateTo(this)
        }
    }

    private fun navigateTo(resId: Int) {
        navController?.navigate(resId)
    }
}
