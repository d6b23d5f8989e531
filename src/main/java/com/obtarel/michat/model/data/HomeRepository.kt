/*
 * Sends home, profile, social, gift, wish, red packet, evaluation and search requests to Retrofit
 * services from RetrofitFactory.instance.getService. It keeps no state of its own and reads the
 * login token and cached location from static fields on MiChatApplication at each call. Most
 * methods copy the token into a local value and return null without any request when it is
 * missing, so a null result can mean that nothing was sent. The home-content getUserInfo and
 * updatePosition instead use the not-null assertion and throw NullPointerException when no token
 * is stored. getBanner, bannerClick and getWishInfo send no token, and search history goes to
 * DataStoreHelper, not the network.
 */
package com.obtarel.michat.model.data

import com.obtarel.michat.api.HomeService
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.BaseRepository
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfoTwo
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.home.PersonalVideoBean
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.home.SearchData
import com.obtarel.michat.model.data.bean.login.DefaultBean

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton through an empty constructor, so every consumer shares one instance;
 * because it declares no fields, sharing it carries no per-caller state. Default arguments on the
 * home-content getUserInfo let callers pass only their filters; every unset filter goes to
 * HomeService as null, and only pageNo and pageSize are required.
 */
@Singleton
class HomeRepository @Inject constructor() : BaseRepository() {
    /**
     * 获取首页内容数据
     */
    suspend fun getUserInfo(
        id: String? = null,
        name: String? = null,
        sex: Int? = null,
        isRecommend: Int? = null,
        province: String? = null,
        city: String? = null,
        area: String? = null,
        chatType: Int? = null,
        priceMin: String? = null,
        priceMax: String? = null,
        sortType: Int? = null,
        age: Int? = null,
        pageNo: Int,
        pageSize: Int
    ) = RetrofitFactory.instance.getService(HomeService::class.java)
        .getHomeContent(
            MiChatApplication.userToken!!,
            id,
            name,
            sex,
            isRecommend,
            province, city, area,
            chatType,
            priceMin, priceMax, sortType, age, pageNo, pageSize
        )

    /**
     * 获取轮播图
     */
    suspend fun getBanner(type: Int = 1, regType: Int = 2) =
        RetrofitFactory.instance.getService(HomeService::class.java).getBannerInfo(type, regType)

    /**
     * This overload takes the token as a parameter instead of reading MiChatApplication.userToken,
     * so it does not depend on a stored token. It returns the non-null NoTokenUserInfoTwo from
     * LoginService.getUserInfoTwo directly.
     */
    suspend fun getUserInfo(
        token: String,
        type: String,
        province: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        completeAddress: String
    ): NoTokenUserInfoTwo {
        // The caller's arguments reach the service in the same order they are declared here, with
        // token first.
        return RetrofitFactory.instance.getService(LoginService::class.java).getUserInfoTwo(
            token, type, province, city, area, address, lng, lat, completeAddress
        )
    }

    /**
     * No token is sent. The constants 1 and 999 go ahead of the caller's values, and weekNo is
     * placed before isComplete, the reverse of this method's parameter order.
     */
    suspend fun getWishInfo(userId: Int, isComplete: Int, weekNo: Long) =
        RetrofitFactory.instance.getService(HomeService::class.java).getUserWish(
            1, 999, userId, weekNo, isComplete
        )


    /**
     * The token is read into a local val once, so the null check and the smart cast apply to the
     * same value even if the static field changes meanwhile.
     */
    suspend fun getUserDynamic(pageNo: Int, pageSize: Int, userId: Int): DynamicBean? {
        val userToken = MiChatApplication.userToken
        if (userToken != null) {
            return RetrofitFactory.instance.getService(HomeService::class.java).getUserDynamic(
                userToken, pageNo, pageSize, userId
            )
        }
        return null
    }

