/*
 * Declares the Retrofit HTTP endpoints for the account flows: Alipay, WeChat, token, password and
 * SMS-code login, forgotten-password reset, phone binding, profile reads, position and sex
 * updates, push sends, agreement text and device reporting. Suspend methods hand back the decoded
 * body, or Unit where none is read, while the four methods returning Call need execute or enqueue
 * to send anything. Signed-in calls pass the session in the satoken header. Login and position
 * calls carry province, city, area, address, lng, lat and completeAddress as query strings. Most
 * also send agentId from MiChatApplication.mAgentId and a version code from
 * Update.getVersionCode(MiChatApplication.mContext).
 */
package com.obtarel.michat.api

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfoTwo
import com.obtarel.michat.model.data.bean.UserInfo
import com.obtarel.michat.model.data.bean.login.ALiBean
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.login.WxBean
import com.obtarel.michat.model.data.bean.login.WxInfoBean
import com.obtarel.michat.model.data.bean.mine.SystemRewardInfo
import com.obtarel.michat.utils.Update
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {
    // 获取支付宝用户信息
    @GET("/SysUserAcc/getZfbUserinfoByCode")
    suspend fun getZFBUserInfo(@Query("code") code : String): ALiBean
    // 获取授权信息
    @GET("/SysUserAcc/returnZfbUserInFrom")
    fun getZFBInfo(): Call<DefaultBean>

    // 获取微信token、openid
    @GET("sns/oauth2/access_token?")
    fun getWxOpenID(
        @Query("appid") appId: String,
        @Query("secret") appSecret: String,
        @Query("code") code: String,
        @Query("grant_type") type: String = "authorization_code"
    ): Call<WxBean>
    // 获取微信用户信息
    @GET("sns/userinfo?")
    fun getWxUserInfo(
        @Query("access_token") token: String,
        @Query("openid") openid: String
    ): Call<WxInfoBean>

    // 微信登录
    @GET("/SysUserAcc/doLoginByWxOpenid")
    fun wxLogin(
        @Query("username") userName : String,
        @Query("avatar") avatar : String,
        @Query("sex") sex : Int,
        @Query("wxOpenid") wxOpenId : String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("regImei") iMei: String,
        @Query("completeAddress") completeAddress: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId,
        @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): Call<UserInfo>

    // 支付宝登录
    @GET("/SysUserAcc/doLoginByAlipayOpenid")
    suspend fun aLiLogin(
        @Query("username") nick_name : String,
        @Query("avatar") avatar : String,
        @Query("sex") sex : Int,
        @Query("alipayOpenid") user_Id : String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("regImei") imei: String,
        @Query("completeAddress") completeAddress: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId,
        @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): UserInfo

    // 一键登录
    @GET("/SysUserAcc/loginByToken")
    suspend fun aKeyLogin(
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("regImei") iMei: String,
        @Query("token") token: String,
        @Query("completeAddress") completeAddress: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId,
        @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): UserInfo

    // 发送登录验证码
    @GET("/SysUserAcc/loginByPhone_sendVc")
    suspend fun getLoginCode(@Query("phone") mobile : String) : DefaultBean

    // 密码登录
    @FormUrlEncoded
    @POST("/SysUserAcc/doLogin")
    suspend fun passwordLogin(@Query("key") mobile : String,
                              @Field("password") password : String,
                              @Query("province") province: String,
                              @Query("city") city: String,
                              @Query("area") area: String,
                              @Query("address") address: String,
                              @Query("lng") lng: String,
                              @Query("lat") lat: String,
                              @Query("completeAddress") completeAddress: String,
                              @Query("regImei") iMei: String,
                              @Query("agentId") agentId: Int = MiChatApplication.mAgentId,
                              @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): UserInfo

    // 校验登录验证码
    @GET("/SysUserAcc/loginByPhone_checkVc")
    suspend fun checkLoginCode(
        @Query("phone") mobile : String,
        @Query("vc") code : String) : DefaultBean
    // 验证码登录
    @GET("/SysUserAcc/loginByPhone_ok")
    suspend fun codeLogin(
        @Query("phone") phone : String,
        @Query("vc") code : String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("regImei") iMei: String,
        @Query("completeAddress") completeAddress: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId,
        @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): UserInfo


    // 发送忘记密码验证码
    @GET("/SysUserAcc/forget_sendVc")
    suspend fun sendCodeByModify(@Query("phone") phone : String) : DefaultBean

    // 校验忘记密码验证码
    @GET("/SysUserAcc/forget_check")
    suspend fun checkCodeByModify(
        @Query("phone") phone : String,
        @Query("vc") code : String) : DefaultBean

    // 忘记密码修改
    @FormUrlEncoded
    @POST("/SysUserAcc/forget_ok")
    suspend fun modifyPwdWithMobile(
        @Query("phone") phone : String,
        @Field("vc") code : String,
        @Field("newPwd") newPwd : String) : DefaultBean

    // 绑定用户手机
    @GET("/SysUserAcc/bindPhone_sendVc")
    suspend fun sendCodeByBinding(
        @Query("phone") phone : String,
        @Query("flag") flag : String) : DefaultBean

    // 绑定手机确认
    @GET("/SysUserAcc/bindAndroidPhone_ok")
    suspend fun bindPhoneConfirm(
        @Query("phone") phone : String,
        @Query("vc") vc : String,
        @Query("openId") openid : String,
        @Query("flag") flag : String,
        @Query("avatar") avatar : String,
        @Query("username") username : String,
        @Query("regimei") regimei : String,
        @Query("lat") lat : String,
        @Query("lng") lng : String,
        @Query("province") province : String,
        @Query("city") city : String,
        @Query("area") area : String,
        @Query("address") address : String,
        @Query("sex") sex : Int) : UserInfo

    // 获取个人信息
    @GET("/SysUser/getByCurr")
    suspend fun getUserInfo(@Header("satoken") token : String?) : NoTokenUserInfo

    // 获取个人信息
    @GET("/SysUser/getByCurr")
    suspend fun getUserInfoTwo(@Header("satoken") token : String,
                               @Query("type") type : String,
                                @Query("province") province: String,
                                 @Query("city") city: String,
                                 @Query("area") area: String,
                                 @Query("address") address: String,
                                 @Query("lng") lng: String,
                                 @Query("lat") lat: String,
                                 @Query("completeAddress") completeAddress: String,
                                 @Query("currentVersionNo") currentVersionNo: Int = com.obtarel.michat.utils.Update.getVersionCode(MiChatApplication.mContext)
    ): NoTokenUserInfoTwo

    // 更新用户性别
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserInfo(
        @Header("satoken") token : String,
        @Query("sex") sex : Int,
        @Query("isAndroid") isAndroid : Int = 1
    ): DefaultBean

    // 获取系统奖励
    @GET("/SysUser/getSystemReward")
    suspend fun getSystemReward(@Header("satoken") token : String):SystemRewardInfo

    // 更新位置信息
    @GET("/SysUser/updatePosition")
    suspend fun updatePosition(
        @Header("satoken") token : String,
        @Query("province") province: String,
        @Query("city") city: String,
        @Query("area") area: String,
        @Query("address") address: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("completeAddress") completeAddress: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId): DefaultBean

    // 修改密码
    @FormUrlEncoded
    @POST("/SysUserAcc/updatePwdByDirect")
    suspend fun modifyPwd(
        @Header("satoken") token: String,
        @Field("newPwd") newPwd: String
    ): DefaultBean

    // 获取用户信息
    @GET("/SysUserSimple/getById")
    suspend fun getUserInfoWithId(@Header("satoken") token :
                                  String?, @Query("id") userId : String?, @Query("isAccount") isAccount : Int?) : NoTokenUserInfo

    // 推送消息
    @GET("/JPush/jPushSendToUser")
    suspend fun jPushSendToUser(
        @Header("satoken") token : String?,
        @Query("toUserId") toUserId : String?,
        @Query("fromUserId") fromUserId : String?,
        @Query("fromUserName") fromUserName : String?,
        @Query("title") title : String?,
        @Query("content") content : String)

    // 读取用户协议
    @GET("/SysNotice/getById")
    suspend fun getAgreementContent(
        @Query("id") id: String
    ): AgreementBean

    // 更新用户登录时间
    @GET("/SysUserSimple/updateLastTime")
    suspend fun updateUserLoginTime(@Header("satoken") token: String?)

    // 上报设备信息
    @GET("/DataInfo/uploadSend")
    suspend fun uploadSend (
        @Header("satoken") token: String,
        @Query("cvType") cvType: String,
        @Query("regImei") regImei: String,
        @Query("agentId") agentId: Int = MiChatApplication.mAgentId)
}
