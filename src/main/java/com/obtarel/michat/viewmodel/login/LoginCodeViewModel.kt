/*
 * Runs the phone-number verification flows behind the login screens: sending and checking SMS
 * codes, logging in by code, binding a phone, logging in by token, and storing credentials. Each
 * request runs through the launch helper, calls LoginRepository and publishes its outcome on
 * paired LiveData. One stream carries the data and the other carries a LoadState that moves from
 * Loading to Success or Fail. The login and bind calls first read MiChatApplication.locationInfo,
 * then wait for a DemoHelper callback to supply idSupplierId before calling the repository. The
 * setter methods only save values in viewModelScope and publish nothing.
 */
package com.obtarel.michat.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.LoginRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.utils.DemoHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginCodeViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * Both sendMobileCode and sendCodeByBinding write this field, so observers cannot tell which
     * request produced the latest value; the same holds for codeState.
     */
    private val _codeInfo = MutableLiveData<DefaultBean>()
    var codeInfo: LiveData<DefaultBean> = _codeInfo

    private val _codeState = MutableLiveData<LoadState>()
    var codeState: LiveData<LoadState> = _codeState

    /**
     * checkCode fills this field and substitutes an empty DefaultBean when the repository returns
     * null, so observers get a non-null bean on success.
     */
    private val _checkCodeInfo = MutableLiveData<DefaultBean>()
    var checkCodeInfo: MutableLiveData<DefaultBean> = _checkCodeInfo

    private val _checkCodeStatus = MutableLiveData<LoadState>()
    var checkCodeState: LiveData<LoadState> = _checkCodeStatus

    /**
     * These backing fields are internal rather than private, so other code in the module can set
     * them as well as this class.
     */
    internal val _codeLoginInfo = MutableLiveData<UserInfo>()
    val codeLoginInfo: LiveData<UserInfo> = _codeLoginInfo

    internal val _bindPhoneInfo = MutableLiveData<UserInfo>()
    val bindPhoneInfo: LiveData<UserInfo> = _bindPhoneInfo

    internal val _bindPhoneState = MutableLiveData<LoadState>()
    val bindPhoneState: LiveData<LoadState> = _bindPhoneState

    /**
     * codeLogin drives this stream through its whole cycle, while setLoginToken only posts Fail
     * values to it.
     */
    internal val _codeLoginStatus = MutableLiveData<LoadState>()
    val codeLoginStatus: LiveData<LoadState> = _codeLoginStatus

    private val _sendCodeByModify = MutableLiveData<DefaultBean>()
    val sendCodeByModify: LiveData<DefaultBean> = _sendCodeByModify

    private val _sendCodeByModifyStatus = MutableLiveData<LoadState>()
    val sendCodeByModifyStatus: LiveData<LoadState> = _sendCodeByModifyStatus

    private val _checkCodeByModify = MutableLiveData<DefaultBean>()
    val checkCodeByModify: LiveData<DefaultBean> = _checkCodeByModify

    //一键登录
    internal val _aKeyLogin = MutableLiveData<UserInfo>()
    /**
     * Receives the user returned by setLoginToken; that flow has no state stream of its own, so
     * its errors appear on codeLoginStatus.
     */
    val aKeyLogin: LiveData<UserInfo> = _aKeyLogin

    private val _checkCodeByModifyStatus = MutableLiveData<LoadState>()
    val checkCodeByModifyStatus: LiveData<LoadState> = _checkCodeByModifyStatus





    /**
     * Loading is set before the request so the UI can show progress; on error, the exception
     * message becomes the Fail reason, or a fixed fallback text when the message is null.
     */
    fun sendMobileCode(mobile: String) {
        launch({
            _codeState.value = LoadState.Loading()
            val sendCode = loginRepository.sendCode(mobile)
            _codeInfo.value = sendCode
            _codeState.value = LoadState.Success()
        }, {
            _codeState.value = LoadState.Fail(it.message ?: "发送失败")
        })
    }

    fun checkCode(mobile: String, code: String) {
        launch({
            _checkCodeStatus.value = LoadState.Loading()
            val checkCode = loginRepository.checkCode(mobile, code)
            _checkCodeInfo.value = checkCode ?: DefaultBean()
            _checkCodeStatus.value = LoadState.Success()
        }, {
            _checkCodeStatus.value = LoadState.Fail(it.message ?: "加载失败")
        })
    }

    fun codeLogin(phone: String, code: String) {
        // The location is read once, before the coroutine starts, so a fix that arrives later is
        // not used by this attempt; with no fix the call fails at once without reaching the
        // repository.
        val locationInfo = MiChatApplication.locationInfo

        launch({
            _codeLoginStatus.value = LoadState.Loading()
            if (locationInfo != null) {
                // The repository call waits for DemoHelper's callback, which supplies
                // idSupplierId; it runs in its own launch, so its errors reach the inner error
                // block, while the outer block only sees failures up to the getOAID call.
                DemoHelper { idSupplierId ->
                    launch({
                        // Null or empty province, city, district and street are replaced by fixed
                        // place names, and an empty address by "0"; for example, a fix with
                        // province "" and address null sends the default province and "0".
                        // Coordinates are sent in string form, such as "116.397".
                        val userInfo = loginRepository.codeLogin(
                            phone,
                            code,
                            if (locationInfo?.province.isNullOrEmpty()) "北京市" else locationInfo?.province.toString(),
                            if (locationInfo?.city.isNullOrEmpty()) "北京市" else locationInfo?.city.toString(),
                            if (locationInfo?.district.isNullOrEmpty()) "朝阳区" else locationInfo?.district.toString(),
                            if (locationInfo?.street.isNullOrEmpty()) "三里屯中大街" else locationInfo?.street.toString(),
                            locationInfo?.longitude.toString(),
                            locationInfo?.latitude.toString(),
                            idSupplierId,
                            if(locationInfo.address.isNullOrEmpty()) "0" else locationInfo.address)

                        _codeLoginInfo.value = userInfo
                        _codeLoginStatus.value = LoadState.Success()
                    }, {
                        _codeLoginStatus.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
                    })
                }.getOAID(context)
            } else {
                _codeLoginStatus.value = LoadState.Fail("没有接收到用户信息")
            }

        }, {
            _codeLoginStatus.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
        })
    }

    fun sendCodeByBinding(phone: String, flag: String) {
        launch({
            _codeState.value = LoadState.Loading()
            val sendCodeByBinding = loginRepository.sendCodeByBinding(phone, flag)
            _codeInfo.value = sendCodeByBinding
            _codeState.value = LoadState.Success()
        }, {
            _codeState.value = LoadState.Fail(it.message ?: "发送失败")
        })
    }

    /**
     * Unlike codeLogin, the address parts come from the caller, and only latitude, longitude and
     * idSupplierId come from the fix and DemoHelper; latitude is passed before longitude here.
     */
    fun binPhoneConfirm(
        phone: String, vc: String, openid: String,
        flag: String, avatar: String, username: String,
        province: String, city: String, area: String,
        address: String, sex: Int
    ) {
        // The same one-time snapshot applies: without a fix, bindPhoneState goes straight to Fail.
        val locationInfo = MiChatApplication.locationInfo

        launch({
            _bindPhoneState.value = LoadState.Loading()
            if (locationInfo != null) {
                DemoHelper { idSupplierId ->
                    launch({
                        val userInfo = loginRepository.bindPhoneConfirm(
                            phone,
                            vc,
                            openid,
                            flag,
                            avatar,
                            username,
                            idSupplierId,
                            locationInfo.latitude.toString(),
                            locationInfo.longitude.toString(),
                            province,
                            city,
                            area,
                            address,
                            sex
                        )

                        _bindPhoneInfo.value = userInfo
                        _bindPhoneState.value = LoadState.Success()
                    }, {
                        _bindPhoneState.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
                    })
                }.getOAID(context)
            } else {
                _bindPhoneState.value = LoadState.Fail("没有接收到用户信息")
            }

        }, {
            _bindPhoneState.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
        })
    }


    /**
     * The modify flow uses its own LiveData pairs, so it leaves the codeInfo and codeState streams
     * of the login screens untouched.
     */
    fun sendCodeByModify(phone: String) {
        launch({
            _sendCodeByModifyStatus.value = LoadState.Loading()
            val sendCodeByModify = loginRepository.sendCodeByModify(phone)
            _sendCodeByModify.value = sendCodeByModify
            _sendCodeByModifyStatus.value = LoadState.Success()
        }, {
            _sendCodeByModifyStatus.value = LoadState.Fail(it.message ?: "发送验证码失败")
        })
    }

    fun checkCodeByModify(phone: String, code: String) {
        launch({
            _checkCodeByModifyStatus.value = LoadState.Loading()
            val checkCodeByModify = loginRepository.checkCodeByModify(phone, code)
            _checkCodeByModify.value = checkCodeByModify
            _checkCodeByModifyStatus.value = LoadState.Success()
        }, {
            _checkCodeByModifyStatus.value = LoadState.Fail(it.message ?: "检验验证码失败")
        })
    }

    /**
     * Saves the token without publishing any state; exceptions are not caught here.
     */
    fun setUserToken(token: String) {
        viewModelScope.launch {
            loginRepository.setUserToken(token)
        }
    }


    fun setLoginToken(token: String) {
        // When there is no fix, this builds an AMapLocation from a fixed provider string, so the
        // null check below always passes and the request goes ahead without real coordinates.
        val locationInfo = MiChatApplication.locationInfo ?: AMapLocation("山东省")
        launch({
            if (locationInfo != null) {
                DemoHelper { idSupplierId ->
                    launch({
                        // Uses the same defaults as codeLogin, with token placed before the
                        // address argument; the result goes to aKeyLogin, and no Loading or
                        // Success state is posted.
                        val userInfo = loginRepository.setLoginToken(
                            if (locationInfo?.province.isNullOrEmpty()) "北京市" else locationInfo?.province.toString(),
                            if (locationInfo?.city.isNullOrEmpty()) "北京市" else locationInfo?.city.toString(),
                            if (locationInfo?.district.isNullOrEmpty()) "朝阳区" else locationInfo?.district.toString(),
                            if (locationInfo?.street.isNullOrEmpty()) "三里屯中大街" else locationInfo?.street.toString(),
                            locationInfo?.longitude.toString(),
                            locationInfo?.latitude.toString(),
                            idSupplierId,
                            token,
                            if(locationInfo.address.isNullOrEmpty()) "0" else locationInfo.address)
                        _aKeyLogin.value = userInfo
                    }, {
                        _codeLoginStatus.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
                    })
                }.getOAID(context)
            }

        }, {
            _codeLoginStatus.value = LoadState.Fail(it.message ?: "没有接收到用户信息")
        })
    }

    /**
     * Phone is saved before password in one coroutine, so a failure while saving the phone skips
     * saving the password.
     */
    fun setUserPhoneAndPwd(phone: String, pwd: String) {
        viewModelScope.launch {
            loginRepository.setUserPhone(phone)
            loginRepository.setUserPwd(pwd)
        }
    }

    /**
     * Saves the signature without publishing any state; exceptions are not caught here.
     */
    fun setUserSig(sig:String){
        viewModelScope.launch {
            loginRepository.setUserSig(sig)
        }
    }

    /**
     * Saves the user id in the same way, with no result reported to observers.
     */
    fun setUserId(id: Int) {
        viewModelScope.launch {
            loginRepository.setUserId(id)
        }
    }

}
