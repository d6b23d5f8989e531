package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.ChargeBean
import com.obtarel.michat.model.data.bean.mine.InviteContentInfo
import com.obtarel.michat.model.data.bean.mine.MineToplistBean
import com.obtarel.michat.model.data.bean.mine.ToplistBean
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.model.data.bean.mine.YybaoPayBean
import com.obtarel.michat.model.data.source.InvitePageDataSource
import com.obtarel.michat.viewmodel.common.CommonViewModel
import kotlinx.coroutines.flow.Flow

class MineViewModel(private val mineRepository: MineRepository): CommonViewModel() {

    /**
     * Mutable holders stay private; each public LiveData exposes the same instance read-only.
     */
    private var _wxPay=MutableLiveData<WxPayBean>()
    val wxPay: LiveData<WxPayBean> = _wxPay
    private var _yybaoPay=MutableLiveData<YybaoPayBean>()
    val yybaoPay: LiveData<YybaoPayBean> = _yybaoPay
    private var _aLiPay=MutableLiveData<ALiPayBean>()
    val aLiPay: LiveData<ALiPayBean> = _aLiPay
    private var _toplistData=MutableLiveData<ToplistBean>()
    private var _mineData=MutableLiveData<MineToplistBean>()
    private var _sex=MutableLiveData<Int>()
    private var _time=MutableLiveData<String>()

    private var _inviteMoney=MutableLiveData<DefaultBean>()
    private var _coinMoney=MutableLiveData<ChargeBean>()
    private var _withdrawInfo=MutableLiveData<DefaultBean>()

    fun wxPay(id:String){
        launch({
            val data=mineRepository.wxPay(id)
            _wxPay.value=data
        })
    }

    fun yybaoPay(id:String){
        launch({
           val data= mineRepository.yybaoPay(id)
            _yybaoPay.value=data
        })
    }

    fun aLiPay(id:String){
        launch({
            val data= mineRepository.ALiPay(id)
            _aLiPay.value=data
        })
    }

    fun getToplistData(){
        launch({
            val data=mineRepository.getToplist()
            _toplistData.value=data
        })
    }

    fun getMineData(){
        launch({
            val data=mineRepository.getMineData()
            _mineData.value=data
        })
    }

    /**
     * Each call builds a new Pager. The factory reads _sex and _time whenever a fresh source is
     * created, so a refresh uses their values at that moment. Initial load matches the page size,
     * so the first fetch is 10 items instead of the default three pages. cachedIn keeps loaded
     * pages for the ViewModel's lifetime.
     */
    fun getInviteLog(): Flow<PagingData<InviteContentInfo>> = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)){
        InvitePageDataSource(mineRepository,_sex.value,_time.value)
    }.flow.cachedIn(viewModelScope)

    /**
     * A null sex is passed to the repository unchanged.
     */
    fun getInviteMoney(sex:Int?=null){
        launch({
            val data= mineRepository.staInviteMoney(sex)
            _inviteMoney.value=data
        })
    }

    fun getCoinMoney(){
        launch({
            val data= mineRepository.getCoinMoney()
            _coinMoney.value=data
        })
    }


    /**
     * Shares _withdrawInfo with withdrawSystemReward, so observers see whichever result arrives
     * last and cannot tell which call produced it.
     */
    fun withdraw(coin:Int, type:Int, remarks:String?=null) {
        launch({
            val data = mineRepository.withdraw(coin, type, remarks)
            _withdrawInfo.value = data
        })
    }

    fun withdrawSystemReward(chatbi: Int, type: Int, mRewardType: Int) {
        launch({
            val data = mineRepository.withdrawSystemReward(chatbi, type, mRewardType)
            _withdrawInfo.value = data
        })
    }

}
