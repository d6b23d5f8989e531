/*
 * Sends a user's sex choice to the server through LoginRepository and reports the returned bean
 * and a LoadState to observers. It also uploads a client type and device identifier without
 * reporting anything. The sex update follows Loading, then result, then Success, with Fail holding
 * the error message or a fallback text.
 */
package com.obtarel.michat.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.login.DefaultBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SexSelectViewModel @Inject constructor(@ApplicationContext private val context: Context,
                                             private val loginRepository: LoginRepository)
    : BaseViewModel() {
    /**
     * Exposed under the name updateUserInfo, so observers subscribe to that name for the
     * sex-update result.
     */
    private var _updateUserSex = MutableLiveData<DefaultBean>()
    val updateUserInfo: LiveData<DefaultBean> = _updateUserSex
    private var _updateUserSexStatus = MutableLiveData<LoadState>()
    val updateUserSexStatus: LiveData<LoadState> = _updateUserSexStatus

    /**
     * 修改性别
     */
    fun updateUserSex(token: String, sex: Int) {
        launch(block = {
            _updateUserSexStatus.value = LoadState.Loading()
            val result = loginRepository.updateUserSex(token, sex)
            _updateUserSex.value = result
            _updateUserSexStatus.value = LoadState.Success()
        }, onError = {
            _updateUserSexStatus.value = LoadState.Fail(it.message ?: "修改性别失败")

        })

    }

    /**
     * 上传客户端类型和设备标识，结果与失败均不处理
     */
    fun uploadSend(token: String, cvType: String, regImei: String) {
        // Only block is passed, so failures get whatever handling launch applies by default, and
        // the repository's return value is discarded.
        launch(block = {
            loginRepository.uploadSend(token, cvType, regImei)
        })
    }
}
