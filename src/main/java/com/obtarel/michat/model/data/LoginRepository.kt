/*
 * Gathers the login, account and preference operations of the app behind one injectable singleton
 * and splits them between two back ends. Local flags and credentials go to DataStoreHelper,
 * written by suspend setters and mostly read back as Flows. Remote calls get a LoginService or
 * MessageService proxy from RetrofitFactory.instance on every call and return the decoded bean.
 * Nothing is cached here, and nothing here catches the exceptions those calls throw, so they reach
 * the caller. Two methods read the token from MiChatApplication instead of taking it as an
 * argument.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.LoginService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.utils.MMKVUtil

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * Scoped as one injected instance; the class keeps no state of its own, so every copy would reach
 * the same stores anyway.
 */
@Singleton
class LoginRepository @Inject constructor() {

    /**
     * A getter rather than a stored field: it simply returns the DataStoreHelper object, so every
     * access hits the same shared store.
     */
    private val dataStoreHelper: DataStoreHelper
        get() = DataStoreHelper


    suspend fun setLoginCheckStatus(isCheck: Boolean) {
        dataStoreHelper.setLoginAgree(isCheck)
    }

    fun getLoginCheckStatus(): Flow<Boolean> =
        dataStoreHelper.getLoginAgree()

    suspend fun setMobileCheckStatus(isCheck: Boolean) {
        dataStoreHelper.setMobileAgree(isCheck)
    }

    fun getMobileCheckStatus(): Flow<Boolean> =
        dataStoreHelper.getMobileAgree()

    /**
     * The token is written to two stores, MMKV under the key "token" and then DataStore, so code
     * reading from either one finds the same value after this returns.
     */
    suspend fun setUserToken(token: String) {
        MMKVUtil.put("token", token)
        dataStoreHelper.setUserToken(token)
    }

    /**
     * Stores nothing locally: it sends the one-key login token with the location and device fields
     * to the server and returns the resulting UserInfo. Saving the token is left to setUserToken.
     */
    suspend fun setLoginToken(
        province: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        iMei: String,
        token: String,
        completeAddress: String
    ): UserInfo {
        return RetrofitFactory.instance.getService(LoginService::class.java)
            .aKeyLogin(
                province,
                city,
                area,
                address,
                lng,
                lat,
                iMei,
                token,
                completeAddress
            )
    }

    /**
     * Unlike the Flow getters, this suspends and returns the stored token once.
     */
    suspend fun getUserToken(): String {
        return dataStoreHelper.getUserToken()
    }

    suspend fun sendCode(mobile: String): DefaultBean =
        RetrofitFactory.instance.getService(LoginService::class.java).getLoginCode(mobile)

    suspend fun checkCode(mobile: String, code: String): DefaultBean =
        RetrofitFactory.instance.getService(LoginService::class.java).checkLoginCode(mobile, code)

    /**
     * Authenticates with a token, whereas modifyPwdWithMobile below authenticates with a phone
     * number and code instead.
     */
    suspend fun resetPwd(token: String, newPwd: String): DefaultBean =
        RetrofitFactory.instance.getService(LoginService::class.java).modifyPwd(token, newPwd)

    suspend fun getUserInfo(token: String): NoTokenUserInfo =
        RetrofitFactory.instance.getService(LoginService::class.java).getUserInfo(token)

    suspend fun updateUserSex(token: String, sex: Int): DefaultBean =
        RetrofitFactory.instance.getService(LoginService::class.java)
            .updateUserInfo(token, sex)


    suspend fun codeLogin(
        phone: String,
        code: String,
        province: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        iMei: String,
        completeAddress: String
    ): UserInfo {

        return RetrofitFactory.instance.getService(LoginService::class.java).codeLogin(
            phone,
            code,
            province,
            city,
            area,
            address,
            lng,
            lat,
            iMei,
            completeAddress
        )
    }

    /**
     * Arguments are passed by position, so their order must match the LoginService declaration.
     * Here completeAddress comes before iMei, the reverse of codeLogin.
     */
    suspend fun passwordLogin(
        phone: String,
        password: String,
        province: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        completeAddress: String,
        iMei: String
    ): UserInfo {

        return RetrofitFactory.instance.getService(LoginService::class.java).passwordLogin(
            phone,
            password,
            province,
            city,
            area,
            address,
            lng,
            lat,
            completeAddress,
            iMei
        )
    }

