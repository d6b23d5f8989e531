/*
 * Declares the app's HTTP calls for chat, follows, gifts, billing, uploads and configuration as
 * suspend Retrofit methods. Retrofit turns each call into a request and decodes the response into
 * the declared bean. Most methods take the session token in a satoken header and send their
 * arguments as GET query parameters, even for calls that change data. No state is kept between
 * calls. The upload path has a set order: uploadFileInfo fetches signing data first, then
 * uploadFile or uploadFileCallBack posts a body that the caller builds from that data to a fixed
 * storage host.
 */
package com.obtarel.michat.api

import com.obtarel.michat.model.ProgressBody
import com.obtarel.michat.model.data.bean.home.SelectChatBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import com.obtarel.michat.model.data.bean.message.GiftBean
import com.obtarel.michat.model.data.bean.message.ImOnlineStatusBean
import com.obtarel.michat.model.data.bean.message.IntimateBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.message.VipListBean
import com.obtarel.michat.model.data.bean.mine.KefuBean
import java.util.Random
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and callers must invoke these suspend methods
 * from a coroutine. A non-2xx response is thrown as an HttpException and a network failure as an
 * IOException; neither comes back as a bean. Paths beginning with "/" resolve against the root of
 * the base URL's host. getImOnlineStatus and the two upload methods name absolute URLs, so they
 * skip the base URL entirely. Retrofit leaves out null header and query arguments, so a null token
 * sends the request with no satoken header at all.
 */
interface MessageService {

    /**
     * 获取IM在线状态
     */
    @POST("https://console.tim.qq.com/v4/openim/query_online_status")
    suspend fun getImOnlineStatus(
        @Header("satoken") token: String?,
        @Body body: Any?,
        @Query("usersig") usersig: String?,
        @Query("identifier") identifier: String = "administrator",
        @Query("random") random: String = Random().nextInt(Int.MAX_VALUE).toString(),
        @Query("sdkappid") sdkappid: String = "YOUR_SDK_APP_ID",
        @Query("contenttype") contenttype: String = "json",
    ): ImOnlineStatusBean

    /**
     * 获取关注/被关注列表
     */
    @GET("/ImFriend/getListByMyFriends")
    suspend fun getMessageFollowList(
        @Header("satoken") token: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
    ): FollowBean

    /**
     * 取消关注用户
     */
    @GET("/ImFriend/deleteFriend")
    suspend fun cancelFollow(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: String?,
    ): DefaultBean

    /**
     * 关注用户
     */
    @GET("/ImFriend/addFriend")
    suspend fun followPerson(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: String?,
    ): DefaultBean


    /**
     * 关注用户，带关注类型
     */
    @GET("/ImFriend/addFriend")
    suspend fun followPersonTwo(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: String?,
        @Query("followType") followType: Int?,
    ): DefaultBean


    /**
     * 查询用户关注关系
     */
    @GET("/ImFriendSearch/getAccountRelation")
    suspend fun getAccountRelation(
        @Header("satoken") token: String?,
        @Query("userId") userId: String?,
    ): DefaultBean

    /**
     * This is the only call here whose POST body is a caller-built RequestBody. Retrofit sends it
     * unchanged without running a converter, so the caller sets its media type and content. The
     * result is decoded as VipListBean, a type different from the DefaultBean most write calls
     * return.
     */
    @POST("/SysUser/getUserVip")
    suspend fun getUserVip(
        @Header("satoken") token: String?,
        @Body body: RequestBody,
    ): VipListBean

    /**
     * 赠送礼物
     */
    @GET("/SysGiftLog/giveGift")
    suspend fun sendGift(
        @Header("satoken") token: String?,
        @Query("giftId") giftId: Int,
        @Query("count") count: Int,
        @Query("acceptUserId") friendId: Int,
    ): DefaultBean

