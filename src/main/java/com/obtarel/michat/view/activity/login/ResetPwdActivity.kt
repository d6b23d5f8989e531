/*
 * Lets the user set a new password and then routes them on from the result. A click on the confirm
 * button checks the length, reads the stored token on an IO coroutine and asks the view model to
 * modify the password. LiveData observers registered in initObserver handle the results. A 200
 * from resetPwdInfo fetches user info, and that result picks between SexActivity and HomeActivity.
 */
package com.obtarel.michat.view.activity.login

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import androidx.activity.viewModels
import com.obtarel.michat.databinding.ActivityResetPwdBinding
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.LoadState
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
class ResetPwdActivity : BaseVBActivity<ActivityResetPwdBinding>() {
    private val mViewModel by viewModels<ResetPwdViewModel>()
    private var resCode: Int? = null
    private var phone: String? = null
    private var code: String? = null
    var newPwd: String? = null
    private lateinit var loadingDialog: Dialog
    override fun initView() {
        super.initView()
        phone = intent.getStringExtra("phone")
        code = intent.getStringExtra("code")
        // When the extra is absent, resCode is -1.
        resCode = intent.getIntExtra("res_code", -1)
        loadingDialog = DialogUtil.loadingDialog(this)
        mBinding.loginBack.singleClick {
            finish()
        }
        mBinding.loginPwdOk.singleClick {
            newPwd = mBinding.loginPwdResetEt.text.toString()
            //判断密码(至少6位)
            if (newPwd.isNullOrEmpty() || (newPwd?.length ?: 0) < 6) {
                ToastUtils.showShortToast(this@ResetPwdActivity, "密码不得低于六位")
                newPwd = null
            } else {
                newPwd = mBinding.loginPwdResetEt.text.toString()
                // The token is read off the main thread. If none is stored, modifyPwd is never
                // called and no toast appears.
                CoroutineScope(Dispatchers.IO).launch {
                    DataStoreHelper.getUserToken()?.let {
                        mViewModel.modifyPwd(it, newPwd!!)
                    }
                }
            }
        }
        // Focus is requested both before and after the field is made focusable in touch mode.
        // setSelection then places the cursor after any existing text, at 0 when the field is
        // empty.
        mBinding.loginPwdResetEt.requestFocus()
        mBinding.loginPwdResetEt.isFocusable = true
        mBinding.loginPwdResetEt.isFocusableInTouchMode = true
        mBinding.loginPwdResetEt.requestFocus()
        mBinding.loginPwdResetEt.setSelection(mBinding.loginPwdResetEt.text?.length ?: 0)
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.resetStatus.observe(this) { defaultObserver(it) }
        mViewModel.resetPwdInfo.observe(this) {
            it?.let {
                // Only code 200 starts the user info request. Its result, not this observer,
                // decides where the user goes next.
                if (it.code == 200) {
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStoreHelper.getUserToken()?.let {
                            mViewModel.getUserInfo(it)
                        }
                    }
                    ToastUtils.showShortToast(this@ResetPwdActivity, "修改成功")
                } else {
                    ToastUtils.showShortToast(this@ResetPwdActivity, it.msg)
                }
            }
        }
        mViewModel.userInfo.observe(this) { value ->
           if (value != null && value.code == 200) {
               // A sex value of 0 or 3 opens SexActivity in a new task while keeping the current
               // stack. Any other value opens HomeActivity and clears the task, so back cannot
               // return here.
               if (value.data.sex == 0 || value.data.sex == 3){
                   startActivity(Intent(this,SexActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
               }else{
                   startActivity(Intent(this,HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
               }
           } else {
               ToastUtils.showShortToast(this@ResetPwdActivity, "没有获取到用户信息，请重新登录")
           }
        }
        mViewModel.userInfoStatus.observe(this) { defaultObserver(it) }
        // This result only shows a toast; any navigation comes through the resetPwdInfo and
        // userInfo observers.
        mViewModel.modifyPwd.observe(this) {
            if (it?.code == 200) {
                ToastUtils.showShortToast(this@ResetPwdActivity, "修改成功")
            }else {
                ToastUtils.showShortToast(this@ResetPwdActivity, it.msg)
            }
        }
        mViewModel.modifyStatus.observe(this) { defaultObserver(it) }
    }
    private fun defaultObserver(it: LoadState) {
    }
}
