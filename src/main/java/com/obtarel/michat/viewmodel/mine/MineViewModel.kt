package com.obtarel.michat.viewmodel.mine

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.login.AddresTwoBean
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.OtherConfigBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.ChargeBean
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.CheckApplyBean
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskInfo
import com.obtarel.michat.model.data.bean.mine.EarnRankingListInfo
import com.obtarel.michat.model.data.bean.mine.IncomeBean
import com.obtarel.michat.model.data.bean.mine.KefuBean
import com.obtarel.michat.model.data.bean.mine.LookMeBean
import com.obtarel.michat.model.data.bean.mine.MineToplistBean
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.SysIntimacyInfo
import com.obtarel.michat.model.data.bean.mine.SystemBean
import com.obtarel.michat.model.data.bean.mine.SystemRewardInfo
import com.obtarel.michat.model.data.bean.mine.ToMineGiftBean
import com.obtarel.michat.model.data.bean.mine.ToplistBean
import com.obtarel.michat.model.data.bean.mine.VipBean
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.model.data.bean.mine.YybaoPayBean
import com.obtarel.michat.viewmodel.common.CommonViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Takes the application context rather than an Activity context because this object outlives the
 * screens that observe it. Holding an Activity here would keep it in memory after it is destroyed.
 */
class MineViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mineRepository: MineRepository,
) : CommonViewModel() {
    /**
     * asLiveData collects the repository flow only while this LiveData has active observers. It
     * keeps collecting for a short timeout after the last one leaves, so a quick configuration
     * change does not restart the flow.
     */
    val loginCheckStatus = mineRepository.getLoginCheckStatus().asLiveData()

    /**
     * Every stream here follows one pattern: the private MutableLiveData is written only inside
     * this class, and screens observe the public read-only LiveData. No stream has an initial
     * value, so value reads null and observers get no callback until the first result is posted.
     */
    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> = _userInfo

    private val _systemRewardInfo = MutableLiveData<SystemRewardInfo>()
    val systemRewardInfo: LiveData<SystemRewardInfo> = _systemRewardInfo

    /**
     * Load progress is kept apart from the data in userInfo, so a screen can show loading or error
     * states without having a user object yet.
     */
    private val _userInfoStatus = MutableLiveData<LoadState>()
    val userInfoStatus: LiveData<LoadState> = _userInfoStatus

    private val _vipInfo = MutableLiveData<VipBean>()
    val vipInfo: LiveData<VipBean> = _vipInfo

    private val _orderInfo = MutableLiveData<OrderData>()
    val orderInfo: LiveData<OrderData> = _orderInfo

    /**
     * This has the same type as orderInfo but is a separate stream, so observers of one are never
     * notified by results posted to the other.
     */
    private val _hideInfo = MutableLiveData<OrderData>()
    val hideInfo: LiveData<OrderData> = _hideInfo

    /**
     * LiveData keeps its last value and replays it to each new observer. A screen that is
     * recreated and observes again therefore receives the previous payment response, so handlers
     * for wxPay, yybaoPay and aLiPay must tolerate seeing the same response twice.
     */
    private val _wxPay = MutableLiveData<WxPayBean>()
    val wxPay: LiveData<WxPayBean> = _wxPay

    private val _yybaoPay = MutableLiveData<YybaoPayBean>()
    val yybaoPay: LiveData<YybaoPayBean> = _yybaoPay

    private val _aLiPay = MutableLiveData<ALiPayBean>()
    val aLiPay: LiveData<ALiPayBean> = _aLiPay

    private val _toplistData = MutableLiveData<ToplistBean>()
    val toplistData: LiveData<ToplistBean> = _toplistData

    private val _mineData = MutableLiveData<MineToplistBean>()
    val mineData: LiveData<MineToplistBean> = _mineData

    private val _sex = MutableLiveData<Int>()


    private val _time = MutableLiveData<String>()


    private val _inviteMoney = MutableLiveData<DefaultBean>()
    val inviteMoney: LiveData<DefaultBean> = _inviteMoney

    private val _coinMoney = MutableLiveData<ChargeBean>()
    val coinMoney: LiveData<ChargeBean> = _coinMoney

    private val _withdrawInfo = MutableLiveData<DefaultBean>()
    val withdrawInfo: LiveData<DefaultBean> = _withdrawInfo

    private val _withdrawZfb = MutableLiveData<DefaultBean>()
    val withdrawZfb: LiveData<DefaultBean> = _withdrawZfb

    private val _withdrawWx = MutableLiveData<DefaultBean>()
    val withdrawWx: LiveData<DefaultBean> = _withdrawWx

    private val _incomeDetail = MutableLiveData<IncomeBean>()
    val incomeDetail: LiveData<IncomeBean> = _incomeDetail

    private val _wxDetail = MutableLiveData<DefaultBean>()
    val wxDetail: LiveData<DefaultBean> = _wxDetail

    private val _zfbbinding = MutableLiveData<DefaultBean>()
    val zfbbinding: LiveData<DefaultBean> = _zfbbinding

    private val _uploadInfo = MutableLiveData<UploadBean>()
    val uploadInfo: LiveData<UploadBean> = _uploadInfo

    /**
     * A ResponseBody streams its content and can be read only once, yet LiveData hands the same
     * instance to every observer, late ones included. Only one observer should consume it, and
     * that observer should close the body after reading.
     */
    private val _uploadAliCloud = MutableLiveData<ResponseBody>()
    val uploadAliCloud: LiveData<ResponseBody> = _uploadAliCloud

    /**
     * Progress for file uploads is tracked here, apart from uploadInfo and uploadAliCloud, which
     * hold the responses.
     */
    private val _uploadFileStatus = MutableLiveData<LoadState>()
    val uploadFileStatus: LiveData<LoadState> = _uploadFileStatus

    private val _photoApplyInfo = MutableLiveData<DefaultBean>()
    val photoApplyInfo: LiveData<DefaultBean> = _photoApplyInfo

    private val _checkApplyInfo = MutableLiveData<CheckApplyBean>()
    val checkApplyInfo: LiveData<CheckApplyBean> = _checkApplyInfo

    private val _videoInfo = MutableLiveData<DefaultBean>()
    val videoInfo: LiveData<DefaultBean> = _videoInfo

    private val _giftList = MutableLiveData<ToMineGiftBean>()
    val giftList: LiveData<ToMineGiftBean> = _giftList

    private val _listInfo = MutableLiveData<ChatSquareBean>()
    val listInfo: LiveData<ChatSquareBean> = _listInfo

    private val _submitGodApplyInfo = MutableLiveData<DefaultBean>()
    val submitGodApplyInfo: LiveData<DefaultBean> = _submitGodApplyInfo

    private val _checkGodApplyInfo = MutableLiveData<CheckApplyBean>()
    val checkGodApplyInfo: LiveData<CheckApplyBean> = _checkGodApplyInfo

    private val _updateGodApplyInfo = MutableLiveData<DefaultBean>()
    val updateGodApplyInfo: LiveData<DefaultBean> = _updateGodApplyInfo

    private val _updateWxOpenIdInfo = MutableLiveData<DefaultBean>()
    val updateWxOpenIdInfo: LiveData<DefaultBean> = _updateWxOpenIdInfo

    private val _updateALiOpenIdInfo = MutableLiveData<DefaultBean>()
    val updateALiOpenIdInfo: LiveData<DefaultBean> = _updateALiOpenIdInfo

    private val _lookMeUser = MutableLiveData<LookMeBean>()
    val lookMeUser: LiveData<LookMeBean> = _lookMeUser

    private val _kefuInfo = MutableLiveData<KefuBean>()
    val kefuInfo: LiveData<KefuBean> = _kefuInfo

    private val _youthModeState = MutableLiveData<Boolean>()
    val youthModeState: LiveData<Boolean> = _youthModeState

    private val _pushWishInfo = MutableLiveData<DefaultBean>()
    val pushWishInfo: LiveData<DefaultBean> = _pushWishInfo

    private val _cancelBlackListInfo = MutableLiveData<DefaultBean>()
    val cancelBlackListInfo: LiveData<DefaultBean> = _cancelBlackListInfo

    private val _newVersion = MutableLiveData<SystemBean>()
    val newVersion: LiveData<SystemBean> = _newVersion

    private val _agreementContent = MutableLiveData<AgreementBean>()
    val agreementContent: LiveData<AgreementBean> = _agreementContent

    private val _currentSex = MutableLiveData<Int>()


    private val _updateUserInfo = MutableLiveData<DefaultBean>()
    val updateUserInfo: LiveData<DefaultBean> = _updateUserInfo

    private val _updateUser = MutableLiveData<DefaultBean>()
    val updateUser: LiveData<DefaultBean> = _updateUser

    private val _resetPwd = MutableLiveData<DefaultBean>()
    val resetPwd: LiveData<DefaultBean> = _resetPwd

    private val _hideLocationInfo = MutableLiveData<AddresTwoBean>()
    val hideLocationInfo: LiveData<AddresTwoBean> = _hideLocationInfo

    private val _updateUserPriceInfo = MutableLiveData<DefaultBean>()
    val updateUserPriceInfo: LiveData<DefaultBean> = _updateUserPriceInfo

    private val _haveRelatoinInfo = MutableLiveData<DefaultBean>()
    val haveRelationInfo: LiveData<DefaultBean> = _haveRelatoinInfo

    private val _updateApplyInfo = MutableLiveData<DefaultBean>()
    val updateApplyInfo: LiveData<DefaultBean> = _updateApplyInfo

    private val _config = MutableLiveData<ConfigBean>()
    val config: LiveData<ConfigBean> = _config

    private val _sysIntimacyInfo = MutableLiveData<SysIntimacyInfo>()
    val sysIntimacyInfo: LiveData<SysIntimacyInfo> = _sysIntimacyInfo

    private val _earnRankingList = MutableLiveData<EarnRankingListInfo>()
    val earnRankingList: LiveData<EarnRankingListInfo> = _earnRankingList

    /**
     * These five streams share one type but are separate, so a result posted for one observer
     * never triggers the others, and each keeps its own last value.
     */
    private val _otherConfigBean = MutableLiveData<OtherConfigBean>()
    val otherConfigBean: LiveData<OtherConfigBean> = _otherConfigBean

    private val _otherConfigBeanA = MutableLiveData<OtherConfigBean>()
    val otherConfigBeanA: LiveData<OtherConfigBean> = _otherConfigBeanA

    private val _otherConfigBeanB = MutableLiveData<OtherConfigBean>()
    val otherConfigBeanB: LiveData<OtherConfigBean> = _otherConfigBeanB

    private val _otherConfigBeanC = MutableLiveData<OtherConfigBean>()
    val otherConfigBeanC: LiveData<OtherConfigBean> = _otherConfigBeanC

    private val _otherConfigBeanD = MutableLiveData<OtherConfigBean>()
    val otherConfigBeanD: LiveData<OtherConfigBean> = _otherConfigBeanD

    private val _mChatbiTaskInfo = MutableLiveData<ChatbiTaskInfo>()
    val mChatbiTaskInfo: LiveData<ChatbiTaskInfo> = _mChatbiTaskInfo

    private val _mChatbiTaskInfoFulfil = MutableLiveData<DefaultBean>()
    val mChatbiTaskInfoFulfil: LiveData<DefaultBean> = _mChatbiTaskInfoFulfil

    private val _getUsetFulfilChatbiTask = MutableLiveData<CompletedChatbiTaskInfo>()
    val getUsetFulfilChatbiTask: LiveData<CompletedChatbiTaskInfo> = _getUsetFulfilChatbiTask

    private val _faceIdCard = MutableLiveData<DefaultBean>()
    val faceIdCard: LiveData<DefaultBean> = _faceIdCard

    private val _precheck = MutableLiveData<DefaultBean>()
    val precheck: LiveData<DefaultBean> = _precheck

}
