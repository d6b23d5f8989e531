/*
 * Wraps the app's network calls for feed posts, comments, follows, relations, picture purchases
 * and file uploads. Most methods read MiChatApplication.userToken first and return null at once,
 * with no request, when it is absent. Otherwise they fetch a service from RetrofitFactory.instance
 * and pass their arguments through by position. The class keeps no state, so calls can run in any
 * order. Any exception from a service call reaches the caller, since nothing here catches it.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.DynamicService
import com.obtarel.michat.api.HomeService
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.ProgressBody
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.dynamic.CommentBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.PersonalDynamicBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * There is no constructor dependency and no field, so every method looks up its service from
 * RetrofitFactory on each call.
 */
@Singleton
class DynamicRepository @Inject constructor(){


    /**
     * The youth-mode flag is read on every call, so a change in that mode affects the next page
     * request. Both branches send the same arguments to different endpoints.
     */
    suspend fun getLateDynamic(pageNo: Int, pageSize: Int, lng: String, lat: String): DynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return if (VerifyHelper.getYouthModeStatus()) {
            RetrofitFactory.instance.getService(DynamicService::class.java)
                .getLateDynamicForYouthMode(token, pageNo, pageSize, lng, lat)
        }else {
            RetrofitFactory.instance.getService(DynamicService::class.java)
                .getLateDynamic(token, pageNo, pageSize, lng, lat)
        }
    }

    /**
     * Behaves like the latest feed, but this endpoint has no youth-mode branch.
     */
    suspend fun getFriendDynamic(pageNo: Int, pageSize: Int, lng: String, lat: String): DynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getFriendDynamic(token, pageNo, pageSize, lng, lat)
    }

    /**
     * Takes coordinates before paging, and the service receives them in that same order.
     */
    suspend fun getNearDynamic(
        lng: String, lat: String, pageNo: Int, pageSize: Int
    ): DynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getNearDynamic(
                token,
                lng,
                lat,
                pageNo,
                pageSize
            )
    }

    /**
     * Takes the same parameters as getNearDynamic but forwards them with paging first. Service
     * arguments are positional, so each call must keep the order its endpoint declares.
     */
    suspend fun getLikeDynamic(
        lng: String, lat: String, pageNo: Int, pageSize: Int
    ): DynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getLikeDynamic(
                token,
                pageNo,
                pageSize,
                lng,
                lat
            )
    }

    /**
     * type defaults to 11 but is nullable, so a caller's explicit null is forwarded unchanged. The
     * service receives type before id, the reverse of this signature.
     */
    suspend fun getComment(
        pageNo: Int, pageSize: Int, id: Int, type: Int? = 11
    ): CommentBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getComment(token, pageNo, pageSize, type, id)
    }

    /**
     * As in getComment, type is placed before id in the call. The reply fields and the sender's
     * name and avatar are passed through as given.
     */
    suspend fun addComment(
        content: String, id: Int, type: Int? = 11, comment_id: Int, apply_id: Int, apply_name: String, sys_user_name: String, sys_user_avatar: String
    ): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .addComment(token, content, type, id, comment_id, apply_id, apply_name, sys_user_name, sys_user_avatar)
    }

    /**
     * Follow and unfollow go through MessageService, keyed by the friend's id as a string.
     */
    suspend fun followPerson(friendId: String): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(MessageService::class.java)
            .followPerson(token, friendId)
    }

    suspend fun cancelFollow(friendId: String): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(MessageService::class.java)
            .cancelFollow(token, friendId)
    }

    /**
     * Relations use MineService, with type and resId identifying the target.
     */
    suspend fun addRelation(
        type: Int, resId: Int,remarks : String = ""
    ): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(MineService::class.java)
            .addRelation(token, type, resId, remarks)
    }

    suspend fun cancelRelation(
        type: Int, resId: Int
    ): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(MineService::class.java)
            .cancelRelation(token, type, resId)
    }

    /**
     * Sends no token, so it still makes a request when the user is logged out. It returns a
     * non-null bean, and any failure surfaces only as an exception.
     */
    suspend fun getPicturePrice(): DefaultBean {
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getPicturePrice()
    }

    suspend fun buyPicture(id: String): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .buyPicture(token, id)
    }

    /**
     * The id is a String here, while the delete methods below take an Int.
     */
    suspend fun getDynamicInfoById(id: String): PersonalDynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .getDynamicById(token, id)
    }

    suspend fun deleteDynamicInfoById(id: Int): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .deleteDynamicById(token, id)
    }

    /**
     * Each of the three delete methods calls its own endpoint with the same token-and-id shape.
     */
    suspend fun deleteDynamicByIdOneself(id :Int) : DefaultBean?{
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .deleteDynamicByIdOneself(token, id)
    }
    suspend fun deleteDynamic(id :Int) : DefaultBean?{
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .deleteDynamic(token, id)
    }

    /**
     * The service gets city before province, which differs from the parameter order here. The
     * yes/no fields and photoPrice are forwarded without checks.
     */
    suspend fun pushDynamic(
        content: String,
        imgList: String,
        audioUrl: String,
        audioDuration: Int?,
        province: String,
        city: String,
        address: String,
        lng: String,
        lat: String,
        isTpsf: Int,
        isSfzd: Int,
        photoPrice: Long
    ): DefaultBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(DynamicService::class.java)
            .pushDynamic(
                token,
                content,
                imgList,
                audioUrl,
                audioDuration,
                city,
                province,
                address,
                lng,
                lat,
                isTpsf,
                isSfzd,
                photoPrice
            )
    }

    /**
     * The third argument is fixed at 0 for every lookup.
     */
    suspend fun getUserInfo(id: String): NoTokenUserInfo? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(LoginService::class.java)
            .getUserInfoWithId(token, id,0)
    }

    /**
     * Uploads straight to object storage with a signed form. Authorisation comes from keyId, sign
     * and policy, not from the user token.
     */
    suspend fun uploadFile(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part
    ): ResponseBody {
        // The text fields go in first and the file part last, because OSS form uploads expect the
        // file as the final field. status becomes a decimal string, for example 200 becomes "200".
        val requestBody: RequestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("OSSAccessKeyId", keyId)
                .addFormDataPart("x-oss-object-acl", permission)
                .addFormDataPart("Signature", sign)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy)
                .addFormDataPart("success_action_status", status.toString()).addPart(file).build()
        // Returns the raw response body, which the caller has to read and close.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFile(requestBody)
    }

    //上传文件进度回调
    suspend fun uploadFileCallBackr(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part,
        mProgressCallBack: MessageRepository.ProgressCallBack?
    ): ResponseBody {
        // Builds the same form as uploadFile, field for field, so any change to one form must be
        // made to the other.
        val requestBody: RequestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("OSSAccessKeyId", keyId)
                .addFormDataPart("x-oss-object-acl", permission)
                .addFormDataPart("Signature", sign)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy)
                .addFormDataPart("success_action_status", status.toString()).addPart(file).build()
        //封装请求体进行进度监听
        val requestBodyProgress = ProgressBody(requestBody) { current, len -> mProgressCallBack?.progress(current / 2, len) }
        // Progress is reported as current / 2 against the full len. With a 1000-byte body fully
        // written, the callback gets 500 of 1000, so it never passes half. A null callback simply
        // drops the updates.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFileCallBack(requestBodyProgress)
    }

    suspend fun uploadFileInfo(
        file: String,
        way : Int,
        fileSize : Long
    ) : UploadBean{
        // Sends no token, and only the file string, way and size reach the endpoint.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFileInfo(file,way,fileSize)
    }

    /**
     * userId is nullable and is forwarded as is. This call goes through HomeService rather than
     * DynamicService.
     */
    suspend fun getUserDynamic(pageNo: Int, pageSize: Int, userId : Int?): DynamicBean? {
        val token = MiChatApplication.userToken ?: return null
        return RetrofitFactory.instance.getService(HomeService::class.java).getUserDynamic(token, pageNo, pageSize, userId)
    }




}
