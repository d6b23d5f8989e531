/*
 * Binds a phone number to an account that arrived through a third-party authorization, identified
 * by the "openid" extra, with "flag" choosing which user payload is read. The user types a mobile
 * number, and the send button asks LoginCodeViewModel for a code and switches the screen to code
 * entry. The codeInfo observer starts a 60-second countdown or restores phone entry. Completing
 * the code calls binPhoneConfirm with the profile and location. The bindPhoneInfo observer stores
 * the credentials and opens HomeActivity or ResetPwdActivity. The countdown runs on a Timer thread
 * that posts to a main-looper handler, which updates the label.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityBindingphoneBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.helper.toastCustom
import com.obtarel.michat.model.data.bean.login.ALiInfo
import com.obtarel.michat.model.data.bean.login.WxInfoBean
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.NameUtil
import com.obtarel.michat.utils.hidePhoneNum
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.login.ResetPwdActivity
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class BindingPhoneActivity : BaseVBActivity<ActivityBindingphoneBinding>() {
    /**
     * userAli, flag, userWx and openid are filled from the launching intent in onCreate and read
     * when the code input completes.
     */
    var userAli: ALiInfo? = null
    var flag: String? = null
    var userWx: WxInfoBean? = null
    var openid: String? = null
    private var resCode: Int? = null
    /**
     * Assigned only on a send click, and read by changeUI(true) and by binPhoneConfirm, which
     * therefore must not run before the first send.
     */
    private lateinit var mobile: String
    private lateinit var loadingDialog: Dialog

    /**
     * The last completed code, kept so it can be forwarded to ResetPwdActivity after binding.
     */
    private var code: String? = null
    /**
     * changeUI(true) can run twice per send (on the click and on a 200 reply), so this guard keeps
     * the input-complete listener from being registered more than once.
     */
    private var codeInputListenerAdded = false

    private val mViewModel: LoginCodeViewModel by viewModels()

    private var timer: Timer? = Timer()
    /**
     * Seconds left on the resend countdown, reset to 60 by initCodeTimer and decremented once per
     * handler tick.
     */
    private var time = 60
    private var mContext: Activity = this

    private var username: String? = null
    private var avatar: String? = null
    private var sex: Int? = 3

    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    private var address: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        openid  = bundle?.getString("openid")
        flag = bundle?.getString("flag")

        // Location defaults to the application's cached location, and the fields stay null when
        // none is cached; they are later sent as empty strings.
        MiChatApplication.locationInfo?.let {
            province = it.province
            city = it.city
            area = it.district
            address = it.street
        }


        // Flag "1" reads a parcelable WxInfoBean under "user". Any other value, including null,
        // parses "user" as an ALiInfo JSON string and also overwrites province and city with that
        // object's values.
        if (flag == "1" || flag.equals("1")) {
            userWx  = intent.extras?.getParcelable<WxInfoBean>("user")
            username = userWx?.nickname
            avatar = userWx?.headimgurl
        }else {
            val bundle = intent.extras
            val aliInfo  = bundle?.getString("user")
            userAli  =  mGson.fromJson(aliInfo,ALiInfo::class.java)
            // Without a nick_name, a name from NameUtil is used instead.
            username = userAli?.nick_name?: NameUtil.getName()
            avatar = userAli?.avatar
            province = userAli?.province
            city = userAli?.city
        }

    }

    override fun initView() {
        super.initView()
        loadingDialog = DialogUtil.loadingDialog(this)
        mBinding.loginCodeSend.singleClick {
            mobile = mBinding.loginCodeMobileEt.text.toString()
            // An empty number is ignored and no format check is made, so any non-empty text is
            // sent.
            if (TextUtils.isEmpty(mobile)) return@singleClick
            mViewModel.sendCodeByBinding(mobile,flag?:"1")
            // The UI switches before the server answers, and the codeInfo observer switches it
            // back on 500, 600 or 601.
            changeUI(true)
        }


    }

    override fun initObserver() {
        super.initObserver()
        // A 200 reply starts the countdown, while 500, 600 and 601 return to phone entry with the
        // server message. Any other code leaves the screen as it is.
        mViewModel.codeInfo.observe(this) {
            if ( it != null) {
                if (it.code == 200){
                    toast("发送成功")
                    changeUI(true)
                    initCodeTimer()
                    return@observe
                }
            }
            if (it.code == 600){
                changeUI(false)
                toastCustom("${it.msg}")
                return@observe
            }
            if (it.code == 500){
                changeUI(false)
                toastCustom("${it.msg}")
                return@observe
            }

            if (it?.code == 601) {
                changeUI(false)
                // The banned dialog is built on whatever activity is currently on top, not
                // necessarily this one.
                val context = ActivityUtils.getTopActivity()
                val alertDialog =
                    DialogHelper.createBannedDialog(
                        context,
                        "限制登录",
                        "${it.msg}"
                    )
                alertDialog.show()
                return@observe
            }

        }
        mViewModel.bindPhoneInfo.observe(this) { bean ->
            if (bean != null && bean.code == 200 ) {
                // Credentials go both to the view model and to MiChatApplication's static fields.
                // The application's userId comes from data.user_id, while the view model gets
                // data.user.id.
                mViewModel.setUserToken(bean.data.tokenInfo.tokenValue)
                mViewModel.setUserSig(bean.data.user.txyimToken)
                mViewModel.setUserId(bean.data.user.id)


                MiChatApplication.userId = bean.data.user_id
                MiChatApplication.userSig = bean.data.user.txyimToken
                MiChatApplication.userToken = bean.data.tokenInfo.tokenValue
                MiChatApplication.userInfo = bean
                // The phone and password are saved only when the server returned a non-null pw.
                bean.data.user.pw?.let {
                       mViewModel.setUserPhoneAndPwd(bean.data.user.phone.toString(),it)
                }

                // A password counts as set unless it is null, the literal "null" or empty. With a
                // password, HomeActivity starts with CLEAR_TASK|NEW_TASK, which clears the back
                // stack.
                if (bean.data.user.pw != null && bean.data.user.pw != "null" && bean.data.user.pw != "") {
                    KeyboardUtils.hideSoftInput(this)
                    startActivity(
                        Intent(
                            this, HomeActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    // Without a password, ResetPwdActivity gets the phone, the entered code and
                    // resCode 2 so the user can create one.
                    startActivity(
                        Intent(
                            mContext, ResetPwdActivity::class.java
                        ).putExtra("phone", mobile).putExtra("code", code)
                            .putExtra("resCode", 2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }


            } else if (600 == bean.code) {
                changeUI(false)
                toastCustom(bean.msg)
            }
            else if (500 == bean?.code) {
                changeUI(false)
                toastCustom(bean.msg)
            }
        }
    }

    /**
     * Stopping the timer and dropping queued messages keeps ticks from touching the binding after
     * the activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** 倒计时状态数字控制 */
    private var handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so it can update views that the Timer thread cannot.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                time--
                mBinding.loginCodeResendTime.text = time.toString()
                // Starting from 60, the 60th tick, about 60 s after scheduling, reaches 0. That
                // tick stops the timer and shows the send button again for a resend.
                if (time == 0) {
                    timer?.cancel()
                    timer = null
                    changeUI(false)
                }
            }
        }
    }

    /** 倒计时 */
    var task: TimerTask = object : TimerTask() {
        override fun run() {
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        }
    }

    /** 修改UI显示状态 */
    private fun changeUI(isChange: Boolean) {
        // True shows the masked number, code input and countdown in place of the number field and
        // send button. False reverses this.
        if (isChange) {
            mBinding.loginCodeMobile.visibility = View.VISIBLE
            mBinding.loginCodeMobileEt.visibility = View.GONE
            mBinding.loginCodeInput.visibility = View.VISIBLE
            mBinding.loginCodeSend.visibility = View.GONE
            mBinding.loginCodeResendLayout.visibility = View.VISIBLE
            mBinding.loginCodeMobile.text =
                getString(
                    R.string.login_code_mobile, hidePhoneNum(8, mobile)
                )
            // Every switch into code mode clears and focuses the code input, even though the
            // listener is attached only once.
            initCodeInput()
        } else {
            mBinding.loginCodeMobile.visibility = View.GONE
            mBinding.loginCodeMobileEt.visibility = View.VISIBLE
            mBinding.loginCodeInput.visibility = View.GONE
            mBinding.loginCodeSend.visibility = View.VISIBLE
            mBinding.loginCodeResendLayout.visibility = View.GONE

        }

    }

    /** 验证码输入框 */
    private fun initCodeInput() {
        mBinding.loginCodeInput.showSoftKeyBoard()
        mBinding.loginCodeInput.clearContent()
        if (codeInputListenerAdded) return
        codeInputListenerAdded = true
        mBinding.loginCodeInput.addInputCompleteListener {
            code = it

            // Without a usable openid no request is made and only a toast is shown.
            if (openid == null || openid == "null" || openid == "") {
                mBinding.loginCodeInput.context?.toast("授权失败")
                return@addInputCompleteListener
            }

            if (code == null) {
                return@addInputCompleteListener
            }

            // Both branches send the same data. They differ only in which user object must be
            // non-null and in the fallback flag value.
            if (flag == "1" || flag.equals("1")) {
                if (userWx!=null){
                    mViewModel
                        .binPhoneConfirm(
                            mobile,
                            code!!,
                            openid!!,
                            flag?:"1",
                            avatar?:"",
                            username?:"",
                            province?:"",
                            city?:"",
                            area?:"",
                            address?:"",
                            sex?:18)
                }
            }else {
                if (userAli!=null){
                    mViewModel
                        .binPhoneConfirm(
                            mobile,
                            code!!,
                            openid!!,
                            flag?:"2",
                            avatar?:"",
                            username?:"",
                            province?:"",
                            city?:"",
                            area?:"",
                            address?:"",
                            sex?:18)
                }
            }

        }

    }


    /**
     * Cancelling the old timer before creating a new one keeps a re-send from running two
     * countdowns that both decrement time.
     */
    private fun initCodeTimer() {
        time = 60
        timer?.cancel()
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        }
        // The first tick comes after 1 s, then one tick every 1 s.
        timer?.schedule(task, 1000, 1000)
    }


}
