package com.obtarel.michat.viewmodel.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.OtherConfigBean
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.viewmodel.common.CommonViewModel
import kotlinx.coroutines.launch

class MineViewModel : CommonViewModel() {

    private val mineRepository = MineRepository()

    //排行榜
    private var _earnRankingList:MutableLiveData<EarnRankingListInfo> = MutableLiveData()
    /**
     * Read-only view of the same LiveData, so only this class can post rankings.
     */
    val earnRankingList:LiveData<EarnRankingListInfo> = _earnRankingList

    //阅读时长和活动时长
    private var _otherConfigBean:MutableLiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBean:LiveData<OtherConfigBean> = _otherConfigBean
    private var _otherConfigBeanA:MutableLiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanA:LiveData<OtherConfigBean> = _otherConfigBeanA
    private var _otherConfigBeanB:MutableLiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanB:LiveData<OtherConfigBean> = _otherConfigBeanB
    private var _otherConfigBeanC:MutableLiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanC:LiveData<OtherConfigBean> = _otherConfigBeanC
    private var _otherConfigBeanD:MutableLiveData<OtherConfigBean> = MutableLiveData()
    val otherConfigBeanD:LiveData<OtherConfigBean> = _otherConfigBeanD

    //Chatbi任务
    private var _mChatbiTaskInfo:MutableLiveData<ChatbiTaskInfo> = MutableLiveData()
    val mChatbiTaskInfo:LiveData<ChatbiTaskInfo> = _mChatbiTaskInfo

    //Chatbi任务完成状态
    private var _mChatbiTaskInfoFulfil:MutableLiveData<DefaultBean> = MutableLiveData()
    val mChatbiTaskInfoFulfil:LiveData<DefaultBean> = _mChatbiTaskInfoFulfil

    //已完成的chatbi任务
    private var _getUsetFulfilChatbiTask:MutableLiveData<CompletedChatbiTaskInfo> = MutableLiveData()
    val getUsetFulfilChatbiTask:LiveData<CompletedChatbiTaskInfo> = _getUsetFulfilChatbiTask


    //人脸识别是否绑定身份证
    private var _faceIdCard:MutableLiveData<DefaultBean> = MutableLiveData()
    val faceIdCard:LiveData<DefaultBean> = _faceIdCard

    //提现前置检查
    private var _precheck:MutableLiveData<DefaultBean> = MutableLiveData()
    val precheck:LiveData<DefaultBean> = _precheck


    /**
     * earn 排行榜列表
     */
    fun getRankingListByYear(
        dateTime: String,
        pageNo: Int,
        pageSize: Int
    ){
        // Each call replaces the previous value, so observers see only the latest page. Pages are
        // not accumulated here.
        launch ({
            val result=mineRepository.getRankingListByYear(dateTime,pageNo,pageSize)
            // LiveData only lets value be assigned on the main thread, so this block must run
            // there.
            _earnRankingList.value=result
        })
    }

    /**
     *id
     * 1000见习作者阅读时长
     * 1001见习作者阅读时长——阅读奖励
     * 1002见习作者活动时长——活动时长
     * 1004见习作者活动报名——报名基础金
     * 1005见习作者活动时长——单次报名周期
     * 1006见习作者活动时长——单次活动报名数量
     */

    fun getOtherCfgById(
       id:Int
    ){
        launch ({
            val result=mineRepository.getOtherCfgById(id)
            // Ids 1000, 1001, 1002, 1005 and 1006 each publish to their own LiveData. Any other
            // id, including 1004, falls through to otherConfigBean, so its observers may receive
            // either the 1000 config or another one.
            if (1000==id){
                _otherConfigBean.value=result
            }else if (1001==id){
                _otherConfigBeanA.value=result
            }else if (1002==id){
                _otherConfigBeanB.value=result
            }else if (1005==id){
                _otherConfigBeanC.value=result
            }else if (1006==id){
                _otherConfigBeanD.value=result
            }else{
                _otherConfigBean.value=result
            }
        })
    }


    /**
     *获取chatbi 任务列表
     */
    fun getChatbiTask(pageNo: Int,
                      pageSize: Int){
        launch ({
            val result=mineRepository.getChatbiTask(pageNo, pageSize)
            _mChatbiTaskInfo.value=result
        })
    }

    /**
     *chatbi任务接受状态
     */
    fun chatbiTaskFulfil(resId: Int){
        launch ({
            val result=mineRepository.chatbiTaskFulfil(resId)
            // The status of every accepted task lands in one LiveData, so a quick second call
            // overwrites the first result.
            _mChatbiTaskInfoFulfil.value=result
        })
    }

    /**
     *chatbi任务点击
     */
    fun chatbiTaskClick(id: Int){
        launch ({
            // The result is discarded and no LiveData is updated, so callers get no completion
            // signal.
            mineRepository.chatbiTaskClick(id)
        })
    }

    /**
     *已完成的chatbi任务
     */
    fun getUsetFulfilChatbiTask(pageNo: Int,
                                pageSize: Int){
        launch ({
            val result=mineRepository.getUsetFulfilChatbiTask(pageNo,pageSize)
            _getUsetFulfilChatbiTask.value=result
        })
    }



    /**
     *提现前置检查
     */
    fun precheck(data: String){
        launch ({
            val result=mineRepository.precheck(data)
            _precheck.value=result
        })
    }

    /**
     *人脸核身是否绑定了身份证
     */
    fun faceIdCard(json: String){
        launch ({
            val result=mineRepository.faceIdCard(json)
            _faceIdCard.value=result
        })
    }
    /**
     * 设置登录勾选状态
     */
    fun setLoginArgumentStatus(isCheck:Boolean){
        // This uses viewModelScope directly rather than the launch helper, so the save is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            mineRepository.setLoginCheckStatus(isCheck)
        }
    }


}
