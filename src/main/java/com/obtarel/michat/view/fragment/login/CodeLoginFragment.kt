/*
 * Handles signing in with a phone number and a text-message code. The same screen also serves the
 * password-change check when the argument res_code is 1. The send button asks the view model for a
 * code. When the send succeeds, changeUI(true) swaps the number field for the code input and
 * initCodeTimer starts a 60-second countdown. A Timer thread posts each tick to a main-thread
 * Handler. When the code input is complete, it is checked, and a passing check either logs in and
 * opens HomeActivity or opens the reset-password screen. The fields mobile, code, resCode, time
 * and timer hold state across these callbacks.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentLoginCodeBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.helper.toastCustom
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.hidePhoneNum
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.viewmodel.login.LoginCodeViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

/**
 * 验证码登录
 */
@AndroidEntryPoint
class CodeLoginFragment : BaseVBFragment<FragmentLoginCodeBinding>() {

    /**
     * A value of 1 selects the password-change calls for both sending and checking. Null, the -1
     * default or any other value selects the login calls.
     */
    private var resCode: Int? = null
    /**
     * Set only in the send click, and read later by the observers, changeUI and the code listener,
     * which run only after a send.
     */
    private lateinit var mobile: String
    /**
     * Holds the last completed code input, reused for login and passed on to the reset screen.
     */
    private var code: String? = null
    /**
     * changeUI(true) runs on every successful send, so this flag keeps the completion listener
     * from being attached again. onDestroyView clears it so a recreated view gets its own
     * listener.
     */
    private var codeInputListenerAdded = false
    private val mViewModel by viewModels<LoginCodeViewModel>()
    private lateinit var loadingDialog: Dialog

