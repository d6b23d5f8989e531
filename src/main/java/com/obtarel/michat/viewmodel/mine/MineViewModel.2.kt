package com.obtarel.michat.viewmodel.mine

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.OtherConfigBean
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.SysIntimacyInfo
import com.obtarel.michat.model.data.bean.mine.SystemRewardInfo
import com.obtarel.michat.model.data.bean.mine.ToMineGiftBean
import com.obtarel.michat.model.data.bean.mine.ToMineGiftInfo
import com.obtarel.michat.model.data.bean.mine.VipBean
import com.obtarel.michat.model.data.source.ToMineGiftPageDataSource
import com.obtarel.michat.viewmodel.common.CommonViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.flow.Flow

class MineViewModel(
    private val context: Context,
    private val mineRepository: MineRepository
) : CommonViewModel() {

    private lateinit var _userInfo: MutableLiveData<NoTokenUserInfo>
    val userInfo: LiveData<NoTokenUserInfo> get() = _userInfo
    private lateinit var _systemRewardInfo: MutableLiveData<SystemRewardInfo>


    val systemRewardInfo get() = _systemRewardInfo


    private lateinit var _userInfoStatus: MutableLiveData<LoadState>
    val userInfoStatus_2 get() = _userInfoStatus

    private lateinit var _vipInfo: MutableLiveData<VipBean>
    val vipInfo: LiveData<VipBean> get() = _vipInfo

    private lateinit var _orderInfo: MutableLiveData<OrderData>
    val orderInfo get() = _orderInfo

    private lateinit var _hideInfo: MutableLiveData<OrderData>
    val hideInfo get() = _hideInfo

    private lateinit var _sex: MutableLiveData<Int>
    private lateinit var _time: MutableLiveData<String>

    fun setSex(sex:Int){
        _sex.value = sex
    }

    fun setTime(time:String){
        _time.value = time
    }

    val sex get() = _sex

    val time get() = _time


    /**
     * Each call builds a new Pager, so each caller gets its own stream and cache; cachedIn only
     * keeps it alive for viewModelScope. initialLoadSize is set to match pageSize, so the first
     * load is 10 items rather than a larger first page.
     */
    fun toMineGift(): Flow<PagingData<ToMineGiftInfo>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10), null) {
            ToMineGiftPageDataSource(mineRepository)
        }.flow.cachedIn(viewModelScope)


    private lateinit var _giftList: MutableLiveData<ToMineGiftBean>
    val giftList get() = _giftList

    private lateinit var _currentSex: MutableLiveData<Int>

    fun setSexSelect(sex: Int?) {
        _currentSex.value = sex
    }


    /**
     * Runs after the property declarations above, so every lateinit holder is assigned before any
     * getter can read it. Reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        _userInfo = MutableLiveData<NoTokenUserInfo>(null)
        _systemRewardInfo = MutableLiveData(null)
        _userInfoStatus = MutableLiveData(LoadState.Loading())
        _vipInfo = MutableLiveData(null)
        _orderInfo = MutableLiveData(null)
        _hideInfo = MutableLiveData(null)
        _sex = MutableLiveData(null)
        _time = MutableLiveData(null)
        _giftList = MutableLiveData<ToMineGiftBean>(null)
        // Starts at 0 while the other holders start at null. setSexSelect can still set it back to
        // null.
        _currentSex = MutableLiveData<Int>(0)
    }


    /**
     * Fetches page 1 with 15 items in a single request, apart from the paged toMineGift stream.
     */
    fun getFift() {
        launch(onRequest = {
            val bean = mineRepository.toMineGift(1, 15)
            _giftList.value = bean
        })
    }


    fun updateTime() {
        launch({
            mineRepository.updateUserLoginTime()
        })
    }

    /**
     * Sets Loading again on each call, so a retry after Fail shows loading before the new result.
     */
    fun getUserInfo_2() {
        launch(onRequest = {
            _userInfoStatus.value = LoadState.Loading()
            val info = mineRepository.getUserInfo()
            _userInfo.value = info
            _userInfoStatus.value = LoadState.Success()

        }, onRequestError = {
            _userInfoStatus.value = LoadState.Fail(it.message ?: "获取不到用户信息，请检查网络")

        })
    }

    fun getSystemReward() {
        launch(onRequest = {
            val info = mineRepository.getSystemReward()
            _systemRewardInfo.value = info
        })
    }

    fun getVipInfo_2() {
        launch(onRequest = {
            val bean = mineRepository.getVipInfo()
            _vipInfo.value = bean
        }, onRequestError = {
            ToastUtils.showShortToast(context, it.message)
        })
    }


    fun getHide(type: String) {
        launch(onRequest = {
             val data = mineRepository.getHide(type)
            _hideInfo.value = data
        }, onRequestError = {
            ToastUtils.showShortToast(context, it.message)
        })
    }


    fun createOrderInfo(type: Int, resId: Int, payMoney: Int) {
        launch(onRequest = {
            val data = mineRepository.createOrderInfo(type, resId, payMoney)
            _orderInfo.value = data
        })
    }


    /**
     * These start with no value, so observers are not called until something is set.
     */
    val updateApplyInfo: LiveData<DefaultBean> = MutableLiveData()

    val config: LiveData<ConfigBean> = MutableLiveData()

    val sysIntimacyInfo: LiveData<SysIntimacyInfo> = MutableLiveData()

    val earnRankingList: LiveData<EarnRankingListInfo> = MutableLiveData()

    val otherConfigBean: LiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanA: LiveData<OtherConfigBean> = MutableLiveData()

    val otherConfigBeanB: LiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanC: LiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanD: LiveData<OtherConfigBean> = MutableLiveData()

    val mChatbiTaskInfo: LiveData<ChatbiTaskInfo> = MutableLiveData()
    val mChatbiTaskInfoFulfil: LiveData<DefaultBean> = MutableLiveData()
    val getUsetFulfilChatbiTask: LiveData<CompletedChatbiTaskInfo> = MutableLiveData()
    val faceIdCard: LiveData<DefaultBean> = MutableLiveData()
    val precheck: LiveData<DefaultBean> = MutableLiveData()
}
