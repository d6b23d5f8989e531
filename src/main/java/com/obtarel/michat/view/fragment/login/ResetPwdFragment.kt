/*
 * Runs a two-tap password reset on one text field. The first tap stores the entry after a length
 * check, and the second tap compares the repeat with it. On a match, the view model is asked to
 * change the password, either with phone and code or with the stored user token. A success on the
 * phone path loads user info, and the sex value in that info chooses the next screen. A success on
 * the token path returns to password login. Every load state goes to one shared handler.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import com.obtarel.michat.R
import com.obtarel.michat.databinding.FragmentLoginRestBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.viewmodel.login.ResetPwdViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetPwdFragment: BaseVBFragment<FragmentLoginRestBinding>() {
    private val mViewModel by viewModels<ResetPwdViewModel>()
    /**
     * Holds the first entry. While null, a tap is read as the first entry; once set, a tap is read
     * as the confirmation.
     */
    private var newPwd: String? = null
    private var phone: String? = null
    private var code: String? = null
    private var resCode: Int? = null
    private lateinit var loadingDialog: Dialog
    override fun initView() {
        super.initView()
        phone = arguments?.getString("phone")
        code = arguments?.getString("code")
        // getInt with a default never yields null, so resCode is -1 when the key is absent, and
        // only 2 selects the phone path.
        resCode = arguments?.getInt("res_code",-1)
        loadingDialog = DialogUtil.loadingDialog(context)
        mBinding.loginBack.singleClick {
            findNavController().navigateUp()
        }
        mBinding.loginPwdOk.singleClick {
            if (newPwd == null) {
                newPwd = mBinding.loginPwdResetEt.text.toString()
                // A first entry shorter than 6 characters shows a toast and keeps the screen
                // waiting for a first entry.
                if (newPwd!!.length < 6) {
                    ToastUtils.showShortToast(requireContext(), "密码不得低于六位")
                    newPwd = null
                    return@singleClick
                }
                newPwd = mBinding.loginPwdResetEt.text.toString()
                mBinding.loginPwdResetTitle.text = "请重新设置密码"
                // Clearing the field lets the same input take the confirmation.
                mBinding.loginPwdResetEt.setText(null)
            } else {
                val etString = mBinding.loginPwdResetEt.text.toString()
                if (newPwd == etString) {
                    // With resCode 2 and both phone and code present, modifyPwdWithMobile is
                    // called. With resCode -1, or with a missing phone or code, the token path
                    // runs instead.
                    if (resCode == 2 && phone != null && code != null) {
                        mViewModel.modifyPwdWithMobile(phone!!,code!!,etString)
                    }else {
                        viewLifecycleOwner.lifecycle.coroutineScope.launch {
                            // With no stored token nothing is sent and no message is shown.
                            DataStoreHelper.getUserToken()?.let {
                                mViewModel.modifyPwd(
                                    it,
                                    etString
                                )
                            }
                        }
                    }

                }else {
                    // newPwd stays set here, so the next tap compares against the first entry
                    // again.
                    ToastUtils.showShortToast(requireContext(), "密码与之前不匹配")
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.resetStatus.observe(viewLifecycleOwner){
            defaultObserver(it)
        }
        mViewModel.resetPwdInfo.observe(viewLifecycleOwner){
            it?.let {bean ->
                if (bean.code == 200) {
                    //直接获取用户信息
                    CoroutineScope(Dispatchers.IO).launch {
                        // The token is read off the main thread, and the success toast shows
                        // before this load finishes.
                        DataStoreHelper.getUserToken()?.let {
                            mViewModel.getUserInfo(it)
                        }
                    }
                    ToastUtils.showShortToast(context, "修改成功")
                }else {
                    ToastUtils.showShortToast(context, bean.msg)
                }
            }
        }
        mViewModel.userInfo.observe(viewLifecycleOwner){
            if (it != null && it.code == 200) {
                // Sex values 0 and 3 lead to sex selection, and any other value opens the home
                // screen.
                if (it.data.sex == 0 || it.data.sex == 3) {
                    findNavController().navigate(R.id.action_resetPwdFragment_to_sexSelectFragment)
                }else {
                    startActivity(Intent(requireActivity(),HomeActivity::class.java).apply {
                        // Starting a new task and clearing the old one removes the login screens
                        // from the back stack.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }else ToastUtils.showShortToast(context, "没有获取到用户信息，请重新登录")
        }
        mViewModel.userInfoStatus.observe(viewLifecycleOwner){
            defaultObserver(it)
        }
        mViewModel.modifyPwd.observe(viewLifecycleOwner){
            // Only the token path's result lands here, and a 200 code returns to the password
            // login screen.
            if (it != null && it.code == 200) {
                ToastUtils.showShortToast(requireContext(), "修改成功")
                findNavController().navigate(R.id.pwdLoginFragment)
            }else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        mViewModel.modifyStatus.observe(viewLifecycleOwner){
            defaultObserver(it)
        }

    }
    /**
     * Receives every LoadState from the three status streams.
     */
    private fun defaultObserver(state: LoadState) {
    }
}