    private var timer: Timer? = null//创建计时器
    private var time = 60
    /**
     * Timer ticks arrive on a background thread, so they are posted here to update views on the
     * main looper.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        //主线程处理倒计时消息
        override fun handleMessage(msg: Message) { //msg.what值反映了当前哪个放方法
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Starting from 60, the first tick shows 59. After 60 ticks, time reaches 0
                    // and the countdown stops.
                    time--
                    mBinding.loginCodeResendTime.text = "$time"
                    if (time == 0) { //如果time的值为0，则删除该条计时器任务
                        // A cancelled Timer cannot take new tasks, so it is dropped, and the next
                        // send creates a fresh one.
                        timer?.cancel()
                        timer = null
                        changeUI(false)
                    }
                }
            }
        }
    }

    var task: TimerTask = object : TimerTask() {
        //创建定时器
        override fun run() {
            val msg = Message()
            msg.what = 1
            handler.sendMessage(msg)
        }
    }

    override fun initView() {
        super.initView()
        // If the key is missing, the value is -1. If there are no arguments at all, resCode stays
        // null.
        resCode = arguments?.getInt("res_code", -1)
        if (resCode == 1) mBinding.codeTitle.text = "修改密码"
        //创建Loading弹窗
        loadingDialog = DialogUtil.loadingDialog(context)
        //验证码发送
        mBinding.loginCodeSend.singleClick {
            mobile = mBinding.loginCodeMobileEt.text.toString()
            // An empty number sends nothing and shows no message.
            if (!TextUtils.isEmpty(mobile)) {
                if (resCode == 1) {
                    mViewModel.sendCodeByModify(mobile)

                } else {
                    mViewModel.sendMobileCode(mobile = mobile)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //返回
        mBinding.includeTitleBar.loginBack.singleClick {
            findNavController().navigateUp()
        }

        //密码登录
        mBinding.includeTitleBar.loginPwd.singleClick {
            findNavController().navigate(R.id.action_codeLoginFragment_to_pwdLoginFragment)
        }
    }

    override fun initObserver() {
        super.initObserver()
        //验证码发送接口结果
        mViewModel.codeInfo.observe(viewLifecycleOwner) {
            // A 200 response switches to code entry and starts the resend countdown.
            if (null != it && null != it.code && it.code == 200) {
                context?.toast("发送成功")
                changeUI(true)
                initCodeTimer()
            } else if (601 == it.code) {//封禁提示
                DialogHelper.createBannedDialog(context!!, "限制登录", "${it.msg}").show()
            } else {
                context?.toastCustom("${it.msg}")
            }
        }
        //验证码验证接口结果
        mViewModel.checkCodeInfo.observe(viewLifecycleOwner) {
            if (null != it) {
                if (it.code == 200) {
                    KeyboardUtils.hideSoftInput(activity!!)
                    // The check passed, so login reuses the stored mobile and the code from the
                    // input listener. The toast appears before the login result returns.
                    code?.let { smsCode -> mViewModel.codeLogin(mobile, smsCode) }
                    context?.toastCustom("验证码正确")
                } else {
                    context?.toastCustom("${it.msg}")
                }
            }
        }
        //验证码登录
        mViewModel.codeLoginInfo.observe(viewLifecycleOwner) {
            if (null != it && it.code == 200) {
                // Only status 1 goes on to save the session. Any other status shows a ban toast
                // instead.
                if (it.data.user.status == 1) {
                    // The token, sig and id are saved through the view model and also copied into
                    // the application's static fields.
                    mViewModel.setUserToken(it.data.tokenInfo.tokenValue)
                    mViewModel.setUserSig(it.data.user.txyimToken)
                    mViewModel.setUserId(it.data.user.id)
                    MiChatApplication.userId = it.data.user_id
                    MiChatApplication.userSig = it.data.user.txyimToken
                    MiChatApplication.userToken = it.data.tokenInfo.tokenValue
                    MiChatApplication.userInfo = it
                    it?.data?.user?.pw?.let { pw ->
                        mViewModel.setUserPhoneAndPwd(
                            it.data.user.phone.toString(),
                            pw
                        )
                    }
                    // Clearing the task removes the login screens, so pressing back from home does
                    // not return here.
                    startActivity(
                        Intent(requireActivity(), HomeActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                } else {
                    ToastUtils.showShortToast(requireContext(), "你账号已被封禁")
                }
            } else if (600 == it.code) {
                requireContext().toastCustom(it.msg)
            } else if (500 == it.code) {
                requireContext().toastCustom(it.msg)
            } else if (601 == it.code) {//封禁提示
                DialogHelper.createBannedDialog(requireActivity(), "限制登录", it.msg).show()
            }
        }
        //修改密码前验证码发送
        mViewModel.sendCodeByModify.observe(viewLifecycleOwner) {
            if (it != null && it.code == 200) {
                changeUI(true)
                initCodeTimer()
                ToastUtils.showShortToast(requireContext(), "发送成功")
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
        //修改密码前验证码验证
        mViewModel.checkCodeByModify.observe(viewLifecycleOwner) {
            if (it != null && it.code == 200) {
                val bundle = Bundle()
                // The reset screen receives the checked phone and code, and res_code 2.
                bundle.putString("phone", mobile)
                bundle.putString("code", code)
                bundle.putInt("res_code", 2)
                findNavController().navigate(R.id.action_codeLoginFragment_to_resetPwdFragment, bundle)
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }
    }

    /**
     * True shows the masked number, the code input and the resend countdown. False brings back the
     * number field and send button and resets the label to 60.
     */
    private fun changeUI(isChange: Boolean) {
        if (isChange) {
            mBinding.loginCodeMobile.visibility = View.VISIBLE
            mBinding.loginCodeMobileEt.visibility = View.GONE
            mBinding.loginCodeInput.visibility = View.VISIBLE
            mBinding.loginCodeSend.visibility = View.GONE
            mBinding.loginCodeResendLayout.visibility = View.VISIBLE
            mBinding.loginCodeMobile.text =
                context?.getString(R.string.login_code_mobile, hidePhoneNum(8, mobile))
            initCodeInput()
        } else {
            mBinding.loginCodeMobile.visibility = View.GONE
            mBinding.loginCodeMobileEt.visibility = View.VISIBLE
            mBinding.loginCodeInput.visibility = View.GONE
            mBinding.loginCodeSend.visibility = View.VISIBLE
            mBinding.loginCodeResendLayout.visibility = View.GONE
            mBinding.loginCodeResendTime.text = "60"
        }
    }

    private fun initCodeInput() {
        // Each send opens the keyboard and clears any earlier entry.
        mBinding.loginCodeInput.showSoftKeyBoard()
        mBinding.loginCodeInput.clearContent()
        if (codeInputListenerAdded) return
        codeInputListenerAdded = true
        mBinding.loginCodeInput.addInputCompleteListener {
            code = it
            // Only resCode 1 goes through the password-change check. Everything else uses the
            // login check.
            if (resCode == null || resCode != 1) {
                mViewModel.checkCode(mobile = mobile, code = it)
            } else {
                code?.let { smsCode -> mViewModel.checkCodeByModify(phone = mobile, code = smsCode) }
            }
        }
    }

    private fun initCodeTimer() {
        time = 60
        timer = Timer()
        // A TimerTask can be scheduled only once, so each countdown needs a new instance.
        task = object : TimerTask() {
            //创建定时器
            override fun run() {
                val msg = Message()
                msg.what = 1
                handler.sendMessage(msg)
            }
        }
        // The first tick comes after one second, then one every second.
        timer?.schedule(task, 1000, 1000)
    }

    private fun defaultStatus(state: LoadState) {
    }

    override fun onDestroyView() {
        // Stops the timer and drops queued ticks so the handler does not touch the binding of a
        // destroyed view.
        timer?.cancel()
        timer = null
        handler.removeMessages(1)
        codeInputListenerAdded = false
        super.onDestroyView()
    }
}