    /**
     *礼物列表
     */
    @GET("/SysGift/getList")
    suspend fun getGiftList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortType") type: Int,
    ): GiftBean

    /**
     *查询亲密度对应的视频
     */
    @GET("/SysRes/getResListByQingMi")
    suspend fun getIntimateList(@Header("satoken") token: String?): IntimateBean

    /**
     *查询同化对应的视频
     */
    @GET("/SysRes/getResListByTongHua")
    suspend fun getCallList(@Header("satoken") token: String?): IntimateBean


    /**
     * 黑名单
     */
    @GET("/ImFriend/addBlock")
    suspend fun addBlackList(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: String?
    ): DefaultBean


    /**
     * 取消黑名单
     */
    @GET("/ImFriend/cancelBlock")
    suspend fun cancelBlackList(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: String?
    ): DefaultBean

    /**
     * 铁粉列表
     */
    @GET("/ImFriend/getIronOfFansList")
    suspend fun getIronOfFansList(
        @Header("satoken") token: String?,
        @Query("sex") sex: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): FollowBean

    /**
     * 好友列表
     */
    @GET("/ImFriend/getListByMyHaoYou")
    suspend fun getMessageFriendList(
        @Header("satoken") token: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): FollowBean

    /**
     * 粉丝列表
     */
    @GET("/ImFriend/getListByMyFans")
    suspend fun getMessageFansList(
        @Header("satoken") token: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): FollowBean

    /**
     * 查询公共配置表的数据
     */
    @GET("/SpCfg/getCfg")
    suspend fun getCfg(@Query("cfgName") cfgName: String?): ConfigBean

    /**
     * 消息举报
     */
    @GET("/SysFeedback/submit")
    suspend fun complaintUser(
        @Header("satoken") token: String?,
        @Query("content") content: String?,
        @Query("image_list") imageList: String?,
        @Query("subject_type") type: Long,
        @Query("subject_id") id: Long,
        @Query("source") source: String?,
        @Query("rel_id") rel_id: String?,
    ): DefaultBean

    /**
     * 消息举报
     */
    @GET("/SysFeedback/submit")
    suspend fun complaintUser(
        @Header("satoken") token: String?,
        @Query("content") content: String?,
        @Query("image_list") imageList: String?,
        @Query("subject_type") type: Long,
        @Query("subject_id") id: Long,
    ): DefaultBean

    /**
     * 私聊下载检查是否可聊天
     */
    @GET("/SysUser/deductionTwo")
    suspend fun checkCanChat(
        @Header("satoken") token: String?,
        @Query("toId") friendId: String?,
        @Query("comType") type: Int,
        @Query("fileType") fileType: Int,
        @Query("fileUrl") fileUrl: String?,
        @Query("duration") duration: Int,
    ): DefaultBean

    /**
     * 开始扣费
     */
    @GET("/SysUser/startDeduction")
    suspend fun startDeduction(
        @Header("satoken") token: String?,
        @Query("toId") friendId: String?,
        @Query("comType") type: Int,
        @Query("fileType") fileType: Int,
        @Query("fileUrl") fileUrl: String?,
        @Query("duration") duration: Int,
        @Query("lockMyUserId") lockMyUserId: Int,
        @Query("lockHeUserId") lockHeUserId: Int,
        @Query("isAccount") isAccount: Int,
        @Query("mKeFu") mKeFu: Int,
        @Query("uKeFu") uKeFu: Int,
    ): DefaultBean

    /**
     * 视频通话检查
     */
    @GET("/SysUser/checkcancmTwo")
    suspend fun checkCanVideo(
        @Header("satoken") token: String?,
        @Query("toId") friendId: String?,
        @Query("comType") type: Int,
    ): DefaultBean

    /**
     * 获取上传签名信息，然后进行上传
     */
    @GET("/alioss/getSign")
    suspend fun uploadFileInfo(
        @Query("ext") file: String?,
        @Query("way") way: Int,
        @Query("fileSize") fileSize: Long,
        @Query("mSource") mSource: Int = 0,
    ): UploadBean

    /**
     * 直接上传文件
     */
    @POST("http://miliaooss.oss-cn-beijing.aliyuncs.com")
    suspend fun uploadFile(
        @Body file: RequestBody
    ): ResponseBody

    /**
     * 上传文件，添加回调实现进度监听
     */
    @POST("http://miliaooss.oss-cn-beijing.aliyuncs.com")
    suspend fun uploadFileCallBack(
        @Body file: ProgressBody
    ): ResponseBody


    /**
     * 提交评分
     */
    @GET("/SysScore/submit")
    suspend fun messageSource(
        @Header("satoken") token: String?,
        @Query("beUserId") userId: String?,
        @Query("star") star: Double,
        @Query("type") type: Int,
    ): DefaultBean

    /**
     * 通话扣费
     */
    @GET("/SysUser/chengfa")
    suspend fun deductionMoney(
        @Header("satoken") token: String?,
        @Query("callType") callType: Int,
        @Query("fromUserId") fromUserId: String?,
    ): DefaultBean


    /**
     * 获取所有配置
     */
    @GET("/SpCfg/appCfg")
    suspend fun getConfig(): ConfigBean

    /**
     * 获取当前用户默认分配的客服信息
     */
    @GET("/ImFriend/getKfInfo")
    suspend fun getKefuInfo(
        @Header("satoken") token: String?,
    ): KefuBean


    /**
     * 私聊获取选聊列表数据
     */
    @GET("/SysUserSimple/getXlList")
    suspend fun getSelectChatList(
        @Header("satoken") token: String?,
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sex") sex: Int?,
    ): SelectChatBean


    /**
     * 追加聊天记录
     */
    @GET("/SysUser/additionRecord")
    suspend fun additionRecord(
        @Header("satoken") token: String?,
        @Query("toId") toId: String?,
        @Query("receiver") receiver: Int,
        @Query("sender") sender: Int,
        @Query("content") content: String?,
        @Query("contentType") contentType: Int,
        @Query("username") username: String?,
    ): DefaultBean

    /**
     * There is no declared return type, so the function returns Unit: Retrofit discards the
     * response body, and the caller learns only that the call finished or threw. friendId is an
     * Int here, while the follow and block calls take a String, so a caller holding a String id
     * must convert it first.
     */
    @GET("/Tx/liveYellowSendFriend")
    suspend fun liveYellowSendFriend(
        @Header("satoken") token: String?,
        @Query("friendId") friendId: Int,
    )

    /**
     * 购买图片
     *  toUid（用户ID）
     *  price（购买价格）
     */
    @GET("/ImFriend/buyYhjf")
    suspend fun buyPicture(
        @Header("satoken") token: String?,
        @Query("toUid") friendId: String?,
        @Query("price") price: String?,
    ): DefaultBean

    /**
     * The request carries only the satoken header and no query values, so the server can act only
     * on the caller's session. The response is decoded into FollowBean, the same type the follow,
     * fans and friend list calls return, so callers read it using that bean's fields.
     */
    @GET("/SysUser/addYellowCount")
    suspend fun getYellow(
        @Header("satoken") token: String?,
    ): FollowBean

    @POST("/SysUser/updateAgentId")
    suspend fun updateAgentId(
        @Header("satoken") token: String?,
        @Query("agentId") agentId: String?
    ):Unit


    /**
     * The call carries nothing but the session header and returns Unit, so it is made only for its
     * server-side effect. An error status still surfaces as an exception, not a value, so a caller
     * that fires it in the background must handle that failure itself.
     */
    @GET("/SysUserSimple/updateLastTime")
    suspend fun updateUserLoginTime(
        @Header("satoken") token: String?
    ):Unit

    /**
     * 保存聊天文件
     */
    @GET("/SysUserChatFile/save")
    suspend fun fileSave(
        @Header("satoken") token: String?,
        @Query("userIdBei") userIdBei: String?,
        @Query("fileUrl") fileUrl: String?,
        @Query("fileType") fileType: Int,
        @Query("price") price: String?,//价格
    ): DefaultBean
}
