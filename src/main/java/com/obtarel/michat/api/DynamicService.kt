/*
 * Declares the Retrofit suspend calls for dynamics (feeds, single items, deletion, posting and
 * paid photos) and for comments under /SerComment. Every request is a GET whose arguments travel
 * as query parameters. Every call except the photo price call also sends the session token in the
 * satoken header. Each call suspends until the response body is converted into the declared bean,
 * and Retrofit throws for a non-2xx response instead of returning it.
 */
package com.obtarel.michat.api

import com.obtarel.michat.model.data.bean.dynamic.CommentBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.PersonalDynamicBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Implemented at runtime by a Retrofit proxy, so changing a path or query key here changes the
 * request with no compile-time check against the server.
 */
interface DynamicService {
    /**
     * The four feed calls from here share the parameter order pageNo, pageSize, lng, lat and
     * differ only in path; coordinates go out as strings, so the caller controls their formatting.
     */
    @GET("/SysUserDynamic/getListByLately")
    suspend fun getLateDynamic(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int,
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): DynamicBean
    /**
     * Same arguments as getLateDynamic, sent to a separate path; the choice between the two is
     * left to the caller.
     */
    @GET("/SysUserDynamic/getLateDynamicForYouthMode")
    suspend fun getLateDynamicForYouthMode(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int,
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): DynamicBean
    @GET("/SysUserDynamic/getListByLike")
    suspend fun getLikeDynamic(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int,
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): DynamicBean
    @GET("/SysUserDynamic/getListByUserIdSee")
    suspend fun getFriendDynamic(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int,
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): DynamicBean
    /**
     * Unlike the feed calls above, lng and lat come before pageNo and pageSize here, so positional
     * callers must pass coordinates first.
     */
    @GET("/SysUserDynamic/getListByNearby")
    suspend fun getNearDynamic(
        @Header("satoken") token:String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("pageNo") pageNo:Int,
        @Query("pageSize") pageSize:Int
    ): DynamicBean
    /**
     * type defaults to 11, the same default as getComment, so comments added and listed without an
     * explicit type share that value; the id argument goes out as subject_id, and the poster's
     * name and avatar travel with the request.
     */
    @GET("/SerComment/addComment")
    suspend fun addComment(
        @Header("satoken") token:String,
        @Query("content") content: String,
        @Query("type") type: Int? = 11,
        @Query("subject_id") id: Int,
        @Query("comment_id") comment_id: Int,
        @Query("apply_id") apply_id: Int,
        @Query("apply_name") apply_name: String,
        @Query("sys_user_username") sys_user_username: String,
        @Query("sys_user_avatar") sys_user_avatar: String
    ) : DefaultBean
    /**
     * Pages the comments for one subject_id; passing null for type leaves it out of the query
     * rather than sending it.
     */
    @GET("/SerComment/getListByWeb")
    suspend fun getComment(
        @Header("satoken") token:String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int? = 11,
        @Query("subject_id") id: Int
    ) : CommentBean
    @GET("/SysUserDynamic/deleteByIdByWeb")
    suspend fun deleteDynamic(
        @Header("satoken") token:String,
        @Query("id") id: Int
    ) : DefaultBean
    /**
     * Despite the dynamic names, this and the next call send the id to the comment endpoints
     * /SerComment/delete and /SerComment/deleteByWeb.
     */
    @GET("/SerComment/delete")
    suspend fun deleteDynamicByIdOneself(
        @Header("satoken") token:String,
        @Query("id") id: Int
    ) : DefaultBean
    @GET("/SerComment/deleteByWeb ")
    suspend fun deleteDynamicById(
        @Header("satoken") token:String,
        @Query("id") id: Int
    ) : DefaultBean
    @GET("/SysUserDynamic/getByIdByWeb")
    suspend fun getDynamicById(
        @Header("satoken") token:String,
        @Query("id") id: String
    ) : PersonalDynamicBean
    /**
     * The only call in this interface without the satoken header or any parameter.
     */
    @GET("/SpCfg/photoSfPrice")
    suspend fun getPicturePrice(
    ) : DefaultBean
    @GET("/SysUserDynamic/buyPhoto")
    suspend fun buyPicture(
        @Header("satoken") token:String,
        @Query("id") id: String
    ) : DefaultBean
    /**
     * Parameter names differ from the query keys: imgList goes out as imgVideoList, audioUrl as
     * audio, audioDuration as audioSecond, address as pcd and detailAddress as address. To change
     * what the server receives, edit the annotation, not the name. A null audioDuration, city or
     * photoPrice is dropped from the query.
     */
    @GET("/SysUserDynamic/send")
    suspend fun pushDynamic(
        @Header("satoken") token:String,
        @Query("content") content: String,
        @Query("imgVideoList") imgList: String,
        @Query("audio") audioUrl: String,
        @Query("audioSecond") audioDuration: Int?,
        @Query("city") city: String?,
        @Query("pcd") address: String,
        @Query("address") detailAddress: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("isTpsf") isTpsf: Int,
        @Query("isSfzd") isSfzd: Int,
        @Query("photoPrice") photoPrice: Long?,
    ) : DefaultBean
}
