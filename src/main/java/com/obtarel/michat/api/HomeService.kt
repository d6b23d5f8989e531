/*
 * Declares the Retrofit suspend calls behind the home area: crash reporting, push registration,
 * banners, the user square and nearby lists, a user's dynamics, videos and wishes, search, lock
 * and evaluation state, relations, and two /SysUser calls at the end. Arguments travel as query
 * parameters and the session token as the satoken header, even on the one POST call. Default
 * argument values are evaluated at each call, so device fields come from Build and
 * Update.getVersionCode, and the default token comes from MiChatApplication.userToken at that
 * moment, falling back to an empty string. Nullable query values left null are omitted from the
 * URL, which is how the optional filters are switched off.
 */
package com.obtarel.michat.api

import android.os.Build
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.home.BannerBean
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.home.PersonalVideoBean
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.home.SearchData
import com.obtarel.michat.model.data.bean.home.WishBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.utils.Update
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Two paths are each shared by a pair of methods. getHomeContent and getHomeContentForCity both
 * call /SysUserSimple/getListTow, and the second exposes only city and paging. getLocalUserInfo
 * and getLocalUserInfoSex both call /SysUserSimple/getListByNearby, and the second adds a sex
 * filter that is omitted when null. getUserVideo is overloaded, and Kotlin picks the paged or
 * unpaged form from the arguments given. getBannerInfo and getUserWish put the token last with a
 * default, so callers may leave it out. getRelation accepts a null token, in which case Retrofit
 * leaves out the satoken header.
 */
interface HomeService {

    /**
     * 上报客户端异常信息
     */
    @POST("/SysThrowableController/appThrowableAdd")
    suspend fun appThrowableAdd(
        @Header("satoken") token:String,
        @Query("stackTrace") stackTrace: String,//堆栈信息
        @Query("page") page: String,//页面编码
        @Query("manufacturer") manufacturer: String = Build.MANUFACTURER,//手机厂商
        @Query("brand") brand: String = Build.BRAND,//手机品牌
        @Query("model") model: String = Build.MODEL,//手机型号
        @Query("androidVersion") version: String = Build.VERSION.RELEASE,//Android版本
        @Query("sdkVersion") sdkVersion: Int = Build.VERSION.SDK_INT,//SDK 版本
        @Query("currentVersionNo") currentVersionNo: Int = Update.getVersionCode(MiChatApplication.mContext),//当前版本号
    ): Unit
    /**
     * 客户端登录时需要给用户添加服务器设施注册id 用来收发消息
     */
    @GET("/SysUserAcc/registrationID")
    suspend fun addFacility(
        @Header("satoken") token:String,
        @Query("registrationId") registrationId: String,
        @Query("userId") userId: Int,
        @Query("sign") sign: Int = 0//1 发送
    ): Unit

    /**
     * 获取banner资源，滚动播放图片或视频
     * 请求按钮只用于支持1v1的切换
     */
    @GET("/SysSwiper/getListByIndex")
    suspend fun getBannerInfo(
        @Query("type") type:Int,//0视频 1图片
        @Query("regType") regType:Int,//首页banner 类型
        @Header("satoken") token: String =  MiChatApplication.userToken?:""
    ): BannerBean

    /**
     * 首页banner点击量计数
     */
    @GET("/SysSwiper/addClick")
    suspend fun bannerClick(
        @Query("id") id:Long,
    ): DefaultBean

    /**
     * 获取问问广场信息
     */
    @GET("/SysUserSimple/getListTow")
    suspend fun getHomeContent(
        @Header("satoken") token:String,
        @Query("id") id:String?=null,// 可选参数，NO
        @Query("username") name:String?=null,// 可选参数，NO
        @Query("sex") sex: Int? = null, // 可选参数，0是女性 1是男性
        @Query("isRecommend") isRecommend: Int? = null, // 可选参数，1是推荐，0不是
        @Query("province") province: String? = null, // 可选参数，省份
        @Query("city") city: String? = null, // 可选参数，城市
        @Query("area") area: String? = null, // 可选参数，地区
        @Query("chatType") chatType: Int? = null, // 可选参数，服务类型
        @Query("priceMin") priceMin: String? = null, // 可选参数，最低价格范围
        @Query("priceMax") priceMax: String? = null, // 可选参数，最高价格范围
        @Query("sortType") sortType: Int? = null, // 可选参数，排序方式
        @Query("age") age: Int? = null, // 可选参数，年龄
        @Query("pageNo") pageNo: Int, // 必选参数，页码
        @Query("pageSize") pageSize: Int, // 必选参数，每页大小
    ): ChatSquareBean

