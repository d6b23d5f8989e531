/*
 * Backs the login screens by exposing the repository's stored check statuses, system notice, phone
 * and password as LiveData, and by holding two in-memory agreement checkbox flags that gate the
 * account and quick login actions. Both flags start false, so the UI must report the checkbox
 * through a setter before a check can run the action instead of showing a toast. The remaining
 * methods forward values to the repository from viewModelScope coroutines.
 */
package com.obtarel.michat.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.custom.MyMutableLiveData
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: LoginRepository
) : BaseViewModel() {

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val loginCheckStatus = repository.getLoginCheckStatus().asLiveData()

    val mobileCheckStatus = repository.getMobileCheckStatus().asLiveData()

    val mSysNotice = repository.getSysNotice().asLiveData()

    val userPhone = repository.getUserPhone().asLiveData()

    val userPwd = repository.getUserPwd().asLiveData()


    /**
     * 授权状态 是否勾选用户服务协议
     */
    private val _loginArgumentStatus = MutableLiveData<Boolean>(false)


    /**
     * 授权状态 是否勾选用户服务协议
     */
    private val _mobileArgumentStatus = MutableLiveData<Boolean>(false)


    /**
     * 设置登录协议状态
     */
    fun setLoginArgumentStatus(isCheck: Boolean) {
        // postValue hands the new flag to the main thread later, so a check started on the main
        // thread right afterwards can still read the old value.
        _loginArgumentStatus.postValue(isCheck)
    }


    /**
     * 设置快速登录协议状态
     */
    fun setMobileArgumentStatus(isCheck: Boolean) {
        _mobileArgumentStatus.postValue(isCheck)
    }


    /**
     * 检查账号登录勾选协议事件
     */
    fun checkLoginAgree(block: () -> Unit) {
        viewModelScope.launch {
            // The non-null assertion holds because the flag is seeded with false at construction.
            val select = _loginArgumentStatus.value!!
            if (select) {
                block()
                // The acceptance is stored only after block returns, so a block that throws leaves
                // the saved status unchanged.
                repository.setLoginCheckStatus(select)
            } else {
                ToastUtils.showShortToast(context, "您还没有勾选是否同意用户协议")
            }
        }
    }


    /**
     * 检查是否勾选快速登录协议事件
     */
    fun checkMobileAgree(block: () -> Unit) {
        viewModelScope.launch {
            // This follows the same path as checkLoginAgree but reads the quick-login flag and
            // saves through setMobileCheckStatus.
            val select = _mobileArgumentStatus.value!!
            if (select) {
                block()
                repository.setMobileCheckStatus(select)


            } else {
                ToastUtils.showShortToast(context, "您还没有勾选是否同意用户协议")
            }
        }
    }


    /**
     * 设置服务器登录秘钥
     */
    fun setUserSig(sig: String) {
        viewModelScope.launch {
            repository.setUserSig(sig)
        }
    }

    /**
     * 协议内容
     */
    private var _agreementContent = MyMutableLiveData<AgreementBean>()


    /**
     * 获取协议内容
     */
    val agreementContent: LiveData<AgreementBean> = _agreementContent


    fun getAgreementContent(id: String) {
        launch({
            // The fetched agreement replaces the previous one and reaches observers through
            // agreementContent.
            _agreementContent.value = repository.getAgreementContent(id)
        })
    }


    /**
     *  存储账号登陆成功的用户信息
     */
    private var _pwdLoginInfo = MutableLiveData<UserInfo>()


    /**
     * This is the read-only view of _pwdLoginInfo for observers.
     */
    val pwdLoginInfo: LiveData<UserInfo> = _pwdLoginInfo



    /**
     * 设置系统通知
     */
    fun setSysNotice(b: Boolean) {
        viewModelScope.launch {
            repository.setSysNotice(b)
        }
    }


    private var _pwdLoginStatus = MutableLiveData<LoadState>()

    /**
     * 登录请求状态
     */
    val pwdLoginState: LiveData<LoadState> = _pwdLoginStatus

}