    suspend fun sendCodeByBinding(phone: String, flag: String): DefaultBean {

        return RetrofitFactory.instance.getService(LoginService::class.java)
            .sendCodeByBinding(phone, flag)
    }

    /**
     * Forwards all fourteen values, in the order declared here, to bindPhoneConfirm and returns
     * the UserInfo that the server sends back.
     */
    suspend fun bindPhoneConfirm(
        phone: String,
        vc: String,
        openid: String,
        flag: String,
        avatar: String,
        username: String,
        regimei: String,
        lat: String,
        lng: String,
        province: String,
        city: String,
        area: String,
        address: String,
        sex: Int
    ): UserInfo {

        return RetrofitFactory.instance.getService(LoginService::class.java).bindPhoneConfirm(
            phone,
            vc,
            openid,
            flag,
            avatar,
            username,
            regimei,
            lat,
            lng,
            province,
            city,
            area,
            address,
            sex
        )
    }


    suspend fun sendCodeByModify(phone: String): DefaultBean {

        return RetrofitFactory.instance.getService(LoginService::class.java)
            .sendCodeByModify(phone)
    }

    suspend fun checkCodeByModify(phone: String, code: String): DefaultBean {

        return RetrofitFactory.instance.getService(LoginService::class.java)
            .checkCodeByModify(phone, code)
    }

    suspend fun modifyPwdWithMobile(
        phone: String,
        code: String,
        newPwd: String
    ): DefaultBean {

        return RetrofitFactory.instance.getService(LoginService::class.java)
            .modifyPwdWithMobile(phone, code, newPwd)
    }

    suspend fun setUserPhone(phone: String) {
        dataStoreHelper.setUserPhone(phone)
    }

    fun getUserPhone(): Flow<String?> = dataStoreHelper.getUserPhone()

    suspend fun setUserPwd(pwd: String) {
        dataStoreHelper.setUserPwd(pwd)
    }

    fun getUserPwd(): Flow<String?> = dataStoreHelper.getUserPwd()

    /**
     * Calls DataStoreHelper directly instead of going through the dataStoreHelper getter; both
     * reach the same object.
     */
    suspend fun setUserId(id: Int) {
        DataStoreHelper.setUserId(id)
    }

    /**
     *    设置用户IMsig
     */
    suspend fun setUserSig(sig: String) {
        DataStoreHelper.setUserSig(sig)
    }

    /**
     *    获取用户imSig
     */
    suspend fun getUserSig() {
        DataStoreHelper.getUserSig()
    }


    /**
     *    更新用户登录时间
     */
    suspend fun updateUserLoginTime() {
        // With no token in MiChatApplication the update is skipped without a request. The response
        // of updateUserLoginTime is not used.
        val userToken = MiChatApplication.userToken ?: return
        val service = RetrofitFactory.instance.getService(LoginService::class.java)
        service.updateUserLoginTime(userToken)
    }



    /**
     *    获取相关协议内容
     */
    suspend fun getAgreementContent(id: String): AgreementBean {
        return RetrofitFactory.instance.getService(LoginService::class.java)
            .getAgreementContent(id)
    }


    /**
     *    消息溯源
     */
    suspend fun messageSource(userId: String, star: Double, type: Int): DefaultBean? {
        // Returns null, with no request made, when MiChatApplication holds no token. Callers can
        // therefore tell a missing token apart from a server reply.
        val token = MiChatApplication.userToken ?: return null
        val service = RetrofitFactory.instance.getService(MessageService::class.java)
        return service.messageSource(token, userId, star, type)
    }

    /**
     *    设置系统消息推送
     */
    suspend fun setSysNotice(flag: Boolean) {
        dataStoreHelper.setSysNotice(flag)
    }

    fun getSysNotice(): Flow<Boolean> = dataStoreHelper.getSysNotice()

    /**
     * The result of uploadSend is discarded, so only a thrown exception tells the caller that the
     * request failed.
     */
    suspend fun uploadSend(token: String, cvType: String, regImei: String) {
        RetrofitFactory.instance.getService(LoginService::class.java)
            .uploadSend(token, cvType, regImei)
    }


}