    /**
     * 按城市获取问问广场信息
     */
    @GET("/SysUserSimple/getListTow")
    suspend fun getHomeContentForCity(
        @Header("satoken") token:String,
        @Query("city") city: String? = null,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ChatSquareBean

    /**
     * 获取附近陪聊信息
     */
    @GET("/SysUserSimple/getListByNearby")
    suspend fun getLocalUserInfo(
        @Header("satoken") token:String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("pageNo") pageNo: Int,//页数
        @Query("pageSize") pageSize:Int//每页限制
    ): ChatSquareBean

    /**
     * 获取附近陪聊信息 sex is nullable 1 男 0 女
     */
    @GET("/SysUserSimple/getListByNearby")
    suspend fun getLocalUserInfoSex(
        @Header("satoken") token:String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("sex") sex:Int?,//1 男 0 女
        @Query("pageNo") pageNo: Int,//页数
        @Query("pageSize") pageSize:Int//每页限制
    ): ChatSquareBean


    /**
     * 获取主页某个用户的动态   userId 可选项 用户id
     */
    @GET("/SysUserDynamic/getListByUserId")
    suspend fun getUserDynamic(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int,
        @Query("userId") userId:Int?//用户id
    ): DynamicBean


    /**
     * 获取主页某个用户的视频   userId 用户id
     */
    @GET("/SysVideo/getListByUserId")
    suspend fun getUserVideo(
        @Header("satoken") token:String,
        @Query("userId") userId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): PersonalVideoBean
    /**
     * 不带分页获取主页某个用户的视频   userId 用户id
     */
    @GET("/SysVideo/getListByUserId")
    suspend fun getUserVideo(
        @Header("satoken") token:String,
        @Query("userId") userId: Int
    ): PersonalVideoBean
    /**
     * 获取用户心愿列表   userId 用户id 可选参数
     */
    @GET("/SysWish/getList")
    suspend fun getUserWish(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: Int?,//用户id
        @Query("weekNo") weekNo: Long?,//周次
        @Query("isComplete") isComplete: Int?,//可选 是否完成
        @Header("satoken") token:String = MiChatApplication.userToken?:""
    ): WishBean
    /**
     * 助力用户心愿
     */
    @GET("/SysWish/help")
    suspend fun helpWish(
        @Header("satoken") token:String,
        @Query("ids") ids:String,
    ): DefaultBean


    /**
     * 首页通过名字搜索用户信息的接口
     * 类型必填
     */
    @GET("/SysUserSimple/findByUserId")
    suspend fun getSearchContent(
        @Header("satoken") token:String,
        @Query("name") name:String,
        @Query("type") type:Int
    ): SearchData
    /**
     * 获取用户是锁定还是可评价状态的接口
     */
    @GET("/UserLockUser/getNoEvaluateByUid")
    suspend fun getNoEvaluateByUid(@Header("satoken") token:String): LockInfo

    /**
     * 获取锁定剩余时间
     */

    @GET("/UserLockUser/getLockUserAllDuration")
    suspend fun getLockUserAllDuration(
        @Header("satoken") token:String,
        @Query("userId") userId:Any?
    ): DefaultBean

    /**
     * 用户评价
     */
    @GET("/UserLockUser/goToEvaluate")
    suspend fun goToEvaluate(
        @Header("satoken") token:String,
        @Query("id") id:Any?,
        @Query("source") source: Double
    ): DefaultBean

    /**
     * 获取chat person的关系
     */

    @GET("/ImFriend/getRel")
    suspend fun getRelation(
        @Header("satoken") token:String?,
        @Query("friendId") friendId: Int
    ): RelationBean



    /**
     * Takes only the token and calls /SysUser/isSureReceive. The answer comes back in a general
     * DefaultBean rather than a dedicated type, so callers read its fields to learn the outcome;
     * receiveRedpack below calls /SysUser/receiveNewChatbi.
     */
    @GET("/SysUser/isSureReceive")
    suspend fun checkReceiveRedpack(
        @Header("satoken") token:String
    ): DefaultBean

    /**
     * Like checkReceiveRedpack, it sends nothing but the satoken header, so the account that
     * receives is decided from the token alone. A non-2xx reply surfaces as an exception thrown
     * from the suspend call rather than as a returned bean.
     */
    @GET("/SysUser/receiveNewChatbi")
    suspend fun receiveRedpack(
        @Header("satoken") token:String
    ): DefaultBean

}