    /**
     * 更新位置
     * @param province 省
     * @param city 市
     * @param area  区
     * @param lng 经度
     * @param lat 纬度
     * @param completeAddress 精确地址
     */
    suspend fun updatePosition(
        province: String,
        city: String,
        area: String,
        address: String,
        lng: String,
        lat: String,
        completeAddress: String
    ) =
        RetrofitFactory.instance.getService(LoginService::class.java).updatePosition(
            MiChatApplication.userToken!!, province, city, area, address, lng, lat, completeAddress
        )


    /**
     * Issues exactly the same HomeService.getUserDynamic call with the same arguments as
     * getUserDynamic, so both return the same data for equal inputs.
     */
    suspend fun getUserDynamicForImgAndVideo(
        pageNo: Int,
        pageSize: Int,
        userId: Int
    ): DynamicBean? {
        val userToken = MiChatApplication.userToken
        if (userToken != null) {
            return RetrofitFactory.instance.getService(HomeService::class.java)
                .getUserDynamic(userToken, pageNo, pageSize, userId)
        }
        return null
    }

    /**
     * Unpaged variant. The overload below adds pageNo and pageSize to a service method of the same
     * name.
     */
    suspend fun getUserVideo(userId: Int): PersonalVideoBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .getUserVideo(userToken, userId)
        } else {
            null
        }

    }

    suspend fun getUserVideo(userId: Int, pageNo: Int, pageSize: Int): PersonalVideoBean? {
        val userToken = MiChatApplication.userToken

        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .getUserVideo(userToken, userId, pageNo, pageSize)
        } else {
            null
        }


    }

    /**
     * Without a token, null comes back and no relation is requested.
     */
    suspend fun getRelation(userId: Int): RelationBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .getRelation(userToken, userId)
        } else {
            null
        }
    }

    //添加/取消 粉丝
    suspend fun followPerson(friendId: String, type: Int): DefaultBean? {
        // type is forwarded unchanged to MessageService.followPersonTwo; nothing here checks its
        // value.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java)
                .followPersonTwo(userToken, friendId, type)
        } else {
            null
        }
    }

    /**
     * Removes a follow through the separate cancelFollow endpoint, which takes only the friend id,
     * unlike followPerson, which also sends a type.
     */
    suspend fun cancleFollows(friendId: String): DefaultBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java)
                .cancelFollow(userToken, friendId)
        } else {
            null
        }
    }


    /**
     * giftId, count and friendId go to the server as given, with no check here that count is
     * positive.
     */
    suspend fun sendGift(giftId: Int, count: Int, friendId: Int): DefaultBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java)
                .sendGift(userToken, giftId, count, friendId)
        } else {
            null
        }

    }

    //帮心愿
    suspend fun helpWish(ids: String): DefaultBean? {
        // ids is one string sent as-is; this method neither splits nor validates it.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .helpWish(userToken, ids)
        } else {
            null
        }
    }


    /**
     * The call getUserInfo("5", 1) resolves to this overload and not the home-content one, because
     * that one's second parameter is a String and it also needs pageNo and pageSize.
     */
    suspend fun getUserInfo(id: String, type: Int): NoTokenUserInfo? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(LoginService::class.java).getUserInfoWithId(
                userToken,
                id, type
            )
        } else {
            null
        }
    }

    /**
     * Adds to the blacklist only when a token exists; otherwise it returns null.
     */
    suspend fun addBlackList(friendId: String): DefaultBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java)
                .addBlackList(userToken, friendId)
        } else {
            null
        }
    }


    /**
     * Mirror of addBlackList through MessageService.cancelBlackList, with the same null rule.
     */
    suspend fun cancelBlackList(friendId: String): DefaultBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MessageService::class.java)
                .cancelBlackList(userToken, friendId)
        } else {
            null
        }
    }

    /**
     * Both the token and the cached location must be present; a missing location yields null just
     * like a logged-out user. Longitude goes before latitude, each turned into a string, so 116.4
     * is sent as "116.4".
     */
    suspend fun getLocalUserInfo(pageNo: Int, pageSize: Int): ChatSquareBean? {
        val userToken = MiChatApplication.userToken
        val locationInfo = MiChatApplication.locationInfo
        return if (userToken != null && locationInfo != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .getLocalUserInfo(
                    userToken,
                    locationInfo.longitude.toString(),
                    locationInfo.latitude.toString(),
                    pageNo, pageSize
                )
        } else {
            null
        }
    }

    /**
     * Uses only the city of the cached location, so results follow the last stored location, not a
     * fresh fix.
     */
    suspend fun getHomeContentForCity(pageNo: Int, pageSize: Int): ChatSquareBean? {
        val userToken = MiChatApplication.userToken
        val locationInfo = MiChatApplication.locationInfo
        return if (userToken != null && locationInfo != null) {
            RetrofitFactory.instance.getService(HomeService::class.java)
                .getHomeContentForCity(
                    userToken,
                    locationInfo.city,
                    pageNo,
                    pageSize
                )
        } else {
            null
        }
    }


    /**
     * Stores search history locally through DataStoreHelper; this needs no token and makes no
     * network call.
     */
    suspend fun saveHistory(history: String) {
        DataStoreHelper.setHistory(history)
    }

    /**
     * Reads back whatever saveHistory last stored.
     */
    suspend fun getHistory() = DataStoreHelper.getHistory()


    //是否关注
    suspend fun haveRelation(type: Int, resId: String): DefaultBean? {
        // Unlike the other relation calls, this goes through MineService, forwarding type and
        // resId unchanged.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(MineService::class.java).haveRelation(
                userToken, type, resId
            )
        } else {
            null
        }
    }

    //检测是否可领取新手红包
    suspend fun checkReceiveRedpack(): DefaultBean? {
        // Only checks eligibility. receiveRedpack does not call this first, so the caller chooses
        // whether to check before claiming.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).checkReceiveRedpack(
                userToken
            )
        } else {
            null
        }

    }


    //领取新手红包
    suspend fun receiveRedpack(): DefaultBean? {
        // Claims without any local eligibility check; it returns null when no token is stored.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).receiveRedpack(
                userToken
            )
        } else {
            null
        }
    }

    /**
     * Sends only the banner id with no token, so it runs whether or not a user is logged in, like
     * getBanner.
     */
    suspend fun bannerClick(id: Long) =
        RetrofitFactory.instance.getService(HomeService::class.java).bannerClick(id)

    /**
     * name and type are passed through unchanged; no trimming or empty-string check happens here.
     */
    suspend fun getSearchContent(name: String, type: Int): SearchData? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).getSearchContent(
                userToken, name, type
            )
        } else {
            null
        }
    }


    /**
     * Returns Unit and discards the service result; with no token nothing is sent and the caller
     * gets no signal.
     */
    suspend fun addFacility(registrationId: String, userId: Int) {
        val userToken = MiChatApplication.userToken
        if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).addFacility(
                userToken, registrationId, userId
            )
        }
    }

    //查询当前用户是否有未评价
    suspend fun getNoEvaluateByUid(): LockInfo? {
        // Null here means no request was made, not that no unrated item exists.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).getNoEvaluateByUid(
                userToken
            )
        } else {
            null
        }
    }

    //user用户被source评价
    suspend fun goToEvaluate(id: Int, source: Double): DefaultBean? {
        // source is a Double passed straight through, with no range check on the score.
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).goToEvaluate(
                userToken, id, source
            )
        } else {
            null
        }
    }

    /**
     * Returns null when no token is stored; otherwise it forwards userId with the token.
     */
    suspend fun getLockUserAllDuration(userId: Int): DefaultBean? {
        val userToken = MiChatApplication.userToken
        return if (userToken != null) {
            RetrofitFactory.instance.getService(HomeService::class.java).getLockUserAllDuration(
                userToken, userId
            )
        } else {
            null
        }
    }
}
