/*
 * Declares the Retrofit client for the app's account-side server calls: payment orders and pay
 * info, profile and location updates, withdrawals, income and ranking lists, invitations, paid
 * messages, tasks, verification applications, relations and locks. Every method is a suspend
 * function that Retrofit turns into one HTTP request, and the response body is converted into the
 * declared bean type, so callers run it from a coroutine and handle thrown errors. The session
 * token travels in the satoken header. All other inputs go in the query string except in
 * faceIdCard, which sends a request body. Several methods share one endpoint and differ only in
 * which query parameters they send.
 */
package com.obtarel.michat.api

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.login.AddresTwoBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.OtherConfigBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.ChargeBean
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.CheckApplyBean
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.model.data.bean.mine.IncomeBean
import com.obtarel.michat.model.data.bean.mine.InviteContentBean
import com.obtarel.michat.model.data.bean.mine.LookMeBean
import com.obtarel.michat.model.data.bean.mine.MineToplistBean
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.SysIntimacyInfo
import com.obtarel.michat.model.data.bean.mine.ToMineGiftBean
import com.obtarel.michat.model.data.bean.mine.ToplistBean
import com.obtarel.michat.model.data.bean.mine.VipBean
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.model.data.bean.mine.YybaoPayBean
import com.obtarel.michat.utils.Update
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MineService {

    // getOrderInfo 下单获取 支付密钥
    @GET("/SrpLogic/createResOrderTwo")
    suspend fun createOrderInfo( @Header("satoken") token:String?, @Query("type") type:Int,
                                 @Query("res_id") resId:Int, @Query("payMoney") payMoney:Int,@Query("giveVipDay") giveVipDay:Int): OrderData

    // getALipayWw 获取支付宝启动秘钥
    @GET("/SrpLogic/zfbApp_getPayInfo")
    suspend fun ALiPay(@Header("satoken") token: String?, @Query("id") id: String?): ALiPayBean

    /**
     * Unlike ALiPay and WxPay, both token and id are non-null here, so the header and the id
     * parameter are always sent.
     */
    @GET("/SrpLogic/yybao_getPayInfo")
    suspend fun yybaoPay(@Header("satoken") token: String, @Query("id") id: String): YybaoPayBean

    /**
     * Same query shape as ALiPay; a null id or token is omitted from the request rather than
     * rejected on the client.
     */
    @GET("/SrpLogic/WxApp_getPayInfo")
    suspend fun WxPay(@Header("satoken") token: String?, @Query("id") id: String?): WxPayBean

    /**
     * Bare overload of the shared update endpoint: only the token is sent, with no field to
     * change.
     */
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserInfo(@Header("satoken") token: String?): DefaultBean

    /**
     * Sends only the image list, packed into one string, so no other profile field is part of this
     * request.
     */
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserInfo(@Header("satoken") token: String?, @Query("imageList") imgList: String): DefaultBean

    /**
     * Name, age and avatar are always sent. A null wechatId or qqNumber is dropped from the query,
     * so those keys are absent rather than sent empty.
     */
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserInfo(@Header("satoken") token: String?, @Query("username") name: String, @Query("age") age: String, @Query("avatar") avatar: String, @Query("wechatId") wechatId: String?, @Query("qqNumber") qqNumber: String?): DefaultBean

    /**
     * Wire names differ from parameter names: isHide is sent as isInvisible. Location values,
     * including lng and lat, travel as strings, so the caller formats the coordinates.
     */
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserLocation(@Header("satoken") token: String?, @Query("isInvisible") isHide: Int, @Query("province") province: String, @Query("city") city: String, @Query("area") area: String, @Query("address") address: String, @Query("lng") lng: String, @Query("lat") lat: String): DefaultBean

    /**
     * Four Int switches and three Int prices go out in one request. isChat maps to isChatCharge
     * and chatPrice maps to chargePrice, so renaming a parameter must keep these query keys.
     */
    @GET("/SysUser/updateByNotNull")
    suspend fun updateUserPrice(@Header("satoken") token: String?, @Query("isAudioAnswer") isAudio: Int, @Query("isVideoAnswer") isVideo: Int, @Query("isChatCharge") isChat: Int, @Query("isChatAnswer") isChatAnswer: Int, @Query("audioPrice") audioPrice: Int, @Query("videoPrice") videoPrice: Int, @Query("chargePrice") chatPrice: Int): DefaultBean

    /**
     * A POST with no body and no query, so the only input the server gets is the satoken header.
     */
    @POST("/SysUser/updateHideAddress")
    suspend fun updateUserAddress(@Header("satoken") token: String?): AddresTwoBean

    /**
     * Although this is a POST, the id goes in the query string, not in a body.
     */
    @POST("/SysUser/logout")
    suspend fun logout(@Header("satoken") token: String?, @Query("id") id: String?): DefaultBean

    /**
     * The openid is non-null and always sent, while a null token means no satoken header.
     */
    @GET("/SysUser/updateZfbOpenid")
    suspend fun updateALiOpenId(@Header("satoken") token: String?, @Query("openid") openId: String): DefaultBean

    /**
     * Same form as updateALiOpenId, against the Wx endpoint.
     */
    @GET("/SysUser/updateWxOpenid")
    suspend fun updateWxOpenId(@Header("satoken") token: String?, @Query("openid") openId: String): DefaultBean

    @GET("/SysUser/getRechargeInfoList")
    suspend fun getCoinMoney(@Header("satoken") token: String?): ChargeBean

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of from the host root like the other endpoints here. isInvisible is a nullable
     * String and is omitted when null.
     */
    @GET("SysUser/updateInvisible")
    suspend fun getHide(@Header("satoken") token: String?, @Query("isInvisible") isInvisible: String?): OrderData

    /**
     * No satoken header is sent; this and getInviteToplist are the only calls in this interface
     * that go out without a token.
     */
    @GET("/SysVipInfo/getList")
    suspend fun getVipInfo(): VipBean

    /**
     * Query keys differ from parameter names: truename is sent as name and ssid as account.
     */
    @GET("/SysUser/bindAlipay")
    suspend fun withdrawZfb(@Header("satoken") token:String, @Query("name") truename:String,@Query("account") ssid:String): DefaultBean

    /**
     * wxCodeUrl is sent under the key orCodeUrl.
     */
    @GET("/SysUser/bindWx")
    suspend fun withdrawWx(@Header("satoken") token:String, @Query("orCodeUrl") wxCodeUrl:String): DefaultBean

    /**
     * count is sent under the key chatbi; a null remarks is left out of the query entirely.
     */
    @GET("/SysCashout/commit")
    suspend fun withdraw(@Header("satoken") token:String, @Query("chatbi") count:Int, @Query("type") type:Int, @Query("remarks") remarks:String?): DefaultBean

    /**
     * Same chatbi and type keys as withdraw, plus rewardType, and here the token may be null.
     */
    @GET("/SysCashout/withdrawSystemReward")
    suspend fun withdrawSystemReward(@Header("satoken") token:String?, @Query("chatbi") count:Int, @Query("type") type:Int, @Query("rewardType") rewardType:Int): DefaultBean

    /**
     * Paged list: date is sent as createTimePx, and pageNo and pageSize are passed through as
     * given.
     */
    @GET("/SerChangeLog/getListByMy")
    suspend fun getIncomeDetail(@Header("satoken") token:String, @Query("createTimePx") date: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): IncomeBean

    /**
     * The month and year rankings share parameters and result type and differ only in endpoint; a
     * null dateTime is dropped from the query.
     */
    @GET("/SysUserEarning/getRankingListByMonth")
    suspend fun getRankingListByMonth(@Header("satoken") token: String?, @Query("dateTime") dateTime: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): EarnRankingListInfo

    /**
     * Year counterpart of getRankingListByMonth with identical query keys.
     */
    @GET("/SysUserEarning/getRankingListByYear")
    suspend fun getRankingListByYear(@Header("satoken") token: String?, @Query("dateTime") dateTime: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): EarnRankingListInfo

    /**
     * sex is nullable; passing null omits it, so the request then carries only the token.
     */
    @GET("/SysInviteLog/staData")
    suspend fun staInviteMoney(@Header("satoken") token:String, @Query("sex") sex: Int?): DefaultBean

    /**
     * sex and time are each dropped from the query when null, and time is sent under the key
     * createTimePx.
     */
    @GET("/SysInviteLog/getListByMy")
    suspend fun getInviteLog(@Header("satoken") token:String, @Query("pageNo") pageNo:Int, @Query("pageSize") pageSize:Int, @Query("sex") sex: Int?,@Query("createTimePx") time: String?): InviteContentBean

    @GET("/SysInviteLog/getRankByMy")
    suspend fun getMineData(@Header("satoken") token:String): MineToplistBean

    /**
     * No token and no query parameters, so the request is the same for every user.
     */
    @GET("/SysInviteLog/getRank")
    suspend fun getInviteToplist(): ToplistBean

    /**
     * fromUserId is nullable and omitted from the query when null.
     */
    @GET("/SysSuperMessage/existSuperMessage")
    suspend fun existSuperMessage(@Header("satoken") token:String?, @Query("fromUserId") fromUserId: String?): DefaultBean

    @GET("/SysUser/updateSuperMessage")
    suspend fun updateSuperMessage(@Header("satoken") token:String,
                                   @Query("isSuperMessage") isSuperMessage: Int): DefaultBean

    /**
     * price is passed as a String, so the caller formats it. A null toUserId, content or price is
     * left out of the query.
     */
    @GET("/SysSuperMessage/sendSuperMessage")
    suspend fun sendSuperMessage(@Header("satoken") token:String?, @Query("toUserId") toUserId:String?,
                                 @Query("content") content:String?,
                                 @Query("price") price:String?): DefaultBean

    /**
     * The parameter sort_type is sent as regType and defaults to 2, so a caller that omits it
     * always sends regType=2.
     */
    @GET("/SysChatbiTask/getList")
    suspend fun getChatbiTask(@Header("satoken") token:String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int,@Query("regType") sort_type:Int=2): ChatbiTaskInfo
    //getCompletedSysChatbiTaskList
    @GET("/SysChatbiTask/getUsetFulfilChatbiTask")
    suspend fun getUsetFulfilChatbiTask(@Header("satoken") token:String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): CompletedChatbiTaskInfo

    /**
     * resId is sent as an Int under the key resId.
     */
    @GET("/SysChatbiTask/chatbiTaskFulfil")
    suspend fun chatbiTaskFulfil(@Header("satoken") token:String, @Query("resId") resId: Int): DefaultBean

    /**
     * There is no result type, so callers learn only success or a thrown error.
     */
    @GET("/SysChatbiTask/chatbiTaskClick")
    suspend fun chatbiTaskClick(@Header("satoken") token:String, @Query("id") id: Int)

    /**
     * Apply, update and check in this endpoint group all carry only the token, so no application
     * data travels in these requests.
     */
    @GET("/SysGodApply/apply")
    suspend fun submitGodApply(@Header("satoken") token:String): DefaultBean

    @GET("/SysGodApply/updateMyApply")
    suspend fun updateGodApply(@Header("satoken") token:String): DefaultBean

    /**
     * Returns CheckApplyBean, the same result type checkApply uses for selfie applications.
     */
    @GET("/SysGodApply/getMyApply")
    suspend fun checkGodApply(@Header("satoken") token:String): CheckApplyBean

    /**
     * imageList carries all images in one string; type is also a parameter of updateApply and
     * checkApply.
     */
    @GET("/SysSelfieApply/apply")
    suspend fun photoApply(@Header("satoken") token:String, @Query("imageList") image:String, @Query("type") type:Int): DefaultBean

    @GET("/SysSelfieApply/updateMyApply")
    suspend fun updateApply(@Header("satoken") token:String, @Query("imageList") image:String, @Query("type") type:Int): DefaultBean

    @GET("/SysSelfieApply/getMyApply")
    suspend fun checkApply(@Header("satoken") token:String, @Query("type") type:Int): CheckApplyBean

    /**
     * The only call here with a request body. The caller builds the RequestBody, and its content
     * type becomes the request's Content-Type.
     */
    @POST("/SysFaceIdCard/faceIdCard")
    suspend fun faceIdCard(@Header("satoken") token:String, @Body body:RequestBody): DefaultBean

    /**
     * data is sent as a plain query value, so Retrofit URL-encodes it.
     */
    @GET("/SysFaceIdCard/precheck")
    suspend fun precheck(@Header("satoken") token:String, @Query("data") data:String): DefaultBean

    @GET("/OtherCfg/getById")
    suspend fun getOtherCfgById(@Header("satoken") token: String?, @Query("id") id: Int): OtherConfigBean

    /**
     * gifts is a single query string, so any list is joined by the caller before the call.
     */
    @GET("/SysWish/commit")
    suspend fun pushWish(@Header("satoken") token: String?, @Query("gifts") gifts: String): DefaultBean

    /**
     * title, videoUrl and cover are non-null query values, so this request carries only text, not
     * the video data.
     */
    @GET("/SysVideo/release")
    suspend fun pushVideo(@Header("satoken") token: String?, @Query("title") title: String, @Query("videoUrl") videoUrl: String, @Query("cover") cover: String): DefaultBean

    @GET("/SysVideo/deleteByApp")
    suspend fun deleteByVideoId(@Header("satoken") token: String?, @Query("id") id: Int): DefaultBean

    /**
     * Paged by pageNo and pageSize, like getLookMeUser.
     */
    @GET("/SysGiftLog/getListByGiveMe")
    suspend fun toMineGift(@Header("satoken") token: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): ToMineGiftBean

    @GET("/SysRes/getLookLog")
    suspend fun getLookMeUser(@Header("satoken") token: String?,
                              @Query("pageNo") pageNo: Int,
                              @Query("pageSize") pageSize: Int): LookMeBean

    /**
     * When currentVersionNo is omitted, the default
     * Update.getVersionCode(MiChatApplication.mContext) is evaluated anew on each call, so the
     * value sent is whatever that call returns at that moment.
     */
    @GET("/SysUserChatFile/isSendShouFeiImage")
    suspend fun isSendShouFeiImage(@Header("satoken") token: String?, @Query("toUserId") toUserId: String?, @Query("currentVersionNo") currentVersionNo: Int = Update.getVersionCode(MiChatApplication.mContext)): DefaultBean

    /**
     * Same toUserId handling and version default as isSendShouFeiImage, against the chat-file
     * endpoint.
     */
    @GET("/SysUserChatFile/isSendChatFile")
    suspend fun isSendChatFile(@Header("satoken") token: String?, @Query("toUserId") toUserId: String?, @Query("currentVersionNo") currentVersionNo: Int = Update.getVersionCode(MiChatApplication.mContext)): DefaultBean

    /**
     * id is sent under the key toUserId.
     */
    @GET("/SysIntimacy/getIntimacyByUidAndUidAndWeekNo")
    suspend fun getIntimacyByUidAndUidAndWeekNo(@Header("satoken") token: String?, @Query("toUserId") id: String?): DefaultBean

    /**
     * type selects the ranking list, and pageNo and pageSize page it.
     */
    @GET("/SysIntimacy/getIntimacyRankList")
    suspend fun getIntimacyRankList(@Header("satoken") token: String?, @Query("type") type: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): SysIntimacyInfo

    /**
     * resId is a String here, while addRelation and cancelRelation take an Int, so callers convert
     * between the two forms.
     */
    @GET("/SysRes/hasRes")
    suspend fun haveRelation(@Header("satoken") token: String, @Query("type") type: Int, @Query("resId") resId: String): DefaultBean

    /**
     * remarks defaults to an empty string, so a caller that omits it still sends the remarks key,
     * while an explicit null drops the key.
     */
    @GET("/SysRes/addRes")
    suspend fun addRelation(@Header("satoken") token: String?, @Query("type") type: Int, @Query("resId") resId: Int, @Query("remarks") remarks: String?=""): DefaultBean

    /**
     * The token is non-null here, unlike addRelation, where a null token means no header.
     */
    @GET("/SysRes/deleteRes")
    suspend fun cancelRelation(@Header("satoken") token: String, @Query("type") type: Int, @Query("resId") resId: Int): DefaultBean

    /** 申请上锁
     * @param token 用户token
     * @param userId 申请上锁用户id
     * @param lockUserId 被申请上锁用户id
     * @param lockDuration 锁时间长度
     * @param chatbi 消耗的chatBi
     * @param lockType 锁类型
     * */
    @GET("/UserLockUser/startLock")
    suspend fun startLock(@Header("satoken") token: String?, @Query("userId") userId: String?,
                          @Query("lockUserId") lockUserId: String?,
                          @Query("lockDuration") lockDuration: Int,
                          @Query("chatbi") chatbi: Int,
                          @Query("lockType") lockType: Int):
            LockInfo

    /**
     * 获取我申请的锁
     * @param token 用户token
     */
    @GET("/UserLockUser/getLockByUId")
    suspend fun getLockByUId(@Header("satoken") token: String?): LockInfo

    /**
     * 获取发给我的锁
     * @param token 用户token
     */
    @GET("/UserLockUser/getLockUntreatedByLockUserId")
    suspend fun getLockUntreatedByLockUserId(@Header("satoken") token: String): LockInfo

    /**
     * 取消申请上锁
     * @param token 用户token
     * @param id 申请上锁id
     */
    @GET("/UserLockUser/cancelLock")
    suspend fun cancelLock(@Header("satoken") token: String?, @Query("id") id: Any): LockInfo

    /**
     * 同意上锁
     * @param token 用户token
     * @param id 申请上锁id
     */
    @GET("/UserLockUser/acceptLock")
    suspend fun acceptLock(@Header("satoken") token: String, @Query("id") id: Any): DefaultBean

    /**
     * 拒绝上锁
     * @param token 用户token
     * @param id 申请上锁id
     */
    @GET("/UserLockUser/rejectLock")
    suspend fun rejectLock(@Header("satoken") token: String, @Query("id") id: Any): DefaultBean

    /**
     * 获取上锁详情
     * @param token 用户token
     * @param id 申请上锁id
     */
    @GET("/UserLockUser/getLockById")
    suspend fun getLockById(@Header("satoken") token: String, @Query("id") id: Any): LockInfo

    /**
     * A POST whose only input besides the token is the Int sign, sent in the query rather than in
     * a body.
     */
    @POST("/SysUser/youthMode")
    suspend fun youthMode(@Header("satoken") token:String?, @Query("sign") sign:Int):DefaultBean


}
