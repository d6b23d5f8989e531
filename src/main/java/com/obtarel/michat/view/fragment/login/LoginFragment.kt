/*
 * Runs the login screen, which offers one-tap carrier login through PhoneNumberAuthHelper, login
 * via AliLoginUtils or WeChat, and a link to mobile login. Setup order matters: initView calls
 * sdkInit before anything touches the auth helper, then pre-warms verification and wires the
 * result observers. A one-tap token flows from getLoginToken's listener into LoginCodeViewModel,
 * whose aKeyLogin result stores the session and opens HomeActivity. The MMKV key "AKeyLogin"
 * carries which screen to go to next; onResume reads it after the auth page closes. The fields
 * code and isLogin gate whether the one-tap path runs and whether a token is sent.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentLoginBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toastCustom
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.InAppHtmlActivity
import com.obtarel.michat.view.fragment.login.AKeyLogin.AppUtils
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel
import com.obtarel.michat.viewmodel.login.LoginPwdViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.obtarel.michat.zfbapi.AliLoginUtils
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mm.opensdk.modelmsg.SendAuth

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : BaseVBFragment<FragmentLoginBinding>() {
    /**
     * Scoped to the host activity, so sibling login fragments share the agreement-checkbox state
     * and the password-login result held here.
     */
    private val mLoginViewModel by activityViewModels<LoginViewModel>()
    private val mPwdViewModel by activityViewModels<LoginPwdViewModel>()
    //环境检测失败时为1
    private var code = 0
    /**
     * Fragment-scoped; it turns a one-tap token into a server login and exposes the reply as
     * aKeyLogin.
     */
    private val mViewModel: LoginCodeViewModel by viewModels()

    //管理SDK中登录的主要接口类
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Receives the checkEnvAvailable result; it is handed to getInstance in sdkInit, so
     * environment checks report here rather than to mTokenResultListener.
     */
    private var mCheckListener: TokenResultListener? = null
    /**
     * Assigned only in sdkInit; any helper call made before sdkInit runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    //为true时才用一键登录token请求登录
    private var isLogin = true


    /**
     * Asks for a single location fix before navigating, the same as the third-party login paths;
     * it does nothing if the fragment has no view.
     */
    fun toMobileLogin() {
        MiChatApplication.mLocationOption?.setOnceLocation(true)
        view?.let {
            Navigation.findNavController(it).navigate(R.id.action_loginFragment_to_mobileLoginFragment)
        }
    }

    override fun initView() {
        super.initView()

        //默认一键
        MMKVUtil.put("AKeyLogin", "0")
        // Must come before accelerateVerify and every other helper call, because it is what
        // assigns mPhoneNumberAuthHelper.
        sdkInit(
            "YOUR_AUTH_SDK_SECRET"
        )
        accelerateVerify(5000)
        // The dialog is shown when a one-tap attempt starts and closed by the observer below or by
        // the token listener.
        load = ProgressDialogUtil(context, "请稍等")
        // Observer is tied to the view lifecycle, so a recreated view registers only one.
        mViewModel.aKeyLogin.observe(viewLifecycleOwner) {
            load?.close()
            // Only code 200 logs the user in; 600 and 500 re-arm isLogin and toast the server
            // message, 601 closes the auth page and shows the restriction dialog, and any other
            // code just closes the progress dialog.
            if (it?.code == 200) {

                // 成功登录并退出授权页
                mPhoneNumberAuthHelper.quitLoginPage()

                // Only status 1 stores the session and enters HomeActivity; every other status
                // shows the banned toast and keeps the user here.
                if (it.data.user.status == 1) {
                    // The session goes both to the view model's storage and into
                    // MiChatApplication's static fields, which other screens read directly.
                    mViewModel.setUserToken(it.data.tokenInfo.tokenValue)
                    mViewModel.setUserSig(it.data.user.txyimToken)
                    mViewModel.setUserId(it.data.user.id)

                    MiChatApplication.userId = it.data.user_id
                    MiChatApplication.userSig = it.data.user.txyimToken
                    MiChatApplication.userToken = it.data.tokenInfo.tokenValue
                    MiChatApplication.userInfo = it

                    // The phone and password pair is saved only when the reply carries a password.
                    it.data.user.pw?.let { pw ->
                        mViewModel.setUserPhoneAndPwd(it.data.user.phone.toString(), pw)
                    }
                    // Stops later token callbacks from submitting another login once this one has
                    // succeeded.
                    isLogin = false
                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back from HomeActivity
                    // cannot return to login.
                    startActivity(
                        Intent(
                            requireActivity(),
                            HomeActivity::class.java
                        ).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    )
                } else {
                    // Re-arming isLogin lets the user retry one-tap with a fresh token.
                    isLogin = true
                    ToastUtils.showShortToast(requireContext(), "你账号已被封禁")
                }
            } else if (600 == it.code) {
                isLogin = true
                context?.toastCustom(it.msg)
            } else if (500 == it.code) {
                isLogin = true
                context?.toastCustom(it.msg)
            } else if (601 == it.code) {
                // Unlike the 600 and 500 branches, this one leaves isLogin unchanged.
                mPhoneNumberAuthHelper.quitLoginPage()
                DialogHelper.createBannedDialog(requireActivity(),"限制登录",it.msg).show()
            }
        }



        // Each login button runs only after checkLoginAgree passes; the number passed chooses the
        // route in loadPhoneNumber (0 one-tap, 1 AliLoginUtils, 2 WeChat).
        mBinding.loginMobile.singleClick {
            mLoginViewModel.checkLoginAgree {
                loadPhoneNumber(0)
            }
        }






        // This entry skips the auth SDK completely and goes straight to the mobile login screen.
        mBinding.textView.singleClick {
            mLoginViewModel.checkLoginAgree {
                toMobileLogin()
            }
        }

        mBinding.loginZfb.singleClick {
            mLoginViewModel.checkLoginAgree {
                loadPhoneNumber(1)
            }
        }

        mBinding.loginWx.singleClick {
            mLoginViewModel.checkLoginAgree {
                loadPhoneNumber(2)
            }
        }

        // Pushes the checkbox into the shared view model; the loginCheckStatus observer pushes it
        // back, and setting isChecked to its current value does not fire this listener, so the
        // round trip stops.
        mBinding.loginAgree.setOnCheckedChangeListener { _, isChecked ->
            mLoginViewModel.setLoginArgumentStatus(isChecked)
        }

        //生成 SpannableString 对象并设置文本内容
        val spannableString = SpannableString("继续表示你同意《用户协议》和《隐私政策》")

        //创建整个《用户协议》点击事件
        val clickableSpan1 = object : ClickableSpan() {
            // agreement_id "1" selects the user agreement page in InAppHtmlActivity.
            override fun onClick(view: android.view.View) {
                startActivity(
                    Intent(context, InAppHtmlActivity::class.java)
                        .putExtra("agreement_id", "1")
                )
            }

            // Only the color is set and super is not called, so the link keeps its text color but
            // gets no underline.
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = Color.parseColor("#F56285")

            }
        }

        //创建整个《隐私政策》点击事件
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: android.view.View) {
                startActivity(
                    Intent(context, InAppHtmlActivity::class.java)
                        .putExtra("agreement_id", "2")
                )
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = Color.parseColor("#F56285")
            }
        }

        // In the 20-character string, index 7 is the first bracket of 《用户协议》 and end 13 is
        // exclusive, covering 7 to 12; the second span covers 14 to 19, which is 《隐私政策》.
        spannableString.setSpan(clickableSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        mBinding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.loginAgreement.text = spannableString
    }

    override fun initObserver() {
        super.initObserver()
        // Observed with the activity as lifecycle owner, so the observer stays registered as long
        // as the activity does, not the fragment's view.
        mPwdViewModel.pwdLoginInfo.observe(requireActivity()) { it ->
            if (it?.code == 200) {
                val token = it.data.tokenInfo.tokenValue
                MiChatApplication.userId = it.data.user_id
                MiChatApplication.userToken = token
                // The token is written three ways: MMKV right away, DataStore in a coroutine, and
                // the application's static field.
                MMKVUtil.put("token", token)

                lifecycleScope.launch {
                    DataStoreHelper.setUserToken(token)
                    DataStoreHelper.setUserId(it.data.user_id)
                }

                MiChatApplication.userSig = it.data.user.txyimToken

                mLoginViewModel.setUserSig(it.data.user.txyimToken)
                MiChatApplication.userInfo = it
                // Users whose sex value is 3 are sent to sex selection first; everyone else goes
                // through the status check.
                if (it.data.user.sex == 3) {
                    findNavController().navigate(R.id.action_mobileLoginFragment_to_sexSelectFragment)
                } else {
                    // 判断当前视图中是否存在指定的 Activity，如果存在就不进行跳转
                    if (it.data.user.status == 1) {
                        isLogin = false
                        // Starts HomeActivity only when no copy is already in the activity stack,
                        // so a repeated emission does not stack a second home screen.
                        if (!ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)
                        ) {
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    HomeActivity::class.java
                                ).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }
                    } else {
                        isLogin = true
                        ToastUtils.showShortToast(requireContext(), "你账号已被封禁")
                    }
                }
            } else {
                // Any non-200 reply, including a null one, re-arms one-tap login and toasts the
                // server message.
                isLogin = true
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }

        // Mirrors the shared agreement state into the checkbox; a null value leaves the box as it
        // is.
        mLoginViewModel.loginCheckStatus.observe(requireActivity()) {
            if (it != null) {
                mBinding.loginAgree.isChecked = it
            }
            LogUtil.e(it)
        }
    }

    private fun toWxLogin() {
        // 获取定位信息
        MiChatApplication.mLocationOption?.setOnceLocation(true)
        // Stops early with a toast when no WeChat client is installed, so no auth request is sent.
        if (!MiChatApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShortToast(context, "您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        // The scope requests user-info authorization; the result comes back outside this fragment.
        req.scope = "snsapi_userinfo"
        MiChatApplication.mWxApi.sendReq(req)
    }

    private fun toZfbLogin() {
        MiChatApplication.mLocationOption?.setOnceLocation(true)
        // Hands off to AliLoginUtils with the host activity; no result is handled in this class.
        AliLoginUtils.openAuthScheme(1, requireActivity())

    }

    /**
     * Type 1 routes to AliLoginUtils and type 2 to WeChat; every other value takes the one-tap
     * path.
     */
    fun loadPhoneNumber(type: Int) {
        when (type) {
            //支付宝登录
            1 -> toZfbLogin()
            //微信登录
            2 -> toWxLogin()
            //一键登录
            else -> {
                load?.show()

                // code is 1 once the environment check has failed, so one-tap is skipped and the
                // user is sent to mobile login without requesting a token.
                if (code == 1) {
                    load?.close()
                    ToastUtils.showShortToast(requireContext(), "一键登录失败，请选择其他方式登录")
                    toMobileLogin()
                } else {
                    getLoginToken(0)
                }
            }
        }


    }


    /**
     * Pre-loads the auth page; called only from the environment-check success branch, and its
     * results are only logged.
     */
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper.accelerateLoginPage(
            timeout,
            object : PreLoginResultListener {
                override fun onTokenSuccess(vendor: String) {
                    Log.e("一键登录", "预取号成功: $vendor")
                }

                override fun onTokenFailed(vendor: String, errorMsg: String) {
                    Log.e("一键登录", "预取号失败：, $errorMsg")
                }
            })
    }

    /**
     * Warms up verification when the screen opens, with a 5000 timeout; success and failure are
     * only logged.
     */
    fun accelerateVerify(timeout: Int) {
        mPhoneNumberAuthHelper.accelerateVerify(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Log.i("一键登录", "accelerateVerify：$vendor")
            }

            override fun onTokenFailed(vendor: String, errorMsg: String) {
                Log.e("一键登录", "accelerateVerify：$vendor， $errorMsg")
            }
        })
    }


    fun sdkInit(secretInfo: String?) {
        // Environment check result: a success with code 600024 goes on to pre-load the login page,
        // and a parse error is caught and printed.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    Log.i("一键登录成功", "checkEnvAvailable：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        //终端与运营商网络通道正常
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Any failure sets code to 1, which makes loadPhoneNumber skip one-tap for as long
                // as this fragment instance lives.
                code = 1
            }
        }
        //初始化SDK获取实例
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(requireContext(), mCheckListener)
        //打开日志开关，默认关闭日志。release版本请关闭日志开关
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)
        // The environment check and the auth page settings below both run after the SDK info is
        // set on the helper.
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)

        //调用checkEnvAvailable接口检测当前环境，此接口会对当前数据网络环境做初步检测，但不能保障一键登录一定成功
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
        // 添加自定义view
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "password_tv",
            AuthRegisterViewConfig.Builder()
                .setView(initPasswordView())
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface {
                    // Tapping the password link sets "AKeyLogin" to "3" before closing the page,
                    // so the next onResume opens password login.
                    MMKVUtil.put("AKeyLogin", "3")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }.build()

        )
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "return",
            AuthRegisterViewConfig.Builder()
                .setView(
                    initReturnView()
                )
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface {
                    // The back icon resets the key to "0", so onResume does not navigate when the
                    // auth page closes.
                    MMKVUtil.put("AKeyLogin", "0")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }.build()

        )
        // 配置自定义UI
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                // slogan文字颜色
                .setSloganTextColor(Color.parseColor("#FFFFFFFF")) //隐藏导航栏
                .setNavHidden(true) //手机号码文字颜色
                .setNumberColor(Color.parseColor("#FFFFFFFF"))
                .setPageBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.login_mobile_background
                    )
                ) //自定义切换登录方式文字
                .setSwitchAccText("验证码登录")
                //自定义切换登录方式文字颜色
                .setSwitchAccTextColor(-6710887)
                //自定义切换登录方式文字大小
                .setSwitchAccTextSizeDp(13)
                //系统状态栏颜色为透明
                .setStatusBarColor(Color.TRANSPARENT).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                //使用浅色状态栏字体
                .setLightColor(true)
                //手机号文字的Margin偏移值
                .setNumFieldOffsetY_B(300)
                .setNumberColor(ContextCompat.getColor(requireContext(), R.color.textColor))
                //Slogan偏移Y坐标
                .setSloganOffsetY_B(235)
                .setSloganTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
                //登录按钮文字偏移Y坐标
                .setLogBtnOffsetY_B(180)
                .setSwitchOffsetY_B(120)
                //登录按钮背景
                .setLogBtnBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.default_button_click_bg
                    )
                )
                .create()
        )
    }

    private fun initCodeView(): View? {
        val view = TextView(requireContext())
        val layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(requireContext(), 50f)
        )
        //设置对齐方式，使TextView水平居中显示
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        //定位控件
        layoutParams.setMargins(0, AppUtils.dp2px(requireContext(), 340f), 0, 0)
        view.text = "验证码登录"
        view.setBackgroundColor(R.color.white)
        view.setTextColor(-6710887)
        view.textSize = 13F
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Builds the password-login link placed at the end of the auth page body, 20dp from the right
     * edge.
     */
    private fun initPasswordView(): View? {
        val view = TextView(requireContext())
        val layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //设置对齐方式，使TextView靠右显示
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        layoutParams.setMargins(0, 0, AppUtils.dp2px(requireContext(), 20f), 0)
        view.text = "密码登录"
        view.setTextColor(Color.parseColor("#FFFFFFFF"))
        view.textSize = 20F
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Builds the back icon for the left side of the auth page body, with a 20dp left margin.
     */
    private fun initReturnView(): View? {
        val view = ImageView(requireContext())
        val layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //设置对齐方式，使返回按钮靠左显示
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        layoutParams.setMargins(AppUtils.dp2px(requireContext(), 20f), 0, 0, 0)
        view.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.nav_back
            )
        )
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Runs after the auth page closes: "3" opens password login, "2" (set by a failed token
     * request) opens mobile login, and any other value leaves the screen as it is.
     */
    override fun onResume() {
        super.onResume()
        when (MMKVUtil.getString("AKeyLogin")) {
            "3" -> {
                findNavController().navigate(R.id.action_codeLoginFragment_to_pwdLoginFragment)
            }

            "2" -> {
                toMobileLogin()
            }
        }
    }


    /**
     * Registers a new token listener before every request, because both success paths in it set
     * the helper's listener to null after handling.
     */
    fun getLoginToken(timeout: Int) {
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                mPhoneNumberAuthHelper.hideLoginLoading()

                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    // 600001 means the auth page opened, so the fragment's own progress dialog is
                    // closed; 600000 carries the token.
                    if ("600001" == tokenRet.code) {
                        load?.close()
                        Log.i("一键登录成功", "唤起授权页成功：$s")
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i("一键登录成功", "获取token成功：$s")
                        val gson = Gson()
                        // The raw JSON is parsed again as a map just to read the "token" field,
                        // which goes to MMKV and, when isLogin is still true, to the server.
                        var hashMap: HashMap<*, *> = gson.fromJson(s, HashMap::class.java)
                        Log.e("一键token", hashMap["token"] as String)
                        hashMap["token"]?.let {
                            MMKVUtil.put("token", it)
                        }

                        Log.d("===mzw===", "isLogin: $isLogin")
                        if (isLogin) {
                            mViewModel.setLoginToken(hashMap["token"] as String)
                        }
                        mPhoneNumberAuthHelper.setAuthListener(null) // 多次登录时保证resultListener被置空
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                load?.close()
                Log.e("一键登录失败", "获取token失败：$s")
                //点击切换按钮或者点击返回键关闭页面时的回调，当values对象中code字段的值为700001或700000时，无需处理
                mPhoneNumberAuthHelper.hideLoginLoading()
                // Any token failure sets "AKeyLogin" to "2", so the user lands on mobile login
                // when this fragment resumes.
                MMKVUtil.put("AKeyLogin", "2")
                //无论是一键登录界面还是loading界面，都是由接入方调用quitLoginPage方法关闭页面
                mPhoneNumberAuthHelper.quitLoginPage()
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    // 700001 is only logged and 700000 is ignored; any other code, or a parse
                    // failure, shows the fall-back toast.
                    if ("700001" == tokenRet?.code) {
                        Log.e("一键登录失败", "用户切换其他登录方式")
                    } else if ("700000" == tokenRet?.code) {

                    } else {
                        ToastUtils.showShortToast(requireContext(), "一键登录失败，请选择其他方式登录")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //注意需要设置token返回监听为null，否则会在下次拉起授权页时仍然收到回调
                mPhoneNumberAuthHelper.quitLoginPage()
                mPhoneNumberAuthHelper.setAuthListener(null)
            }

        }
        // The listener must be in place before getLoginToken runs, or the result callbacks would
        // have nowhere to go.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)

        //调用接口前一定要先将SDK资源准备好，否则会提示服务暂不可用。如果收到服务暂不可用请重新拉起授权页。
        mPhoneNumberAuthHelper.getLoginToken(requireContext(), timeout)
    }

    companion object
}
