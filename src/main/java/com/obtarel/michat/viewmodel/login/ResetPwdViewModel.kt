/*
 * Runs three login-related server calls through LoginRepository and exposes each outcome as a pair
 * of LiveData streams: a result and a LoadState. Each public method starts a coroutine via launch,
 * marks its status Loading, awaits the repository, then publishes the result before Success. On
 * error only the status changes, to Fail carrying the exception message or a fixed fallback text.
 * Token-based password reset and mobile-code password reset write to separate pairs, so observers
 * of one never see the other's state.
 */
package com.obtarel.michat.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ResetPwdViewModel @Inject constructor(@ApplicationContext private val context: Context,
                                            private val loginRepository: LoginRepository)
    : BaseViewModel() {
    /**
     * Private mutable holders are exposed through read-only LiveData views so that only this class
     * can publish values.
     */
    private var _resetPwdInfo = MutableLiveData<DefaultBean>()
    val resetPwdInfo: LiveData<DefaultBean> = _resetPwdInfo

    private var _resetStatus = MutableLiveData<LoadState>()
    val resetStatus: LiveData<LoadState> = _resetStatus

    private var _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> = _userInfo
    private var _userInfoStatus = MutableLiveData<LoadState>()
    val userInfoStatus: LiveData<LoadState> = _userInfoStatus


    private var _modifyPwd = MutableLiveData<DefaultBean>()
    val modifyPwd: LiveData<DefaultBean> = _modifyPwd
    private var _modifyPwdStatus = MutableLiveData<LoadState>()
    val modifyStatus: LiveData<LoadState> = _modifyPwdStatus


    /**
     * 修改密码 1---密码
     */
    fun modifyPwd(token: String, newPwd: String) {
        // The result is assigned before Success, so an observer reacting to Success already finds
        // resetPwdInfo filled; on failure resetPwdInfo keeps whatever value it held before.
        launch(block = {
            _resetStatus.value = LoadState.Loading()
            val result = loginRepository.resetPwd(token, newPwd)
            _resetPwdInfo.value = result
            _resetStatus.value = LoadState.Success()
        }, onError = {
            _resetStatus.value = LoadState.Fail(it.message ?: "修改失败")
        })
    }


    /**
     * 获取用户信息
     */
    fun getUserInfo(token: String) {
        // LiveData value assignment must happen on the main thread, so this relies on launch
        // running both block and onError there.
        launch(block = {
            _userInfoStatus.value = LoadState.Loading()
            val result = loginRepository.getUserInfo(token)
            _userInfo.value = result
            _userInfoStatus.value = LoadState.Success()
        }, onError = {
            _userInfoStatus.value = LoadState.Fail(it.message ?: "获取失败")
        })
    }

    /**
     * 忘记密码，根据手机号修改密码
     */
    fun modifyPwdWithMobile(phone: String, code: String, newPwd: String) {
        launch(block = {
            _modifyPwdStatus.value = LoadState.Loading()
            val result = loginRepository.modifyPwdWithMobile(phone, code, newPwd)
            _modifyPwd.value = result
            _modifyPwdStatus.value = LoadState.Success()
        }, onError = {
            _modifyPwdStatus.value = LoadState.Fail(it.message ?: "修改密码失败")
        })
    }
}
