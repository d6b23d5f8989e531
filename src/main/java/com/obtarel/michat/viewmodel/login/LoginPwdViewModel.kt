/*
 * Runs a password login, exposes its result and progress as LiveData, and passes login details to
 * LoginRepository for storage. passwordLogin sets the state to Loading, fills missing location
 * parts with fixed defaults, calls the repository, then publishes the user info before Success, or
 * Fail through the error lambda. Each setter starts its own coroutine in viewModelScope, so its
 * write may finish after the call returns.
 */
package com.obtarel.michat.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.utils.MMKVUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @Description: 密码登录
 */
class LoginPwdViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val loginRepository: LoginRepository
): BaseViewModel(){

    //登录数据
    private var _pwdLoginInfo = MutableLiveData<UserInfo>()
    /**
     * Holds the user from the latest successful login; it is assigned before the Success state, so
     * a Success observer can already read it.
     */
    val pwdLoginInfo: LiveData<UserInfo> = _pwdLoginInfo

    //状态
    private var _pwdLoginStatus = MutableLiveData<LoadState>()
    val pwdLoginState: LiveData<LoadState> = _pwdLoginStatus

    /**
     * 用户密码登录
     */
    fun passwordLogin(phone: String, password: String, iMei: String){
        // location is read once, before the request starts
        val location = MiChatApplication.locationInfo
        launch({
            _pwdLoginStatus.value = LoadState.Loading()
            // Each part falls back when null or empty: a location whose city is "" yields city
            // 北京市, and a null location uses every default.
            val province = if (location?.province.isNullOrEmpty()) "北京市"
            else location!!.province
            val city = if (location?.city.isNullOrEmpty()) "北京市"
            else location!!.city
            val district = if (location?.district.isNullOrEmpty()) "朝阳区"
            else location!!.district
            val street = if (location?.street.isNullOrEmpty()) "三里屯中大街"
            else location!!.street
            // Coordinates default to "1" when the location or its value is null; either way the
            // result is turned into a String.
            val longitude = (MiChatApplication.locationInfo?.longitude ?: "1").toString()
            val latitude = (MiChatApplication.locationInfo?.latitude ?: "1").toString()
            val address = if (location?.address.isNullOrEmpty()) "0" else location!!.address
            val pwdBean = loginRepository.passwordLogin(
                phone = phone,
                password = password,
                province = province,
                city = city,
                area = district,
                address = street,
                lng = longitude,
                lat = latitude,
                completeAddress = address,
                iMei = iMei
            )
            // Must stay ahead of the Success update below so observers never see Success with
            // stale user info.
            _pwdLoginInfo.value = pwdBean
            _pwdLoginStatus.value = LoadState.Success()
        },{
            // Uses the failure's message, or the fixed text when that message is null.
            _pwdLoginStatus.value = LoadState.Fail(it.message ?: "密码登录失败")
        })
    }

    /**
     * 保存用户手机号码
     */
    fun setUserPhone(phone: String) {
        // The caller gets no completion signal, and the job is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            loginRepository.setUserPhone(phone)
        }
    }

    /**
     * 保存用户密码
     */
    fun setUserPwd(pwd: String) {
        viewModelScope.launch {
            loginRepository.setUserPwd(pwd)
        }
    }

    /**
     * 保存用户Token
     */
    fun setUserToken(token: String) {
        // The token reaches MMKV at once, while the repository write runs later in the coroutine.
        MMKVUtil.put("token", token)
        viewModelScope.launch {
            loginRepository.setUserToken(token)
        }
    }

    /**
     * 保存用户ID
     */
    fun setUserId(id: Int) {
        viewModelScope.launch {
            loginRepository.setUserId(id)
        }
    }

    /**
     * 保存用户Sig
     */
    fun setUserSig(sig: String) {
        viewModelScope.launch {
            loginRepository.setUserSig(sig)
        }
    }
}
