/*
 * Shows the one-tap mobile login screen: an agreement checkbox, a line of clickable agreement
 * links, the masked phone number, and handling of the login result. The checkbox state makes a
 * round trip: the listener sends it to LoginViewModel, and the mobileCheckStatus observer writes
 * it back to the checkbox. A login result with code 200 is stored in the MiChatApplication fields,
 * in MMKV and in DataStoreHelper. The screen then moves on to sex selection or to HomeActivity.
 * initView must run before mDialog is read, because it is the only place mDialog is assigned.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentLoginMobileBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.hidePhoneNum
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.InAppHtmlActivity
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MobileLoginFragment : BaseVBFragment<FragmentLoginMobileBinding>() {
    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDialog: Dialog
    val mLoginViewModel by viewModels<LoginViewModel>()
    private val mPwdViewModel by viewModels<LoginPwdViewModel>()

    override fun initView() {
        super.initView()
        mDialog = DialogUtil.loadingDialog(requireContext())
        //点击验证码登陆
        mBinding.loginMobileOtherLogin.singleClick {
            // toCodeLogin is passed as a callback, so navigation happens only if checkMobileAgree
            // invokes it.
            mLoginViewModel.checkMobileAgree {
                toCodeLogin()
            }
        }
        //协议勾选
        mBinding.loginMobileAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            mLoginViewModel.setMobileArgumentStatus(isChecked)
        }

        // Character offsets used by the spans below: 2 to 13 is the first bracketed title, 15 to
        // 22 is 《咪聊用户协议》, and 24 to 29 is 《隐私政策》.
        val spanBuilder = SpannableString("同意《中国联通认证服务协议》和《咪聊用户协议》、《隐私政策》并授权知聊获取本机号码")
        //点击协议调整页面
        val clickableSpan1 = object : ClickableSpan() {
            // The three spans differ only in the agreement_id extra sent to InAppHtmlActivity and
            // in link color.
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, InAppHtmlActivity::class.java)
                        .putExtra("agreement_id", "3")
                )

            }

            // The override does not call super, so the default link color and underline are not
            // applied; only this color is set.
            override fun updateDrawState(ds: TextPaint) {
                with(ds) {
                    color = Color.parseColor("#F56285")
                }
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, InAppHtmlActivity::class.java)
                        .putExtra("agreement_id", "1")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                with(ds) {
                    color = Color.parseColor("#F56285")
                }
            }
        }
        val clickableSpan3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, InAppHtmlActivity::class.java)
                        .putExtra("agreement_id", "2")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                with(ds) {
                    color = Color.parseColor("#51A9BC")
                }
            }
        }
        // setSpan end offsets are exclusive, so 2..14 covers indices 2 through 13, which ends at
        // the closing 》 of the first title.
        spanBuilder
            .setSpan(
                clickableSpan1,
                2,
                14,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        spanBuilder
            .setSpan(
                clickableSpan2,
                15,
                23,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        spanBuilder
            .setSpan(
                clickableSpan3,
                24,
                30,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        //点击事件必须设置否则没有反应
        mBinding.loginMobileArgument.movementMethod = LinkMovementMethod.getInstance()
        mBinding.loginMobileArgument.text = spanBuilder
    }

    override fun initObserver() {
        super.initObserver()
        // The activity is the lifecycle owner here, so this observer is tied to the activity's
        // lifecycle rather than the fragment view's.
        mLoginViewModel.mobileCheckStatus.observe(requireActivity()) {
            // A null value leaves the checkbox unchanged but is still logged.
            it?.let {
                mBinding.loginMobileAgree.isChecked = it
            }
            LogUtil.e(it)
        }
        mPwdViewModel.pwdLoginState.observe(requireActivity()) {
        }
        mPwdViewModel.pwdLoginInfo.observe(requireActivity()) {
            // A null result fails this check too, and the else branch then shows a toast with a
            // null message.
            if (it?.code == 200) {
                val token = it.data.tokenInfo.tokenValue
                MiChatApplication.userId = it.data.user_id
                MiChatApplication.userToken = token
                MMKVUtil.put("token", token)
                //将必要数据，userToken、userId存入数据存储
                lifecycleScope.launch {
                    DataStoreHelper.setUserToken(token)
                    DataStoreHelper.setUserId(it.data.user_id)
                }
                MiChatApplication.userSig = it.data.user.txyimToken
                mLoginViewModel.setUserSig(it.data.user.txyimToken)
                MiChatApplication.userInfo = it
                //登陆成功 判断是否需要选择性别
                if (it.data.user.sex == 3) {
                    //需要选择性别
                    findNavController().navigate(R.id.action_mobileLoginFragment_to_sexSelectFragment)
                } else {
                    //跳转到主页
                    startActivity(
                        Intent(requireActivity(), HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
            } else {
                ToastUtils.showShortToast(requireContext(), it?.msg)
            }
        }
        mLoginViewModel.userPhone.observe(requireActivity()) {
            it?.let {
                // The phone number is shown only after hidePhoneNum transforms it; a null value
                // leaves the previous text in place.
                mBinding.loginMobilePhone.text = hidePhoneNum(6, it)
            }
        }
    }

    /**
     * 跳转到验证码登陆页面
     */
    fun toCodeLogin() {
        // view is null after onDestroyView, so a late callback does nothing instead of navigating.
        view?.let {
            Navigation.findNavController(it)
                .navigate(R.id.action_mobileLoginFragment_to_codeLoginFragment)
        }
    }
}
