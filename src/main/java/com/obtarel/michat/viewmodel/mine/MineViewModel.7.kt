package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.login.AddresTwoBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.model.data.bean.mine.SysIntimacyInfo
import com.obtarel.michat.viewmodel.common.CommonViewModel

// Each request runs as a coroutine that stores its result in a live data field.
class MineViewModel : CommonViewModel() {
    internal val mineRepository: MineRepository = MineRepository()
    /***
     * 退出
     */
    private val _updateUser = MutableLiveData<DefaultBean>()
    /**
     * The result goes into _resetPwd, declared below. All fields are set up at construction,
     * before any call, so their order doesn't matter.
     */
    fun modifyPwd(newPwd:String){
        launch (
                block = {
                    _resetPwd.value=mineRepository.modifyPwd(newPwd)
                }
        )
    }
    private val _resetPwd = MutableLiveData<DefaultBean>()
    /**
     * The result is stored in _hideLocationInfo.
     */
    fun updateLocation(){
        launch (
                block = {
                    _hideLocationInfo.value=mineRepository.updateUserLocation()
                }
        )
    }
    private val _hideLocationInfo = MutableLiveData<AddresTwoBean>()

    /**
     * Assigning value must happen on the main thread, so this relies on launch running block
     * there.
     */
    fun updateUserPrice(isAudio: Int, isVideo: Int, isChat: Int,audioPrice:Int,videoPrice:Int,chatPrice:Int){
        launch (
                block = {
                    _updateUserPriceInfo.value=mineRepository.updateUserPrice(isAudio,isVideo,isChat,audioPrice,videoPrice,chatPrice)
                }
        )
    }

    private val _updateUserPriceInfo = MutableLiveData<DefaultBean>()

    /**
     * Writes into the same field as updateUserPrice, so its observers receive the results of both
     * requests and cannot tell them apart.
     */
    fun updateSuperMessage( isSuperMessage: Int){
        launch (
                block = {
                    _updateUserPriceInfo.value=mineRepository.updateSuperMessage(isSuperMessage)
                }
        )
    }
    /**
     * 校验是否有和自己联系
     */
    fun haveRelation(type:Int,resId:String){
        launch(
                block = {
                    _haveRelatoinInfo.value=mineRepository.haveRelation(type,resId)
                }
        )
    }
    private val _haveRelatoinInfo = MutableLiveData<DefaultBean>()

    private val _updateApplyInfo = MutableLiveData<DefaultBean>()

    fun updateApply(imgList:String,type:Int,){
        launch(
                block = {
                    _updateApplyInfo.value=mineRepository.updateApply(imgList,type)
                }
        )
    }
    //获取配置

    private val _config = MutableLiveData<ConfigBean>()
    /**
     * The logout result is stored in _updateUser.
     */
    fun logout(userId: String) {
        launch (
                block = {
                    _updateUser.value=mineRepository.logout(userId)
                }
        )
    }
    fun getConfig_2() {
        launch (
                block = {
                    _config.value=mineRepository.getConfig()
                }
        )
    }

    private val _sysIntimacyInfo = MutableLiveData<SysIntimacyInfo>()

    /**
     * Each page replaces the previous value rather than adding to it. If two requests overlap,
     * whichever finishes last wins.
     */
    fun getIntimacyRankList(type: Int, pageNo: Int, pageSize: Int){
        launch (
                block = {
                    _sysIntimacyInfo.value=mineRepository.getIntimacyRankList(type,pageNo,pageSize)
                }
        )
    }

    private val _earnRankingList = MutableLiveData<EarnRankingListInfo>()
    fun getRankingListByMonth(dateTime: String, pageNo: Int, pageSize: Int) {
        launch (
                block = {
                    _earnRankingList.value=mineRepository.getRankingListByMonth(dateTime,pageNo,pageSize)

                }
        )
    }
}
