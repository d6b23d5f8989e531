/*
 * Runs the requests behind a home area of the app: user lists, banners, dynamics, wishes, follows,
 * gifts, blacklist, search, red packets and evaluations. Each public call starts a repository
 * request through the launch helper and writes the result into a private MutableLiveData, which
 * screens observe through a read-only LiveData getter. Paged lists are Pager flows whose sources
 * are made by factory lambdas. The chat-square source reads the stored filter values each time its
 * factory runs, so the setters must run before the flow is collected or refreshed. The location
 * calls read the shared MiChatApplication.locationInfo rather than taking it as arguments.
 */
package com.obtarel.michat.viewmodel.home

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.HomeRepository
import com.obtarel.michat.model.data.SystemRepository
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfoTwo
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.model.data.bean.home.BannerBean
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.model.data.bean.home.PersonalVideoBean
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.home.SearchData
import com.obtarel.michat.model.data.bean.home.WishBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.SystemBean
import com.obtarel.michat.model.data.source.ChatSquarePageDataSource
import com.obtarel.michat.model.data.source.HomeDynamicPageDataForImgAndVideoSource
import com.obtarel.michat.model.data.source.LocalUserPageDataSource
import com.obtarel.michat.utils.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Gets both repositories by constructor injection; systemRepository is used only for the version
 * check, and every other request goes through homeRepository.
 */
class ChatSquareViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val systemRepository: SystemRepository
) :
    BaseViewModel() {
    //APP版本更新
    private val _updateVersion = MutableLiveData<SystemBean>()
    /**
     * Each field pair below follows this pattern: the mutable holder stays private so only this
     * class posts values, and the getter exposes that same instance as read-only LiveData.
     */
    val updateVersion: LiveData<SystemBean> get() = _updateVersion

    //banner数据
    private val _bannerInfo = MutableLiveData<BannerBean?>()
    val bannerInfo: LiveData<BannerBean?> get() = _bannerInfo

    /**
     * Filled by getUserInfo(token, type), while userInfo is filled by the getUserInfo(id, type)
     * overload; the two overloads never write to the same holder.
     */
    private val _userInfoTwo = MutableLiveData<NoTokenUserInfoTwo?>()
    val userInfoTwo: LiveData<NoTokenUserInfoTwo?> get() = _userInfoTwo

    //动态

    private val _listDynamic = MutableLiveData<DynamicBean?>()
    val listDynamic: LiveData<DynamicBean?> get() = _listDynamic

    private val _userWishInfo = MutableLiveData<WishBean?>()
    val wishInfo: LiveData<WishBean?>
        get() = _userWishInfo

    /**
     * Both getUserVideo overloads write here, so observers cannot tell which call produced a
     * value; the request that finishes last decides what is shown.
     */
    private val _userVideoInfo = MutableLiveData<PersonalVideoBean?>()
    val userVideoInfo: LiveData<PersonalVideoBean?> get() = _userVideoInfo

    //获取用户的关注页数据----------------------------------------------------------->
    private val _relationInfo = MutableLiveData<RelationBean?>()
    val relationInfo: LiveData<RelationBean?> get() = _relationInfo

    //<----------------------------------------------------------------关注信息

    //关注----------------------------------------------------------->
    private val _followInfo = MutableLiveData<DefaultBean?>()
    val followInfo: LiveData<DefaultBean?> get() = _followInfo

    //取消关注----------------------------------------------->
    private val _cancleFollow = MutableLiveData<DefaultBean?>()
    val cancelFollow: LiveData<DefaultBean?> get() = _cancleFollow

    //发送礼物信息
    private val _sendGiftInfo = MutableLiveData<DefaultBean?>()
    val sendGiftInfo: LiveData<DefaultBean?>  get() = _sendGiftInfo

    //帮助成为已实现状态的心愿
    private val _helpWishInfo = MutableLiveData<DefaultBean?>()
    val helpWishInfo: LiveData<DefaultBean?>  get() = _helpWishInfo

    //根据用户ID获取用户信息
    private val _userInfo = MutableLiveData<NoTokenUserInfo?>()
    val userInfo: LiveData<NoTokenUserInfo?>  get() = _userInfo

    //添加黑名单
    private val _addBlackList = MutableLiveData<DefaultBean?>()
    val addBlackList: LiveData<DefaultBean?> get() = _addBlackList

    //取消黑名单
    private val _cancelBlackList = MutableLiveData<DefaultBean?>()
    val cancelBlackList: LiveData<DefaultBean?> get() = _cancelBlackList

    private val _searchResult = MutableLiveData<SearchData?>()
    val searchResult: LiveData<SearchData?>  get() = _searchResult

    /**
     * Updated only by getHistory; saveHistory writes to the repository but posts nothing, so
     * observers see new history only after getHistory runs again.
     */
    private val _historyInfo = MutableLiveData<String?>()
    var historyInfo: LiveData<String?> = _historyInfo

    //交友进化
    private val _intimateRelationInfo = MutableLiveData<DefaultBean?>()
    val intimateRelationInfo: LiveData<DefaultBean?>  get() = _intimateRelationInfo

    //是否可以领取新人红包
    private val _checkReceiveRedpackInfo = MutableLiveData<DefaultBean?>()
    val checkReceiveRedpackInfo: LiveData<DefaultBean?>  get() = _checkReceiveRedpackInfo
    //领取新人红包
    private val _receiveRedpack = MutableLiveData<DefaultBean?>()
    val receiveRedpack: LiveData<DefaultBean?>  get() = _receiveRedpack

    private val _noEvaluateByUid = MutableLiveData<LockInfo?>()
    val noEvaluateByUid: LiveData<LockInfo?>  get() = _noEvaluateByUid

    private val _bannerClickInfo = MutableLiveData<DefaultBean?>()
    val bannerClickInfo: LiveData<DefaultBean?>  get() = _bannerClickInfo

    //前去评价
    private val _goToEvaluatea = MutableLiveData<DefaultBean?>()
    val goToEvaluatea: LiveData<DefaultBean?> get() = _goToEvaluatea

    private val _lockAllDuration = MutableLiveData<DefaultBean?>()
    val lockAllDuration: LiveData<DefaultBean?> get() = _lockAllDuration

    private val _currentPage = MutableLiveData<Int>(0)

    /**
     * Filter state for ChatSquarePageDataSource; nothing observes these holders, and getUserData
     * reads them through .value when a new source is built.
     */
    private val _currentId = MutableLiveData<String?>()

    private val _currentName = MutableLiveData<String?>()
    private val _currentSex = MutableLiveData<Int?>()
    private val _currentIsRecommend = MutableLiveData<Int?>()
    private val _currentProvince = MutableLiveData<String?>()
    private val _currentCity = MutableLiveData<String?>()
    private val _currentArea = MutableLiveData<String?>()
    private val _currentChatType = MutableLiveData<Int?>()
    private val _currentPriceMin = MutableLiveData<String?>()
    private val _currentPriceMax = MutableLiveData<String?>()
    private val _currentSortType = MutableLiveData<Int?>()
    private val _currentAge = MutableLiveData<Int?>()

    // 提供修改过滤条件的方法
    fun setId(id: String?) {
        // The setters use LiveData.setValue, which throws when called off the main thread, so they
        // must be called from the main thread.
        _currentId.value = id
    }

    fun setName(name: String?) {
        _currentName.value = name
    }

    fun setSex(sex: Int?) {
        _currentSex.value = sex
    }

    fun setIsRecommend(isRecommend: Int?) {
        _currentIsRecommend.value = isRecommend
    }

    fun setProvince(province: String?) {
        _currentProvince.value = province
    }

    fun setCity(city: String?) {
        _currentCity.value = city
    }

    fun setArea(area: String?) {
        _currentArea.value = area
    }

    fun setChatType(chatType: Int?) {
        _currentChatType.value = chatType
    }

    fun setPriceMin(priceMin: String?) {
        _currentPriceMin.value = priceMin
    }

    fun setPriceMax(priceMax: String?) {
        _currentPriceMax.value = priceMax
    }

    fun setSortType(sortType: Int?) {
        _currentSortType.value = sortType
    }

    fun setAge(age: Int?) {
        _currentAge.value = age
    }

    /**
     * isRecommend and sortType come from the arguments and stay fixed for the lifetime of the
     * returned flow; every other filter is read from the stored values.
     */
    private fun getUserData(
        isRecommend: Int? = null,
        sortType: Int? = null
    ): Flow<PagingData<ChatSquareInfo>> {
        // pageSize 10 with initialLoadSize 10 means the first load and each later append both ask
        // for 10 items; with placeholders off, the list grows 10, 20, 30 as pages arrive.
        return Pager(
            PagingConfig(
                pageSize = 10, enablePlaceholders = false, initialLoadSize = 10
            )
        ) {

            // Paging calls this factory on the first collection and again after each invalidation
            // or refresh, so filter changes made in between reach the next source and not the
            // current one.
            ChatSquarePageDataSource(
                homeRepository,
                _currentId.value,
                _currentName.value,
                _currentSex.value,
                isRecommend,
                _currentProvince.value,
                _currentCity.value,
                _currentArea.value,
                _currentChatType.value,
                _currentPriceMin.value,
                _currentPriceMax.value,
                sortType,
                _currentAge.value
            )
        }.flow
    }

    fun getListDynamic(pageNum: Int, pageSize: Int, id: Int) {
        launch({
            val listDynamic: DynamicBean? = homeRepository.getUserDynamicForImgAndVideo(
                pageNum,
                pageSize,
                id
            )
            // Posted even when the repository returns null, which replaces any earlier list for
            // observers.
            _listDynamic.value = listDynamic
        })
    }


    fun loadBannerInfo() {
        launch({
            val bannerInfo: BannerBean = homeRepository.getBanner()
            _bannerInfo.value = bannerInfo
        })
    }

    /**
     * Sends the current location to the server and logs failures under its own tag; the result is
     * not posted to any LiveData.
     */
    fun updatePos() {
        LogUtil.d("===mzw===", "address : ${MiChatApplication.locationInfo?.address}")
        // Only province is checked. A null city, district, street or address is sent as an empty
        // string.
        if (MiChatApplication.locationInfo != null
            && !TextUtils.isEmpty(MiChatApplication.locationInfo?.province)
        ) {
            launch({
                // Longitude and latitude are sent as their toString text.
                val defaultBean: DefaultBean = homeRepository.updatePosition(MiChatApplication.locationInfo?.province!!,
                    MiChatApplication.locationInfo?.city ?: "",
                    MiChatApplication.locationInfo?.district ?: "",
                    MiChatApplication.locationInfo?.street ?: "",
                    MiChatApplication.locationInfo?.longitude.toString(),
                    MiChatApplication.locationInfo?.latitude.toString(),
                    MiChatApplication.locationInfo?.address ?: "")

            }, { e: Throwable ->
                Log.e("俏丽哇4", e.toString())
            })
        }
    }

    fun getUserInfo(token: String, type: String) {
        val locationInfo = MiChatApplication.locationInfo
        launch({
            // Each address part falls back on its own: if province is set but city is empty, the
            // real province goes out with the fixed city fallback. Missing coordinates become "1"
            // and a missing address becomes "0", so the request never carries null.
            val userInfo: NoTokenUserInfoTwo =
                homeRepository.getUserInfo(
                    token, type,
                    if (locationInfo?.province.isNullOrEmpty()) "北京市" else locationInfo?.province!!,
                    if (locationInfo?.city.isNullOrEmpty()) "北京市" else locationInfo?.city!!,
                    if (locationInfo?.district.isNullOrEmpty()) "朝阳区" else locationInfo?.district!!,
                    if (locationInfo?.street.isNullOrEmpty()) "三里屯中大街" else locationInfo?.street!!,
                    MiChatApplication.locationInfo?.longitude?.toString() ?: "1",
                    MiChatApplication.locationInfo?.latitude?.toString() ?: "1",
                    if (locationInfo?.address.isNullOrEmpty()) "0" else locationInfo?.address!!
                )
            _userInfoTwo.value = userInfo
        })
    }

    /**
     * Each call builds a new Pager, so two calls give two flows with separate caches and separate
     * loads. Only by keeping the returned flow do collectors share one cache that survives
     * configuration changes in viewModelScope.
     */
    fun getPagingData(
        isRecommend: Int? = null,
        sortType: Int? = null
    ): Flow<PagingData<ChatSquareInfo>> {
        return getUserData(isRecommend, sortType)
            .cachedIn(viewModelScope)
    }

    //获取用户心愿
    fun getWishInfo(id: Int, isComplete: Int, weekNo: Long) {
        // The empty error handler means a failed request posts nothing, and observers keep the
        // previous wish value.
        launch({
            val wishInfo: WishBean = homeRepository.getWishInfo(id, isComplete, weekNo)
            _userWishInfo.value = wishInfo
        }, { })
    }

    private fun getDynamicData(id: Int): Flow<PagingData<DynamicInfo>> {
        // The first load asks for 15 items and each append asks for 5, so the list holds 15, then
        // 20, then 25 items.
        return Pager(
            PagingConfig(
                pageSize = 5, enablePlaceholders = false, initialLoadSize = 15
            )
        ) {
            HomeDynamicPageDataForImgAndVideoSource(
                homeRepository,
                id
            )
        }.flow
    }

    /**
     * Applies cachedIn itself, but still builds a new Pager on every call, so repeated calls do
     * not share a cache.
     */
    fun getLocalUserData(): Flow<PagingData<ChatSquareInfo>>{
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            LocalUserPageDataSource(homeRepository, null)
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Like getPagingData, each call gives a fresh Pager and a separate cache.
     */
    fun getDynamicInfo(id: Int): Flow<PagingData<DynamicInfo>> {
        return getDynamicData(id)
            .cachedIn(viewModelScope)
    }


    fun getUserVideo(id: Int) {
        launch({
            val userVideoInfo: PersonalVideoBean? = homeRepository.getUserVideo(id)
            _userVideoInfo.value = userVideoInfo
        })
    }

    /**
     * The paged overload passes pageNo and pageSize straight to the repository and posts into the
     * same holder as the one-argument overload.
     */
    fun getUserVideo(id: Int, pageNo: Int, pageSize: Int) {
        launch({
            val userVideoInfo: PersonalVideoBean? =
                homeRepository.getUserVideo(id, pageNo, pageSize)
            _userVideoInfo.value = userVideoInfo
        })
    }

    fun getRelation(userId: Int) {
        launch({
            val relation: RelationBean? = homeRepository.getRelation(userId)
            _relationInfo.value = relation
        })
    }

    /**
     * Follow and unfollow results go to separate holders (followInfo and cancelFollow), so a
     * follow toggle needs observers on both.
     */
    fun followPerson(friendId: String, type: Int) {
        launch({
            val defaultBean: DefaultBean? = homeRepository.followPerson(friendId, type)
            _followInfo.value = defaultBean
        })
    }

    fun cancleFollow(friendId: String) {
        launch({
            val defaultBean: DefaultBean? = homeRepository.cancleFollows(friendId)
            _cancleFollow.value = defaultBean
        })
    }

    /**
     * giftId, count and friendId go to the repository unchecked; any range rule is enforced by the
     * repository or the server.
     */
    fun sendGift(giftId: Int,count: Int,friendId:Int){
        launch({
            val defaultBean: DefaultBean? = homeRepository.sendGift(giftId,count,friendId)
            _sendGiftInfo.value = defaultBean
        })
    }

    fun helpWish(ids:String){
        launch({
            val defaultBean: DefaultBean? = homeRepository.helpWish(ids)
            _helpWishInfo.value = defaultBean
        })
    }

    fun getUserInfo(id:String,type:Int){
        launch({
            val userInfo: NoTokenUserInfo? = homeRepository.getUserInfo(id,type)
            Log.e("俏丽哇3",userInfo.toString())
            _userInfo.value = userInfo
        })
    }

    /**
     * Sets every filter setter back to null. Flows that are already collected keep their current
     * source until the next refresh, which then builds a source with no filters.
     */
    fun clearFilter() {
        setId(null)
        setName(null)
        setIsRecommend(null)
        setProvince(null)
        setCity(null)
        setArea(null)
        setChatType(null)
        setPriceMin(null)
        setPriceMax(null)
        setSortType(null)
        setAge(null)
        setSex(null)
    }

    /** The profile of user id (type as getUserInfo), for PersonalHomeActivity; null without a token. */
    suspend fun searchUser(id: String, type: Int): UserData? = homeRepository.getUserInfo(id, type)?.data

    /**
     * Blacklist add and remove post to separate holders, mirroring follow and unfollow.
     */
    fun addBlackList(friendId:String){
        launch({
            val addBlackList=homeRepository.addBlackList(friendId)
            _addBlackList.value=addBlackList
        })
    }

    fun cancelBlackList(friendId:String){
        launch({
            val cancelBlackList=homeRepository.cancelBlackList(friendId)
            _cancelBlackList.value=cancelBlackList
        })
    }

    /**
     * searchContent is passed through as given, including an empty string.
     */
    fun search(searchContent:String,type:Int){
        launch({
            val searchResult=homeRepository.getSearchContent(searchContent, type)
            _searchResult.value=searchResult
        })
    }

    /**
     * Fire-and-forget write with no result holder; call getHistory afterwards to see the saved
     * entry in historyInfo.
     */
    fun saveHistory(history:String){
        launch({
            homeRepository.saveHistory(history)
        })
    }

    fun getHistory(){
        launch({
            val localData=homeRepository.getHistory()
            _historyInfo.value=localData
        })
    }

    /**
     * Result of the relation check for the given type and id goes to intimateRelationInfo.
     */
    fun getIntimateRelation(type:Int,id:String){
        launch({
            val inttimateRealtion=homeRepository.haveRelation(type, id)
            _intimateRelationInfo.value=inttimateRealtion
        })
    }

    /**
     * The argument only appears in the debug log; the repository call takes no parameters.
     */
    fun checkReceiveRedpack(i: Int){
        LogUtil.d("===mzw===", "是否可以领取新人红包 : $i")
        launch({
            val defaultBean=homeRepository.checkReceiveRedpack()
            _checkReceiveRedpackInfo.value=defaultBean
        })
    }

    /**
     * Claim result lands in receiveRedpack, separate from the eligibility check above, so callers
     * usually run checkReceiveRedpack first and call this only when that result allows it.
     */
    fun receiveRedpack(){
        launch({
            val defaultBean=homeRepository.receiveRedpack()
            _receiveRedpack.value=defaultBean
        })
    }

    fun bannerClick(id:Long){
        launch({
            val defaultBean=homeRepository.bannerClick(id)
            _bannerClickInfo.value=defaultBean
        })
    }

    /**
     * The only request sent through systemRepository; its result feeds updateVersion.
     */
    fun getUpdateVersion(type:Int){
        launch({
            val systemBean:SystemBean?=systemRepository.getNewVersion(type)
            _updateVersion.value=systemBean
        })
    }

    /**
     * Registers the device id for the user; nothing is posted, so callers get no result or failure
     * signal here.
     */
    fun addFacility(registrationId:String,userId:Int){
        launch({
            homeRepository.addFacility(registrationId,userId)
        })
    }

    /**
     * Fetches the pending evaluation lock for the current user, with no id argument, and posts it
     * to noEvaluateByUid.
     */
    fun loadNoEvaluateByUid(){
        launch({
            val lockInfo:LockInfo?=homeRepository.getNoEvaluateByUid()
            _noEvaluateByUid.value=lockInfo
        })
    }

    /**
     * The score goes to the repository as a Double, unchanged and without any range check here.
     */
    fun goToEvaluate(id:Int,source:Double){
        launch({
            val defaultBean:DefaultBean?=homeRepository.goToEvaluate(id,source)
            _goToEvaluatea.value=defaultBean
        })
    }

    /**
     * Like getWishInfo, failures are swallowed by the empty handler, and lockAllDuration keeps its
     * previous value.
     */
    fun getLockUserAllDuration(id:Int){
        launch({
            val defaultBean:DefaultBean?=homeRepository.getLockUserAllDuration(id)
            _lockAllDuration.value=defaultBean
        }, { })
    }
}
