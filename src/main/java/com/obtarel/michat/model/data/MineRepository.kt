/*
 * Gives the profile, wallet, payment, upload and settings screens one place to reach the server
 * and the local store. Most remote methods read MiChatApplication.userToken at call time and,
 * through ?.let, skip the request and yield null (or nothing, for Unit methods) when it is null. A
 * few take the token as a parameter or send none at all. Every remote method fetches its Retrofit
 * service from RetrofitFactory inside its own body and returns the parsed bean as the service
 * gives it. Local settings such as the login agreement, the app lock and the lock password go
 * through DataStoreHelper instead, and setLockPwd also updates the in-memory copy on
 * MiChatApplication.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.HomeService
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.api.MineService
import com.obtarel.michat.api.SystemService
import com.obtarel.michat.base.BaseRepository
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.ProgressBody
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.login.AddresTwoBean
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.FollowBean
import com.obtarel.michat.model.data.bean.message.GiftBean
import com.obtarel.michat.model.data.bean.message.OtherConfigBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.ChargeBean
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.CheckApplyBean
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.model.data.bean.mine.IncomeBean
import com.obtarel.michat.model.data.bean.mine.InviteContentBean
import com.obtarel.michat.model.data.bean.mine.KefuBean
import com.obtarel.michat.model.data.bean.mine.LookMeBean
import com.obtarel.michat.model.data.bean.mine.MineToplistBean
import com.obtarel.michat.model.data.bean.mine.NewDownloadBean
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.SysIntimacyInfo
import com.obtarel.michat.model.data.bean.mine.SystemBean
import com.obtarel.michat.model.data.bean.mine.SystemRewardInfo
import com.obtarel.michat.model.data.bean.mine.ToMineGiftBean
import com.obtarel.michat.model.data.bean.mine.ToplistBean
import com.obtarel.michat.model.data.bean.mine.VipBean
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.model.data.bean.mine.YybaoPayBean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

@Singleton
class MineRepository @Inject constructor() : BaseRepository() {

    /**
     * Refers to the same DataStoreHelper object that the lock methods below call by name, so both
     * spellings reach one helper.
     */
    private val dataStoreHelper = DataStoreHelper

    /**
     * Persists the ticked state of the login agreement through DataStoreHelper;
     * getLoginCheckStatus reads the same flag back.
     */
    suspend fun setLoginCheckStatus(isCheck: Boolean) {
        dataStoreHelper.setLoginAgree(isCheck)
    }

    /**
     * Not suspending: it hands back the flow without collecting it, so the caller's collector
     * decides when the stored flag is read.
     */
    fun getLoginCheckStatus(): Flow<Boolean> {
        return dataStoreHelper.getLoginAgree()
    }

    /**
     * Uses the token passed by the caller rather than MiChatApplication.userToken, so the request
     * is always sent and never short-circuits to null.
     */
    suspend fun followPerson(token: String, friendId: String): DefaultBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).followPerson(token, friendId)
    }

    /**
     * Unlike its neighbours this returns a non-null DefaultBean: the !! after ?.let throws
     * NullPointerException when userToken is null, so callers must be signed in or catch it.
     * remarks defaults to an empty string.
     */
    suspend fun addRelation(type: Int, resId: Int, remarks: String = ""): DefaultBean =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).addRelation(it, type, resId, remarks)
        }!!

    /**
     * Returns null without a request when userToken is null; the overload taking an id further
     * down fetches a profile by id instead.
     */
    suspend fun getUserInfo(): NoTokenUserInfo? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(LoginService::class.java).getUserInfo(it)
        }

    /**
     * Same null-token rule as getUserInfo, and the reward info also comes from LoginService rather
     * than MineService.
     */
    suspend fun getSystemReward(): SystemRewardInfo? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(LoginService::class.java).getSystemReward(it)
        }

    /**
     * Sends no token, so it runs even when signed out and the result is never null here.
     */
    suspend fun getVipInfo(): VipBean {
        return RetrofitFactory.instance.getService(MineService::class.java).getVipInfo()
    }

    suspend fun getHide(type: String): OrderData? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getHide(it, type)
    }

    /**
     * giveVipDay is always sent as 0.
     */
    suspend fun createOrderInfo(type: Int, resId: Int, payMoney: Int): OrderData? {
        // When userToken is null no order is created and null is returned rather than an error.
        return MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).createOrderInfo(
                token = it,
                type = type,
                resId = resId,
                payMoney = payMoney,
                giveVipDay = 0
            )
        }
    }

    /**
     * wxPay, yybaoPay and ALiPay share one shape: id goes to the service with the token and the
     * matching pay bean comes back, or null when signed out.
     */
    suspend fun wxPay(id: String): WxPayBean? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).WxPay(it, id)
        }

    suspend fun yybaoPay(id: String): YybaoPayBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).yybaoPay(it, id)
    }

    suspend fun ALiPay(id: String): ALiPayBean? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).ALiPay(it, id)
        }

    /**
     * Calls getInviteToplist without a token, so the list is fetched even when signed out.
     */
    suspend fun getToplist(): ToplistBean {
        return RetrofitFactory.instance.getService(MineService::class.java).getInviteToplist()
    }

    suspend fun getMineData(): MineToplistBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getMineData(token = it)
    }

    /**
     * sex and time may be null and are handed to the service as they are.
     */
    suspend fun getInviteLog(pageNo: Int, pageSize: Int, sex: Int?, time: String?): InviteContentBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java)
            .getInviteLog(it, pageNo, pageSize, sex, time)
    }

    suspend fun staInviteMoney(sex: Int?): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).staInviteMoney(it, sex)
    }

    suspend fun getCoinMoney(): ChargeBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getCoinMoney(it)
    }

    /**
     * coin, type and remarks are forwarded unchanged; no range check on coin happens here.
     */
    suspend fun withdraw(coin: Int, type: Int, remarks: String?): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).withdraw(it, coin, type, remarks)
    }

    suspend fun withdrawSystemReward(chatbi: Int, type: Int, mRewardType: Int): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).withdrawSystemReward(it, chatbi, type, mRewardType)
    }

    suspend fun withdrawZfb(truename: String, ssid: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).withdrawZfb(it, truename, ssid)
    }

    suspend fun withdrawWx(wxCodeUrl: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).withdrawWx(it, wxCodeUrl)
    }

    /**
     * Takes an explicit token and sends only the sex through LoginService.updateUserInfo, separate
     * from the MineService updateUserInfo overloads below.
     */
    suspend fun updateUserSex(token: String, sex: Int): DefaultBean {
        return RetrofitFactory.instance.getService(LoginService::class.java).updateUserInfo(token, sex)
    }

    suspend fun getIncomeDetail(date: String, pageNo: Int, pageSize: Int): IncomeBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getIncomeDetail(it, date, pageNo, pageSize)
    }

    suspend fun uploadFile(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part
    ): ResponseBody? {
        // Builds a multipart/form-data body of signed policy fields; each string is sent as given
        // and status becomes its decimal text, so 200 is sent as "200". The file part is added
        // after every signed field; keep it last, since policy-based form uploads of this kind
        // read the fields that come before the file.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", keyId)
            .addFormDataPart("x-oss-object-acl", permission)
            .addFormDataPart("Signature", sign)
            .addFormDataPart("key", key)
            .addFormDataPart("policy", policy)
            .addFormDataPart("success_action_status", status.toString())
            .addPart(file)
            .build()
        // Returns the raw ResponseBody without parsing it, so the caller reads the status or error
        // text itself.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFile(body)
    }

    /**
     * Same form as uploadFile; a null mProgressCallBack still uploads, only without progress
     * calls, because the callback is invoked through ?.
     */
    suspend fun uploadFileCallBackr(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part,
        mProgressCallBack: MessageRepository.ProgressCallBack?
    ): ResponseBody? {
        // Field names, values and order match uploadFile exactly; change both builders together.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", keyId)
            .addFormDataPart("x-oss-object-acl", permission)
            .addFormDataPart("Signature", sign)
            .addFormDataPart("key", key)
            .addFormDataPart("policy", policy)
            .addFormDataPart("success_action_status", status.toString())
            .addPart(file)
            .build();
        // Forwards upload progress to the caller's callback
        val progressBody = ProgressBody(body) { progress, total ->
            mProgressCallBack?.progress(progress, total)
        };
        // The wrapped progressBody is sent, not body. Sending body would skip the progress callback
        // entirely.
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFileCallBack(progressBody)
    }

    /**
     * Sends no token, so unlike photoApply it is never skipped when signed out.
     */
    suspend fun uploadFileInfo(file: String, way: Int, fileSize: Long): UploadBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).uploadFileInfo(file, way, fileSize)
    }

    suspend fun photoApply(image: String, type: Int): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).photoApply(it, image, type)
    }

    suspend fun checkApply(type: Int): CheckApplyBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).checkApply(it, type)
    }

    suspend fun pushVideo(title: String, videoUrl: String, cover: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).pushVideo(it, title, videoUrl, cover)
    }

    suspend fun toMineGift(pageNo: Int, pageSize: Int): ToMineGiftBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).toMineGift(it, pageNo, pageSize)
    }

    /**
     * The service result is discarded and nothing is sent when userToken is null, so callers get
     * no signal either way.
     */
    suspend fun updateUserLoginTime() {
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(LoginService::class.java).updateUserLoginTime(it)
        }
    }

    /**
     * submitGodApply, checkGodApply and updateGodApply send nothing beyond the token.
     */
    suspend fun submitGodApply(): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).submitGodApply(it)
    }

    suspend fun checkGodApply(): CheckApplyBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).checkGodApply(it)
    }

    suspend fun updateGodApply(): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateGodApply(it)
    }

    suspend fun updateWxOpenId(openId: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateWxOpenId(it, openId)
    }

    suspend fun updateALiOpenId(openId: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateALiOpenId(it, openId)
    }

    /**
     * When locationInfo or either coordinate is null the request still goes out with "1" in its
     * place; a null locationInfo sends longitude "1" and latitude "1", otherwise each coordinate
     * is sent in its toString form.
     */
    suspend fun getLocalUserInfo(pageNo: Int, pageSize: Int, sex: Int?): ChatSquareBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(HomeService::class.java).getLocalUserInfoSex(
            it,
            MiChatApplication.locationInfo?.longitude?.toString() ?: "1",
            MiChatApplication.locationInfo?.latitude?.toString() ?: "1",
            sex,
            pageNo,
            pageSize
        )
    }

    suspend fun getLookMeUser(pageNo: Int, pageSize: Int): LookMeBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getLookMeUser(it, pageNo, pageSize)
    }

    suspend fun getKefuInfo(): KefuBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MessageService::class.java).getKefuInfo(it)
    }

    /**
     * Local only: stores the lock switch through DataStoreHelper and makes no network call.
     */
    suspend fun setAppLock(isLock: Boolean) {
        DataStoreHelper.setLockStatus(isLock)
    }

    /**
     * The in-memory copy is set before the suspending store write, so code reading
     * MiChatApplication.lockPwd sees the new value while that write is still pending.
     */
    suspend fun setLockPwd(pwd: String) {
        MiChatApplication.lockPwd = pwd
        DataStoreHelper.setLockPwd(pwd)
    }

    /**
     * Suspends for a single read of the stored lock flag instead of returning a flow like
     * getLoginCheckStatus.
     */
    suspend fun getAppLock(): Boolean {
        return DataStoreHelper.getLockStatus()
    }

    /**
     * Result discarded; with no token nothing is sent, so the call silently does nothing.
     */
    suspend fun youthMode(sign: Int) {
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).youthMode(it, sign)
        }
    }

    /**
     * Sends no token; type defaults to 0.
     */
    suspend fun getGiftList(pageNo: Int, pageSize: Int, type: Int = 0): GiftBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).getGiftList(pageNo, pageSize, type)
    }

    suspend fun pushWish(gifts: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).pushWish(it, gifts)
    }

    /**
     * Takes an explicit token like followPerson; type defaults to 1.
     */
    suspend fun getMessageFollowList(token: String, pageNo: Int, pageSize: Int, type: Int = 1): FollowBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).getMessageFollowList(token, pageNo, pageSize, type)
    }

    suspend fun cancelBlackList(friendId: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MessageService::class.java).cancelBlackList(token = it, friendId = friendId)
    }

    /**
     * getNewVersion and getNewDownloadUrl send no token, so they work before login.
     */
    suspend fun getNewVersion(type: Int): SystemBean {
        return RetrofitFactory.instance.getService(SystemService::class.java).getNewVersion(type)
    }

    suspend fun getNewDownloadUrl(): NewDownloadBean {
        return RetrofitFactory.instance.getService(SystemService::class.java).getNewDownloadUrl()
    }


    suspend fun getAgreementContent(id: String): AgreementBean {
        return RetrofitFactory.instance.getService(LoginService::class.java).getAgreementContent(id)
    }

    /**
     * Merges two image lists where the literal "emptyData" marks a side as absent: ("a.jpg",
     * "b.jpg") sends "a.jpg, b.jpg", ("a.jpg", "emptyData") sends "a.jpg", and two "emptyData"
     * values send an empty string. Any other string, including an empty one, counts as present, so
     * ("", "b.jpg") sends ", b.jpg".
     */
    suspend fun updateUserInfo(imgList: String, imgListHttp: String): DefaultBean? = MiChatApplication.userToken?.let { token ->
        RetrofitFactory.instance.getService(MineService::class.java).updateUserInfo(
            token = token,
            imgList =
            if (imgList != "emptyData") {
                // Both sides present: joined with a comma and a space, imgList first.
                if (imgListHttp != "emptyData") {
                    "$imgList, $imgListHttp"
                } else {
                    imgList
                }
            } else {
                // Only imgListHttp is present, so it is sent alone with no leading separator.
                if (imgListHttp != "emptyData") {
                    imgListHttp
                } else {
                    ""
                }
            }
        )
    }

    /**
     * Second overload, chosen by argument count; wechatId and qqNumber may be null and are passed
     * on as null.
     */
    suspend fun updateUserInfo(
        name: String,
        age: String,
        avatar: String,
        wechatId: String?,
        qqNumber: String?
    ): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateUserInfo(it, name, age, avatar, wechatId, qqNumber)
    }

    suspend fun modifyPwd(newPwd: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(LoginService::class.java).modifyPwd(it, newPwd)
    }

    /**
     * Needs both a token and a location before calling, yet only the token is sent; with either
     * one null it returns null without a request.
     */
    suspend fun updateUserLocation(): AddresTwoBean? {
        return MiChatApplication.userToken?.let { token ->
            MiChatApplication.locationInfo?.let {
                RetrofitFactory.instance.getService(MineService::class.java).updateUserAddress(
                    token = token
                )
            }
        }
    }

    /**
     * isChatAnswer is always sent as 1 with a price update. Use updateSuperMessage to set it on
     * its own.
     */
    suspend fun updateUserPrice(
        isAudio: Int, isVideo: Int, isChat: Int,
        audioPrice: Int, videoPrice: Int, chatPrice: Int
    ): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateUserPrice(
            token = it,
            isAudio = isAudio,
            isVideo = isVideo,
            isChat = isChat,
            isChatAnswer = 1,
            audioPrice = audioPrice,
            videoPrice = videoPrice,
            chatPrice = chatPrice
        )
    }

    /**
     * Sends only the super-message flag with the token, independent of the prices set by
     * updateUserPrice.
     */
    suspend fun updateSuperMessage(isSuperMessage: Int): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateSuperMessage(it, isSuperMessage)
    }

    /**
     * resId is a String here, while addRelation and cancelRelation take an Int.
     */
    suspend fun haveRelation(type: Int, resId: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).haveRelation(token = it, type = type, resId = resId)
    }

    suspend fun updateApply(imgList: String, type: Int): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).updateApply(token = it, image = imgList, type = type)
    }

    /**
     * Fetches a profile by id, with the third argument fixed at 0.
     */
    suspend fun getUserInfo(id: String): NoTokenUserInfo? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(LoginService::class.java).getUserInfoWithId(it, id, 0)
    }

    /**
     * Counterpart of addRelation, but it returns null instead of throwing when signed out.
     */
    suspend fun cancelRelation(type: Int, resId: Int): DefaultBean? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).cancelRelation(token = it, type = type, resId = resId)
        }

    suspend fun deleteByVideoId(id: Int): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).deleteByVideoId(token = it, id = id)
    }

    /**
     * userId goes to the service as id; nothing here clears MiChatApplication.userToken or any
     * local data.
     */
    suspend fun logout(userId: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).logout(token = it, id = userId)
    }


    /**
     * getConfig and getCfg send no token; getCfg picks the entry by cfgName.
     */
    suspend fun getConfig(): ConfigBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).getConfig()
    }

    suspend fun getCfg(cfgName: String): ConfigBean {
        return RetrofitFactory.instance.getService(MessageService::class.java).getCfg(cfgName)
    }

    suspend fun getIntimacyRankList(type: Int, pageNo: Int, pageSize: Int): SysIntimacyInfo? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).getIntimacyRankList(token = it, type = type, pageNo = pageNo, pageSize = pageSize)
        }

    /**
     * dateTime is passed as given to both the month and the year ranking, so its format must match
     * what each call expects.
     */
    suspend fun getRankingListByMonth(dateTime: String, pageNo: Int, pageSize: Int): EarnRankingListInfo? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).getRankingListByMonth(
                token = it,
                dateTime = dateTime,
                pageNo = pageNo,
                pageSize = pageSize
            )
        }

    suspend fun getRankingListByYear(dateTime: String, pageNo: Int, pageSize: Int): EarnRankingListInfo? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).getRankingListByYear(
                token = it,
                dateTime = dateTime,
                pageNo = pageNo,
                pageSize = pageSize
            )
        }

    suspend fun getOtherCfgById(id: Int): OtherConfigBean? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).getOtherCfgById(token = it, id = id)
        }

    suspend fun getChatbiTask(pageNo: Int, pageSize: Int): ChatbiTaskInfo? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getChatbiTask(token = it, pageNo = pageNo, pageSize = pageSize)
    }

    suspend fun chatbiTaskFulfil(resId: Int): DefaultBean? =
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).chatbiTaskFulfil(token = it, resId = resId)
        }

    /**
     * The result is discarded and no request is made without a token.
     */
    suspend fun chatbiTaskClick(id: Int) {
        MiChatApplication.userToken?.let {
            RetrofitFactory.instance.getService(MineService::class.java).chatbiTaskClick(token = it, id = id)
        }
    }

    suspend fun getUsetFulfilChatbiTask(pageNo: Int, pageSize: Int): CompletedChatbiTaskInfo? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).getUsetFulfilChatbiTask(token = it, pageNo = pageNo, pageSize = pageSize)
    }

    /**
     * data goes out as a plain parameter, while faceIdCard sends a JSON body.
     */
    suspend fun precheck(data: String): DefaultBean? = MiChatApplication.userToken?.let {
        RetrofitFactory.instance.getService(MineService::class.java).precheck(
            token = it,
            data = data
        )
    }

    suspend fun faceIdCard(json: String): DefaultBean? = MiChatApplication.userToken?.let {
        // json is not parsed or checked here; the string becomes the request body as it is, with a
        // JSON content type.
        val body = json.toRequestBody("application/json;charset=UTF8".toMediaTypeOrNull())
        RetrofitFactory.instance.getService(MineService::class.java).faceIdCard(
            token = it,
            body = body
        )
    }
}
