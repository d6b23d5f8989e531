/*
 * Wraps remote endpoints for follow, fans and friend lists, blacklists, complaints, chat and call
 * checks, gifts, locks, online status, orders, payments and file uploads as suspend functions.
 * Each call fetches a service interface from RetrofitFactory.instance at the moment it runs, so
 * the class keeps no fields of its own. Most methods read the shared MiChatApplication.userToken
 * at call time and return null without sending anything when it is null, so a null result can mean
 * no request went out. Some overloads take the token as a parameter and skip that check. Uploads
 * build a multipart form here and can wrap it to report byte progress.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.HomeService
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.BaseRepository
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.ProgressBody
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.home.SelectChatBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import com.obtarel.michat.model.data.bean.message.GiftBean
import com.obtarel.michat.model.data.bean.message.ImOnlineStatusBean
import com.obtarel.michat.model.data.bean.message.IntimateBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.message.VipListBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.KefuBean
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMConversation
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

@Singleton
class MessageRepository @Inject constructor() : BaseRepository() {

    /**
     * Explicit-token variant: the caller's token is forwarded as given, null included, with no
     * local check, and type defaults to 1.
     */
    suspend fun getMessageFollowList(token: String?, pageNo: Int, pageSize: Int, type: Int = 1) =
        RetrofitFactory.instance.getService(MessageService::class.java).getMessageFollowList(token, pageNo, pageSize, type)

    /**
     * Same endpoint as getMessageFollowList, but the token comes from MiChatApplication.userToken.
     * Example: pageNo 1 and pageSize 20 with a token set sends (token, 1, 20, 1); with no token it
     * returns null and makes no request.
     */
    suspend fun getFollowList(pageNo: Int, pageSize: Int, type: Int = 1): FollowBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getMessageFollowList(
                MiChatApplication.userToken, pageNo, pageSize, type
            )
        } else {
            return null
        }
    }

    /**
     * Prepends the stored token, and sex goes ahead of the paging values in the service call;
     * returns null when logged out.
     */
    suspend fun getIronOfFansList(sex: Int, pageNo: Int, pageSize: Int): FollowBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getIronOfFansList(
                MiChatApplication.userToken, sex, pageNo, pageSize
            )
        } else {
            return null
        }
    }

    /**
     * Explicit-token variant with no null check; getFansList below is the guarded form that uses
     * the stored token.
     */
    suspend fun getMessageFansList(token: String?, pageNo: Int, pageSize: Int) = RetrofitFactory.instance.getService(MessageService::class.java).getMessageFansList(token, pageNo, pageSize)
    suspend fun getFansList(pageNo: Int, pageSize: Int): FollowBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getMessageFansList(
                MiChatApplication.userToken, pageNo, pageSize
            )
        } else {
            return null
        }
    }

    /**
     * Explicit-token friend list; getFriendList is the guarded counterpart that reads
     * MiChatApplication.userToken.
     */
    suspend fun getMessageFriendList(token: String?, pageNo: Int, pageSize: Int) = RetrofitFactory.instance.getService(MessageService::class.java).getMessageFriendList(token, pageNo, pageSize)
    suspend fun getFriendList(pageNo: Int, pageSize: Int): FollowBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getMessageFriendList(
                MiChatApplication.userToken, pageNo, pageSize
            )
        } else {
            return null
        }
    }
    // 水印通话的挂断上报：服务端无此接口，报告失败，调用方不复位状态
    suspend fun hangup(type: Int, api: String) = Result.failure<Unit>(UnsupportedOperationException("hangup $type"))
    /**
     * Unlike the guarded methods, this reads the token with !!, so calling it while logged out
     * throws NullPointerException instead of returning null.
     */
    suspend fun getYellow() = RetrofitFactory.instance.getService(MessageService::class.java).getYellow(MiChatApplication.userToken!!)
    /**
     * Sends no token at all; mSource defaults to 0, and the other values are forwarded unchanged.
     */
    suspend fun uploadFileInfo(file: String?, way: Int, fileSize: Long, mSource: Int = 0) = RetrofitFactory.instance.getService(MessageService::class.java).uploadFileInfo(file, way, fileSize, mSource)

    /**
     * The gift list request carries no token, so it works whether or not anyone is logged in.
     */
    suspend fun getGiftList(pageNo: Int, pageSize: Int, type: Int) = RetrofitFactory.instance.getService(MessageService::class.java).getGiftList(pageNo, pageSize, type)

    /**
     * Builds a multipart/form-data body whose text fields use OSS POST-object names, then appends
     * the file part, and sends it through MessageService.uploadFile.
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
        // The text fields go in first and the file part last; status is turned into text, so 200
        // becomes "200" in success_action_status.
        val requestBody: RequestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("OSSAccessKeyId", keyId)
                .addFormDataPart("x-oss-object-acl", permission)
                .addFormDataPart("Signature", sign)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy)
                .addFormDataPart("success_action_status", status.toString())
                .addPart(file).build()
        // Returns the raw ResponseBody, so the caller decides how to read what the storage
        // endpoint answers.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFile(requestBody)
    }

    /**
     * Same form as uploadFile, but wrapped in ProgressBody so the caller can watch bytes go out;
     * field names or order changed in one method must be changed in both.
     */
    suspend fun uploadFileCallBackr(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part,
        mProgressCallBack: ProgressCallBack?
    ): ResponseBody? {
        val requestBody: RequestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("OSSAccessKeyId", keyId)
                .addFormDataPart("x-oss-object-acl", permission)
                .addFormDataPart("Signature", sign)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy)
                .addFormDataPart("success_action_status", status.toString())
                .addPart(file).build()

        // Forwards upload progress to the caller's callback
        val progressBody = ProgressBody(requestBody) { currentLength, contentLength ->
            mProgressCallBack?.progress(currentLength, contentLength)
        }
        // The wrapped body is what gets sent, so progress is reported while the request body is
        // written; the declared result is nullable, unlike uploadFile.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFileCallBack(progressBody)
    }

    /**
     * Receives currentLength and contentLength from ProgressBody; a percentage is currentLength *
     * 100 / contentLength, so 512 of 2048 gives 25. Passing null as the callback drops progress
     * silently.
     */
    interface ProgressCallBack {
        fun progress(currentLength: Long, contentLength: Long)
    }

    /**
     * Guarded follow using the stored token; the overload further down takes the token explicitly
     * and has no check.
     */
    suspend fun followPerson(friendId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).followPerson(MiChatApplication.userToken, friendId)
        } else {
            return null
        }
    }

    /**
     * type is nullable and forwarded as is after friendId.
     */
    suspend fun followPersonTwo(friendId: String?, type: Int?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).followPersonTwo(MiChatApplication.userToken, friendId, type)
        } else {
            return null
        }
    }

    /**
     * Adds friendId to the blacklist with the stored token; cancelBlackList below reverses it
     * through a separate endpoint.
     */
    suspend fun addBlackList(friendId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).addBlackList(MiChatApplication.userToken, friendId)
        } else {
            return null
        }
    }

    /**
     * Returns the relation with userId as a DefaultBean, or null when logged out.
     */
    suspend fun getAccountRelation(userId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getAccountRelation(MiChatApplication.userToken, userId)
        } else {
            return null
        }
    }

    /**
     * Counterpart to addBlackList; returns null without a request when no token is stored.
     */
    suspend fun cancelBlackList(friendId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).cancelBlackList(MiChatApplication.userToken, friendId)
        } else {
            return null
        }
    }

    /**
     * The service takes type before id, so the arguments are reordered on the way out; type
     * defaults to 2.
     */
    suspend fun complaintUser(content: String?, imageList: String?, id: Long, type: Long = 2): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).complaintUser(MiChatApplication.userToken, content, imageList, type, id)
        } else {
            return null
        }
    }

    /**
     * Extended overload adding source and rel_id after id; same reordering of type and id, and
     * same default type 2.
     */
    suspend fun complaintUser(content: String?, imageList: String?, id: Long, source: String?, rel_id: String?, type: Long = 2): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).complaintUser(MiChatApplication.userToken, content, imageList, type, id, source, rel_id)
        } else {
            return null
        }
    }

    // Feedback uses the complaint endpoint without a target user
    suspend fun appFeedback(content: String?, imageList: String?, type: Long = 1): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            // -1 and two empty strings fill the id, source and rel_id slots, and type defaults to
            // 1 instead of the 2 used by complaintUser.
            return RetrofitFactory.instance.getService(MessageService::class.java).complaintUser(MiChatApplication.userToken, content, imageList, type, -1, "", "")
        } else {
            return null
        }
    }

    /**
     * Uses getConfigService instead of getService and sends no token, so it can run before login.
     */
    suspend fun getConfig() = RetrofitFactory.instance.getConfigService(MessageService::class.java).getConfig()

    /**
     * Defaults fileType 0, fileUrl "" and duration 0, so a plain text check needs only friendId
     * and type.
     */
    suspend fun checkCanChat(friendId: String?, type: Int, fileType: Int = 0, fileUrl: String? = "", duration: Int = 0): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).checkCanChat(
                MiChatApplication.userToken,
                friendId,
                type,
                fileType,
                fileUrl,
                duration
            )
        } else {
            return null
        }
    }

    /**
     * Forwards all ten values in declared order after the token; fileType, fileUrl and duration
     * keep the same defaults as checkCanChat, while the lock and Kefu flags must always be
     * supplied.
     */
    suspend fun startDeduction(
        friendId: String?,
        type: Int,
        fileType: Int = 0,
        fileUrl: String? = "",
        duration: Int = 0,
        lockMyUserId: Int,
        lockHeUserId: Int,
        isAccount: Int,
        mKeFu: Int,
        uKeFu: Int
    ): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).startDeduction(
                MiChatApplication.userToken,
                friendId,
                type,
                fileType,
                fileUrl,
                duration,
                lockMyUserId,
                lockHeUserId,
                isAccount,
                mKeFu,
                uKeFu
            )
        } else {
            return null
        }
    }

    /**
     * Sends one record for toId with receiver, sender, content, contentType and username in that
     * order; returns null when logged out.
     */
    suspend fun additionRecord(
        toId: String?,
        receiver: Int,
        sender: Int,
        content: String?,
        contentType: Int,
        username: String?
    ): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).additionRecord(
                MiChatApplication.userToken, toId, receiver, sender, content, contentType, username
            )
        } else {
            return null
        }
    }

    /**
     * Video check for friendId and type, guarded by the stored token.
     */
    suspend fun checkCanVideo(friendId: String?, type: Int): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).checkCanVideo(
                MiChatApplication.userToken,
                friendId,
                type,
            )
        } else {
            return null
        }
    }

    /**
     * Saves fileUrl for friendId with a type and price; price is passed as a string, not a number.
     */
    suspend fun fileSave(friendId: String?, fileUrl: String?, type: Int, price: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).fileSave(MiChatApplication.userToken, friendId, fileUrl, type, price)
        } else {
            return null
        }
    }

    /**
     * Buys a picture from friendId at price, with price also sent as a string.
     */
    suspend fun buyPicture(friendId: String?, price: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).buyPicture(
                MiChatApplication.userToken, friendId, price
            )
        } else {
            return null
        }
    }

    /**
     * friendId is an Int here, unlike the String ids used by most other methods, so callers must
     * convert it before calling.
     */
    suspend fun sendGift(giftId: Int, count: Int,friendId :Int): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).sendGift(MiChatApplication.userToken, giftId, count,friendId)
        } else {
            return null
        }
    }

    /**
     * Goes to LoginService rather than MessageService; the third argument is always 0.
     */
    suspend fun getUserInfo(id: String?): NoTokenUserInfo? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(LoginService::class.java).getUserInfoWithId(
                MiChatApplication.userToken, id, 0
            )
        } else {
            return null
        }
    }

    /**
     * Explicit-token variant with no null check, so it can be used with a token that is not yet
     * stored in MiChatApplication.
     */
    suspend fun getLoginerInfo(token: String?) = RetrofitFactory.instance.getService(LoginService::class.java).getUserInfo(token)

    /**
     * The service expects pageSize before sex, so the order differs from this signature; sex may
     * be null and is forwarded as null.
     */
    suspend fun getSelectChatList(currentPage: Int, sex: Int?, pageSize: Int): SelectChatBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getSelectChatList(
                MiChatApplication.userToken, currentPage, pageSize, sex
            )
        } else {
            return null
        }
    }

    suspend fun cancelFollow(friendId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).cancelFollow(MiChatApplication.userToken, friendId)
        } else {
            return null
        }
    }

    /**
     * Any response is discarded, and when no token is stored the call is skipped; either way the
     * method returns Unit, so callers cannot tell the two apart.
     */
    suspend fun updateUserLoginTime() {
        if (MiChatApplication.userToken != null) {
            RetrofitFactory.instance.getService(LoginService::class.java).updateUserLoginTime(MiChatApplication.userToken)
        }
    }

    /**
     * Fetches the KefuBean for the stored token, or null when logged out.
     */
    suspend fun getKefuInfo(): KefuBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getKefuInfo(MiChatApplication.userToken)
        } else {
            return null
        }
    }

    /**
     * Uses HomeService rather than MessageService; userId is an Int.
     */
    suspend fun getRelation(userId: Int): RelationBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(HomeService::class.java).getRelation(MiChatApplication.userToken, userId)
        } else {
            return null
        }
    }

    /**
     * Returns IntimateBean, the same type that getCallList returns, from a different endpoint.
     */
    suspend fun getIntimateList(): IntimateBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getIntimateList(MiChatApplication.userToken)
        } else {
            return null
        }
    }

    /**
     * Serializes the whole conversation list to JSON and posts it as the request body with the
     * stored token.
     */
    suspend fun getVip(list: List<V2TIMConversation>?): VipListBean? {
        if (MiChatApplication.userToken != null) {
            // Gson writes a null list as the JSON literal null, so a null argument still sends a
            // body.
            val body: RequestBody = Gson().toJson(list).toRequestBody(
                "application/json;charset=UTF8".toMediaTypeOrNull()
            )
            return RetrofitFactory.instance.getService(MessageService::class.java).getUserVip(MiChatApplication.userToken, body)
        } else {
            return null
        }
    }

    /**
     * Goes to MineService; remarks defaults to an empty string.
     */
    suspend fun addRelation(type: Int, resId: Int, remarks: String? = ""): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java).addRelation(MiChatApplication.userToken, type, resId, remarks)
        } else {
            return null
        }
    }

    /**
     * Shares IntimateBean with getIntimateList, so both lists can be handled by the same code.
     */
    suspend fun getCallList(): IntimateBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java).getCallList(MiChatApplication.userToken)
        } else {
            return null
        }
    }

    /**
     * Explicit-token overload of followPerson; Kotlin tells it apart from the guarded one by its
     * two parameters.
     */
    suspend fun followPerson(token: String?, friendId: String?) = RetrofitFactory.instance.getService(MessageService::class.java).followPerson(token, friendId)

    /**
     * Fire-and-forget: the result is dropped, and the call is skipped without notice when no token
     * is stored.
     */
    suspend fun liveYellowSendFriend(friendId: Int) {
        if (MiChatApplication.userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java).liveYellowSendFriend(MiChatApplication.userToken, friendId)
        }
    }

    /**
     * Also fire-and-forget through LoginService; content is the only non-nullable argument, so
     * title may be null.
     */
    suspend fun jPushSendToUser(toUserId: String?, fromUserId: String?, fromUserName: String?, title: String?, content: String) {
        if (MiChatApplication.userToken != null) {
            RetrofitFactory.instance.getService(LoginService::class.java).jPushSendToUser(
                MiChatApplication.userToken, toUserId, fromUserId, fromUserName, title, content
            )
        }
    }

    /**
     * Forwards userId, lockUserId, lockDuration, chatbi and lockType in that order after the
     * token.
     */
    suspend fun startLock(userId: String?, lockUserId: String?, lockDuration: Int, chatbi: Int, lockType: Int): LockInfo? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java).startLock(
                MiChatApplication.userToken,
                userId,
                lockUserId,
                lockDuration,
                chatbi,
                lockType
            )
        } else {
            return null
        }
    }

    /**
     * Cancels a lock by its numeric id and returns the resulting LockInfo, or null when logged
     * out.
     */
    suspend fun cancelLock(id: Int): LockInfo? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java).cancelLock(MiChatApplication.userToken, id)
        } else {
            return null
        }
    }

    /**
     * Looks up the lock for the stored token alone; no user id is passed.
     */
    suspend fun getLockByUId(): LockInfo? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java).getLockByUId(MiChatApplication.userToken)
        } else {
            return null
        }
    }

    /**
     * Sends only toUserId besides the token; no week value is passed from here.
     */
    suspend fun getIntimacyByUidAndUidAndWeekNo(toUserId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java).getIntimacyByUidAndUidAndWeekNo(MiChatApplication.userToken, toUserId)
        } else {
            return null
        }
    }


    /**
     * The service takes numbersMap before adminSig, the reverse of this signature; both may be
     * null.
     */
    suspend fun getImOnlineStatus(adminSig: String?, numbersMap: Map<String, Any>?): ImOnlineStatusBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MessageService::class.java)
                .getImOnlineStatus(MiChatApplication.userToken, numbersMap, adminSig)
        } else {
            return null
        }
    }



    /**
     * Forwards type, resId, payMoney and giveVipDay as Ints after the token and returns OrderData.
     */
    suspend fun createOrderInfo(type: Int, resId: Int, payMoney: Int, giveVipDay: Int): OrderData? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .createOrderInfo(MiChatApplication.userToken, type, resId, payMoney, giveVipDay)
        } else {
            return null
        }
    }

    /**
     * Calls MineService.WxPay with the given id and the stored token.
     */
    suspend fun wxPay(id: String?): WxPayBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .WxPay(MiChatApplication.userToken, id)
        } else {
            return null
        }
    }

    /**
     * Calls MineService.ALiPay with the given id and returns ALiPayBean.
     */
    suspend fun ALiPay(id: String?): ALiPayBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .ALiPay(MiChatApplication.userToken, id)
        } else {
            return null
        }
    }

    /**
     * Checks against toUserId using the stored token; returns null when logged out.
     */
    suspend fun isSendShouFeiImage(toUserId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .isSendShouFeiImage(MiChatApplication.userToken, toUserId)
        } else {
            return null
        }
    }

    /**
     * Same pattern as isSendShouFeiImage but calls a different MineService endpoint.
     */
    suspend fun isSendChatFile(toUserId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .isSendChatFile(MiChatApplication.userToken, toUserId)
        } else {
            return null
        }
    }

    /**
     * content and price are both sent as strings for toUserId.
     */
    suspend fun sendSuperMessage(
        toUserId: String?, content: String?, price: String?
    ): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .sendSuperMessage(MiChatApplication.userToken, toUserId, content, price)
        } else {
            return null
        }
    }

    /**
     * Queries by toUserId only and returns a DefaultBean, or null without a request when no token
     * is stored.
     */
    suspend fun existSuperMessage(toUserId: String?): DefaultBean? {
        if (MiChatApplication.userToken != null) {
            return RetrofitFactory.instance.getService(MineService::class.java)
                .existSuperMessage(MiChatApplication.userToken, toUserId)
        } else {
            return null
        }
    }
}
