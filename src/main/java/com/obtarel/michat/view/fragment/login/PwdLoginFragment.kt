/*
 * Runs the password login screen: it checks the account and password fields, then fetches an id
 * through DemoHelper's callback and passes the account, the MD5 of the password and that id to
 * LoginPwdViewModel.passwordLogin. The reply arrives through the pwdLoginInfo LiveData observed in
 * initObserver. On code 200 the token, phone, password, user id and signature are saved through
 * the view model and copied into MiChatApplication's static fields before moving on. A progress
 * dialog spans the request: initView creates it, the click shows it and the reply observer closes
 * it.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentLoginPwdBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.DemoHelper
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PwdLoginFragment : BaseVBFragment<FragmentLoginPwdBinding>() {

    private val mViewModel by viewModels<LoginPwdViewModel>()

    /**
     * Null until initView runs; the login click and the reply observer reach it with safe calls.
     */
    private var mProgressDialog: ProgressDialogUtil? = null

    override fun initView() {
        super.initView()
        mProgressDialog = ProgressDialogUtil(context, "请稍等")
        // A forgotten password goes to the code login screen with res_code set to 1.
        mBinding.loginPwdForget.singleClick {
            val bundle = Bundle()
            bundle.putInt("res_code", 1)
            findNavController().navigate(
                R.id.action_pwdLoginFragment_to_codeLoginFragment,
                bundle
            )
        }

        mBinding.loginPwdOk.singleClick {
            val account = mBinding.loginPwdAccount.text
            // The account counts as empty after trimming, so blanks alone fail; the password is
            // checked untrimmed.
            if (TextUtils.isEmpty(account?.trim())) {
                ToastUtils.showShortToast(requireContext(), requireContext().getString(R.string.account_null))
                return@singleClick
            } else if (TextUtils.isEmpty(mBinding.loginPwdPwd.text)) {
                ToastUtils.showShortToast(requireContext(), requireContext().getString(R.string.password_null))
                return@singleClick
            } else {
                // The keyboard is hidden only while the fragment has an activity, because
                // requireActivity would throw otherwise.
                if (activity != null) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }

            // Shown before the asynchronous id lookup; only the pwdLoginInfo observer closes it.
            mProgressDialog?.show()
            // 密码登录
            DemoHelper(object : DemoHelper.AppIdsUpdater {
                override fun OnIdsAvalid(ids: String) {
                    // The fields are read again when the callback fires, and the password is
                    // hashed on the client before sending.
                    mViewModel.passwordLogin(
                        mBinding.loginPwdAccount.text!!.trim().toString(),
                        MD5Utils.getMD5Password(mBinding.loginPwdPwd.text.toString()), ids
                    )
                }
            }).getOAID(context)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.pwdLoginState.observe(viewLifecycleOwner) {

        }

        mViewModel.pwdLoginInfo.observe(viewLifecycleOwner) {
            // Closed for every reply, whether the login succeeded or failed.
            mProgressDialog?.close()
            if (it != null && it.code == 200) {
                mViewModel.apply {
                    setUserToken(it.data.tokenInfo.tokenValue)
                    setUserPhone(it.data.user.phone.toString())
                    setUserPwd(it.data.user.pw.toString())
                    setUserId(it.data.user_id)
                    setUserSig(it.data.user.txyimToken)
                }

                MiChatApplication.userToken = it.data.tokenInfo.tokenValue
                MiChatApplication.userId = it.data.user_id
                MiChatApplication.userSig = it.data.user.txyimToken
                MiChatApplication.userInfo = it

                // A sex of 0 sends the user to sex selection first. Any other value opens
                // HomeActivity and finishes this activity, so Back does not come back to the login
                // screen.
                if (it.data.user.sex == 0) {
                    findNavController().navigate(R.id.action_pwdLoginFragment_to_sexSelectFragment)
                } else {
                    startActivity(Intent(requireActivity(),HomeActivity::class.java))
                    requireActivity().finish()
                }
            } else if (600 == it.code) {
                ToastUtils.showShortToast(requireContext(), it.msg)
            } else if (500 == it.code) {
                ToastUtils.showShortToast(requireContext(), it.msg)
            } else if (601 == it.code) {
                // Code 601 shows a blocking banned dialog. Codes 600, 500 and all other codes only
                // show the server message in a toast.
                DialogHelper.createBannedDialog(requireActivity(), "限制登录", it.msg).show()
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.includeBar.loginBack.singleClick {
            findNavController().navigateUp()
        }
        // Clears the title bar's loginPwd text each time the view is set up.
        mBinding.includeBar.loginPwd.setText(null)
    }
}
