/*
 * Backs the account and profile screens: each public method starts a coroutine through the
 * `launch` helper, awaits one or more `MineRepository` calls and writes the result into a private
 * MutableLiveData that the UI reads through a read-only LiveData partner. Profile, VIP, payment,
 * withdrawal, ranking, config, upload and app-lock requests all follow this request-then-publish
 * path, and several methods share one output value, so an observer cannot always tell which call
 * produced an update. Gift, invite, wish and blacklist lists come from Paging `Pager` flows
 * instead. `setSex` and `setTime` must run before `inviteLog` is read, because its data source
 * takes their values when it is created. The two picture-selector helpers return their results to
 * the calling activity, not to this class.
 */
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
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.bean.mine.ToMineGiftInfo
import com.obtarel.michat.model.data.source.ToMineGiftPageDataSource
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.flow.Flow
import com.obtarel.michat.model.data.bean.mine.InviteContentInfo
import com.obtarel.michat.model.data.source.InvitePageDataSource
import androidx.appcompat.app.AppCompatActivity
import com.obtarel.michat.R
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.image.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import okhttp3.MultipartBody
import java.io.File
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.model.data.source.FollowPageDataSource
import com.obtarel.michat.model.data.source.WishPageDataSource
import kotlinx.coroutines.launch

/**
 * Only the application-scoped Context is kept, and it is used solely to show toasts from failure
 * handlers.
 */
class MineViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val mineRepository: MineRepository,
) : CommonViewModel() {
    /**
     * `asLiveData` collects the repository Flow only while the LiveData has active observers, and
     * keeps collecting for the library's default timeout after the last observer leaves.
     */
    val loginCheckStatus = mineRepository.getLoginCheckStatus().asLiveData()

    /**
     * From here on, each field pairs a private or internal mutable holder with a public read-only
     * view, so that only this class, or this module for the internal holders, can publish values.
     */
    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> = _userInfo

    private val _systemRewardInfo = MutableLiveData<SystemRewardInfo>()
    val systemRewardInfo: LiveData<SystemRewardInfo> = _systemRewardInfo

    /**
     * Moves from Loading to either Success or Fail during each `loadUserInfo` call.
     */
    private val _userInfoStatus = MutableLiveData<LoadState>()
    val userInfoStatus: LiveData<LoadState> = _userInfoStatus

    private val _vipInfo = MutableLiveData<VipBean>()
    val vipInfo: LiveData<VipBean> = _vipInfo

    private val _orderInfo = MutableLiveData<OrderData>()
    val orderInfo: LiveData<OrderData> = _orderInfo

    /**
     * Has the same type as `orderInfo` but is filled only by `getHide`, which keeps its results
     * apart from order creation.
     */
    private val _hideInfo = MutableLiveData<OrderData>()
    val hideInfo: LiveData<OrderData> = _hideInfo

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

    /**
     * `inviteLog` reads this value each time its Pager creates a data source. It stays null until
     * `setSex` is called.
     */
    private val _sex = MutableLiveData<Int>()


    /**
     * Like `_sex`, this is read by the `inviteLog` data source factory and is null until `setTime`
     * runs.
     */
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

    /**
     * `withdrawZfb` writes its result here.
     */
    private val _zfbbinding = MutableLiveData<DefaultBean>()
    val zfbbinding: LiveData<DefaultBean> = _zfbbinding

    /**
     * Declared internal rather than private, so code elsewhere in the module can publish to it
     * directly.
     */
    internal val _uploadInfo = MutableLiveData<UploadBean>()
    val uploadInfo: LiveData<UploadBean> = _uploadInfo

    internal val _uploadAliCloud = MutableLiveData<ResponseBody>()
    val uploadAliCloud: LiveData<ResponseBody> = _uploadAliCloud

    internal val _uploadFileStatus = MutableLiveData<LoadState>()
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

    /**
     * Despite its name, this holds the app-lock flag that `getAppLock` reads from the repository.
     */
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

    /**
     * `setSexSelect` stores values here, and null is accepted.
     */
    private val _currentSex = MutableLiveData<Int>()


    internal val _updateUserInfo = MutableLiveData<DefaultBean>()

    /**
     * `updateUser` and `updateUserInfo` below expose this same holder. It is written by all three
     * `updateUserInfo` overloads and by `logout`.
     */
    private val _updateUser = MutableLiveData<DefaultBean>()
    val updateUser: LiveData<DefaultBean> = _updateUser
    val updateUserInfo: LiveData<DefaultBean> = _updateUser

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
     * These five holders are filled by `getOtherCfgById`, which picks one according to the
     * requested id.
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

    /**
     * Call this before reading `inviteLog`, or its data source receives null for sex.
     */
    fun setSex(sex:Int){
        _sex.value = sex
    }

    fun setTime(time:String){
        _time.value = time
    }

    /**
     * Exposes the mutable holder itself, so callers can also write the value that `inviteLog`
     * reads.
     */
    val sex get() = _sex

    val time get() = _time

    /**
     * Each call builds a new Pager with a null initial key. Callers should keep the returned Flow
     * rather than call this again, or the cached pages are not reused.
     */
    fun toMineGift(): Flow<PagingData<ToMineGiftInfo>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10), null) {
            ToMineGiftPageDataSource(mineRepository)
        }.flow.cachedIn(viewModelScope)

    fun setSexSelect(sex: Int?) {
        _currentSex.value = sex
    }

    /**
     * Loads a single fixed page (page 1, 15 items) of the same gift data that `toMineGift` pages
     * through. The result is published to `giftList`.
     */
    fun getFift() {
        launch(block = {
            val bean = mineRepository.toMineGift(1, 15)
            _giftList.value = bean
        })
    }


    /**
     * Fire-and-forget: nothing is published. Without an onError lambda, failures get only whatever
     * default handling the helper provides.
     */
    fun updateTime() {
        launch({
            mineRepository.updateUserLoginTime()
        })
    }

    /**
     * Observers of `userInfoStatus` see Loading, then either Success or Fail.
     */
    fun loadUserInfo() {
        launch(block = {
            _userInfoStatus.value = LoadState.Loading()
            val info = mineRepository.getUserInfo()
            _userInfo.value = info
            _userInfoStatus.value = LoadState.Success()

        }, onError = {
            _userInfoStatus.value = LoadState.Fail(it.message ?: "获取不到用户信息，请检查网络")

        })
    }

    fun getSystemReward() {
        launch(block = {
            val info = mineRepository.getSystemReward()
            _systemRewardInfo.value = info
        })
    }

    /**
     * On failure it shows the exception message as a short toast and leaves `vipInfo` unchanged.
     */
    fun loadVipInfo() {
        launch(block = {
            val bean = mineRepository.getVipInfo()
            _vipInfo.value = bean
        }, onError = {
            ToastUtils.showShortToast(context, it.message)
        })
    }


    fun getHide(type: String) {
        launch(block = {
             val data = mineRepository.getHide(type)
            _hideInfo.value = data
        }, onError = {
            ToastUtils.showShortToast(context, it.message)
        })
    }


    /**
     * Publishes the created order to `orderInfo`. No failure handler is passed, so on error the
     * value is not updated.
     */
    fun createOrderInfo(type: Int, resId: Int, payMoney: Int) {
        launch(block = {
            val data = mineRepository.createOrderInfo(type, resId, payMoney)
            _orderInfo.value = data
        })
    }

    /**
     * The three payment requests below each take the same String id and publish to their own
     * holder, so a screen observes only the one it started.
     */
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

    /**
     * The two fetches below each publish a ranking bean to their own holder.
     */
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
     * Each read builds a new Pager. The factory reads _sex and _time whenever a fresh source is
     * created, so a refresh uses their values at that moment. Initial load matches the page size,
     * so the first fetch is 10 items instead of the default three pages. cachedIn keeps loaded
     * pages for the ViewModel's lifetime.
     */
    val inviteLog: Flow<PagingData<InviteContentInfo>> get() = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)){
        InvitePageDataSource(mineRepository,_sex.value,_time.value)
    }.flow.cachedIn(viewModelScope)

    /**
     * With the default null, the repository call receives null for sex.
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
     * This method and `withdrawSystemReward` both publish to `withdrawInfo`, so an observer sees
     * whichever result arrives last.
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

    /**绑定/修改支付宝*/
    fun withdrawZfb(truename: String, ssid: String) {
        // The result goes to `zfbbinding`, not `withdrawZfb`.
        launch({
            val result = mineRepository.withdrawZfb(truename,ssid)
            _zfbbinding.value = result
        })
    }

    /**提现微信*/
    fun withdrawWx(wxCodeUrl: File) {
        launch({
            //上传文件
            val uploadFile = uploadFile(wxCodeUrl, 1,1)
            val result = mineRepository.withdrawWx(uploadFile)
            _wxDetail.value = result
        })
    }

    /**
     * The paging arguments are passed straight through. Each call replaces the previous
     * `incomeDetail` value instead of appending to it.
     */
    fun getIncomeDetail(date:String,pageNo : Int,pageSize : Int) {
        launch ({
            val result = mineRepository.getIncomeDetail(date,pageNo,pageSize)
            _incomeDetail.value = result
        })
    }

    //图片选择器
    fun openPicture(activity : AppCompatActivity){
        // Opens an image-only gallery. The selection comes back to the activity's result callback
        // with `PictureConfig.CHOOSE_REQUEST`, so that activity has to handle that request code.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(2)
            .previewImage(true) // 是否可预览图片 true or false
            .previewVideo(true) // 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(true) // 是否显示拍照按钮 true or false
            .imageFormat(".png") // 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
            .enableCrop(false) // 是否裁剪 true or false
            .withAspectRatio(16,9)
            .isGif(false) // 是否显示gif图片 true or false
            .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(1024) // 小于多少kb的图片不压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .isCompress(true) // 是否压缩 true or false
            .compressSavePath(
                FileUtil.getPublickDiskFileDir(activity,"compress")
            )
            .videoMaxSecond(30)
            .videoMinSecond(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Same setup as `openPicture`, but for video. Camera recording is capped at 15 seconds, and
     * the result uses request code 166 instead of `CHOOSE_REQUEST`.
     */
    fun openVideo(activity : AppCompatActivity){
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(2)
            .previewImage(true) // 是否可预览图片 true or false
            .previewVideo(true) // 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(true) // 是否显示拍照按钮 true or false
            .recordVideoSecond(15)
            .imageFormat(".png") // 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
            .enableCrop(false) // 是否裁剪 true or false
            .withAspectRatio(16,9)
            .isGif(false) // 是否显示gif图片 true or false
            .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .videoMinSecond(1)
            .filterMaxFileSize(1024 * 40L)
            .forResult(166)
    }

    /**上传文件*/
    fun uploadFile(keyId : String,permission : String,sign : String,key : String,policy : String,status : Int,file : MultipartBody.Part) {
        // Publishes the raw `ResponseBody` to `uploadAliCloud` unparsed, so observers must read it
        // themselves. On failure it shows the exception message as a toast.
        launch ({
            val result = mineRepository.uploadFile(keyId,permission,sign,key,policy,status,file)
            _uploadAliCloud.value = result
        },{
            ToastUtils.showShortToast(context,it.message)
        })
    }

    /**上传文件并带进度回调*/
    fun uploadFileCallBack(keyId : String,permission : String,sign : String,key : String,policy : String,status : Int,file : MultipartBody.Part,mProgressCallBack : MessageRepository.ProgressCallBack) {
        // Reports progress through `mProgressCallBack`. Only failure is published here, as Fail on
        // `uploadFileStatus`.
        launch ({
            // The callback comes first in this call, so it resolves to a different
            // `uploadFileCallBack` overload rather than calling this method again.
            uploadFileCallBack(mProgressCallBack,keyId,permission,sign,key,policy,status,file)
        },{
            // If the exception has no message, the fixed fallback text is used.
            _uploadFileStatus.value = LoadState.Fail(it.message?:"上传失败")
        })
    }

    /**上传文件信息*/
    fun uploadFileInfo(file : File, type : Int,way : Int = 101){
        // Splitting on "." yields no extension for a name without a dot, so fileSuffix stays null and is
        // sent as null. A name ending in "." becomes "raw"; otherwise the last segment is used,
        // so "a.b.mp4" and "a..mp4" give "mp4".
        val nameParts = file.name.split(".")
        var fileSuffix: String? = null
        if (nameParts.size >= 2){
            if (nameParts[nameParts.size-1].isEmpty()){
                fileSuffix = "raw"
            }else{
                fileSuffix = nameParts[nameParts.size-1]
            }
        }
        // AMR audio is sent with the same "raw" suffix as a name ending in a dot. For example,
        // "voice.amr" splits into ["voice", "amr"], the suffix becomes "amr", and it is then
        // replaced with "raw".
        if (fileSuffix == "amr"){
            fileSuffix = "raw"
        }
        // The size is read synchronously on the calling thread, before the coroutine starts.
        val fileSize = CacheUtil.getInstance().getFileSize(file)
        launch({
            // `fileSuffix` is a String?, so this resolves to a different `uploadFileInfo`
            // overload, not back to this File-based one.
            uploadFileInfo(fileSuffix,type,way,fileSize)
        })
    }

    fun photoApply(image: String,type: Int) {
        launch({
            val result = mineRepository.photoApply(image,type)
            _photoApplyInfo.value = result
        })
    }

    /**
     * Defaults to type 1 when the caller passes nothing.
     */
    fun checkApply(type: Int = 1) {
        launch({
            val result = mineRepository.checkApply(type)
            _checkApplyInfo.value = result
        })
    }

    /**
     * These expression-bodied methods return whatever the `launch` helper returns. Each one
     * publishes its result to its own holder.
     */
    fun pushVideo(title: String, videoUrl: String, cover: String) = launch {
        var bean = mineRepository.pushVideo(title,videoUrl,cover)
        _videoInfo.value = bean
    }

    fun submitGodApply() = launch {
        var bean = mineRepository.submitGodApply()
        _submitGodApplyInfo.value = bean
    }

    fun checkGodApply() = launch {
        var bean = mineRepository.checkGodApply()
        _checkGodApplyInfo.value = bean
    }

    fun updateGodApply() = launch {
        var bean = mineRepository.updateGodApply()
        _updateGodApplyInfo.value = bean
    }

    fun updateWxOpenId(openid: String) = launch {
        var bean = mineRepository.updateWxOpenId(openid)
        _updateWxOpenIdInfo.value = bean
    }

    fun updateALiOpenId(openid: String) = launch {
        var bean = mineRepository.updateALiOpenId(openid)
        _updateALiOpenIdInfo.value = bean
    }

    /**
     * The page size is fixed at 16, and the caller controls only the page number and the sex
     * filter.
     */
    fun getList(pagenum: Int, sex: Int?) = launch {
        var bean = mineRepository.getLocalUserInfo(pagenum,16,sex)
        _listInfo.value = bean
    }

    fun getLookMeUser(pageNo: Int, pageSize: Int) = launch {
        var bean = mineRepository.getLookMeUser(pageNo, pageSize)
        _lookMeUser.value = bean
    }

    fun loadKefuInfo() = launch {
        var bean = mineRepository.getKefuInfo()
        _kefuInfo.value = bean
    }

    // 保存APP锁
    fun saveAppLock(isSave: Boolean,pwd: String? = null) = launch {
        mineRepository.setAppLock(isSave)
        //记录当前时间
        MMKVUtil.put("app_lock_current_time", DateUtils.getCurrentDateTime2())
        //设置锁屏密码
        if(pwd != null){
            mineRepository.setLockPwd(pwd)
        }
    }

    /**
     * Publishes the stored lock flag to `youthModeState`.
     */
    fun getAppLock() {
        launch {
            val lockState = mineRepository.getAppLock()
            _youthModeState.value = lockState
        }
    }

    /**
     * Nothing is published, so any UI showing this state has to refresh it separately.
     */
    fun youthMode(sign: Int) {
        launch {
            mineRepository.youthMode(sign)
        }
    }

    /**
     * Builds a new Pager on each call, so the caller should keep the returned Flow to benefit from
     * `cachedIn`.
     */
    fun getWishInfo(): Flow<PagingData<GiftInfo>> {
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            WishPageDataSource(mineRepository)
        }.flow
            .cachedIn(viewModelScope)
    }

    fun pushWish(gifts: String) {
        launch {
            val pushWishInfo = mineRepository.pushWish(gifts)
            _pushWishInfo.value = pushWishInfo
        }

    }

    /**
     * Unlike the other pagers, this flow is not passed to `cachedIn`. Every read of this property
     * creates a new Pager that loads again from the first page.
     */
    val blackList: Flow<PagingData<RelationInfo>>
        get() = Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            )
        ) {
            //黑名单固定是2
            FollowPageDataSource(mineRepository, 2)
        }.flow

    fun cancelBlackList(id: Int) {
        launch {
            // The repository takes the id as a String, so the Int is converted here.
            val cancelBlackListInfo = mineRepository.cancelBlackList(id.toString())
            _cancelBlackListInfo.value = cancelBlackListInfo
        }
    }

    fun getNewVersion() {
        launch {
            val newVersion = mineRepository.getNewVersion(1)
            _newVersion.value = newVersion
        }
    }

    fun getAgreementContent(id: String) {
        launch {
            val agreementContent = mineRepository.getAgreementContent(
                id
            )
            _agreementContent.value = agreementContent
        }
    }

    /**
     * The new local images in `imgList` are uploaded, while the existing addresses in
     * `imgListHttp` are sent unchanged as one comma-joined string.
     */
    fun updateUserInfo(
        imgList: List<File>? = null,
        imgListHttp: List<String>? = null
    ) {
        // Assigned only inside the coroutine, just before it is read.
        lateinit var avatar: String
        //定义一个变量，标记，头像id
        var avatarAddress: String = ""
        //这里将原始的http地址对象转换地址转换拼接的形式，方便后端处理
        imgListHttp?.takeIf { it.isNotEmpty() }?.let { list ->
            var index = 0
            // For ["a", "b", "c"], index 1 and 2 append "a, " and "b, ", and index 3 equals the
            // size and appends "c", giving "a, b, c".
            list.forEach {
                index++
                if (index < list.size) {
                    avatarAddress += "$it, "
                } else {
                    avatarAddress += it
                }
            }

        } ?: let {
            avatarAddress = "emptyData"
        }
        // `avatarAddress` is computed before launching, so the coroutine captures the finished
        // string.
        launch {
            // upload the new local images, then submit them with the existing addresses
            avatar = imgList?.map { uploadFile(it, 1, 1) }?.joinToString(", ") ?: ""
            _updateUser.value = mineRepository.updateUserInfo(avatar, avatarAddress)
        }
    }

    fun updateUserInfo(
        name: String,
        age: String,
        avatar: File,
        wechatId: String? = null,
        qqNumber: String? = null
    ) {
        launch {
            // The avatar must upload successfully before the profile update is sent. If the upload
            // throws, the update is skipped.
            val avatarUrl = uploadFile(avatar, 1, 1)
            val userInfoBean =
                mineRepository.updateUserInfo(name, age, avatarUrl, wechatId, qqNumber)
            _updateUser.value = userInfoBean
        }
    }

    fun updateUserInfo(
        name: String,
        age: String,
        avatar: String,
        wechatId: String? = null,
        qqNumber: String? = null
    ) {
        // Sends an avatar value that is already a string, with no upload step.
        launch {
            val userInfoBean =
                mineRepository.updateUserInfo(name, age, avatar, wechatId, qqNumber)
            _updateUser.value = userInfoBean
        }
    }

    /**
     * The result goes into _resetPwd. All fields are set up at construction, before any call,
     * so their order doesn't matter.
     */
    fun modifyPwd(newPwd:String){
        launch (
                block = {
                    _resetPwd.value=mineRepository.modifyPwd(newPwd)
                }
        )
    }

    /**
     * Publishes the `AddresTwoBean` from the repository to `hideLocationInfo`.
     */
    fun updateLocation(){
        launch (
                block = {
                    _hideLocationInfo.value=mineRepository.updateUserLocation()
                }
        )
    }

    /**
     * The three flags and three prices are passed in matching order: audio, video, chat.
     */
    fun updateUserPrice(isAudio: Int, isVideo: Int, isChat: Int,audioPrice:Int,videoPrice:Int,chatPrice:Int){
        launch (
                block = {
                    _updateUserPriceInfo.value=mineRepository.updateUserPrice(isAudio,isVideo,isChat,audioPrice,videoPrice,chatPrice)
                }
        )
    }

    /**
     * Publishes to the same holder as `updateUserPrice`, so observers of `updateUserPriceInfo`
     * receive both kinds of result.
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

    /**
     * Passes `imgList` through as a single String.
     */
    fun updateApply(imgList:String,type:Int,){
        launch(
                block = {
                    _updateApplyInfo.value=mineRepository.updateApply(imgList,type)
                }
        )
    }

    fun logout(userId: String) {
        // The logout result is published to `_updateUser`, so observers of `updateUser` or
        // `updateUserInfo` also receive it.
        launch (
                block = {
                    _updateUser.value=mineRepository.logout(userId)
                }
        )
    }
    fun loadConfig() {
        launch (
                block = {
                    _config.value=mineRepository.getConfig()
                }
        )
    }

    /**
     * Each call replaces `sysIntimacyInfo` with just the requested page.
     */
    fun getIntimacyRankList(type: Int, pageNo: Int, pageSize: Int){
        launch (
                block = {
                    _sysIntimacyInfo.value=mineRepository.getIntimacyRankList(type,pageNo,pageSize)
                }
        )
    }

    /**
     * The monthly and yearly rankings both publish to `earnRankingList`, so the last response to
     * arrive wins.
     */
    fun getRankingListByMonth(dateTime: String, pageNo: Int, pageSize: Int) {
        launch (
                block = {
                    _earnRankingList.value=mineRepository.getRankingListByMonth(dateTime,pageNo,pageSize)

                }
        )
    }

    /**
     * earn 排行榜列表
     */
    fun getRankingListByYear(
        dateTime: String,
        pageNo: Int,
        pageSize: Int
    ){
        launch ({
            val result=mineRepository.getRankingListByYear(dateTime,pageNo,pageSize)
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
        // Routes the result by id. For example, 1002 goes to `otherConfigBeanB` and 1006 to
        // `otherConfigBeanD`.
        launch ({
            val result=mineRepository.getOtherCfgById(id)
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
                // Any id without its own branch, including 1004, lands in the same holder as 1000,
                // so observers of `otherConfigBean` cannot tell which id they received.
                _otherConfigBean.value=result
            }
        })
    }


    /**
     *获取chatbi 任务列表
     */
    fun getChatbiTask(pageNo: Int,
                      pageSize: Int){
        // Publishes one page of tasks. Each call replaces the previous page.
        launch ({
            val result=mineRepository.getChatbiTask(pageNo, pageSize)
            _mChatbiTaskInfo.value=result
        })
    }

    /**
     *chatbi任务接受状态
     */
    fun chatbiTaskFulfil(resId: Int){
        // Publishes the result for the given task id to `mChatbiTaskInfoFulfil`.
        launch ({
            val result=mineRepository.chatbiTaskFulfil(resId)
            _mChatbiTaskInfoFulfil.value=result
        })
    }

    /**
     *chatbi任务点击
     */
    fun chatbiTaskClick(id: Int){
        launch ({
            // Only reports the click. Nothing is published.
            mineRepository.chatbiTaskClick(id)
        })
    }

    /**
     *已完成的chatbi任务
     */
    fun getUsetFulfilChatbiTask(pageNo: Int,
                                pageSize: Int){
        // Publishes one page of completed tasks. Earlier pages are not kept.
        launch ({
            val result=mineRepository.getUsetFulfilChatbiTask(pageNo,pageSize)
            _getUsetFulfilChatbiTask.value=result
        })
    }



    /**
     *提现前置检查
     */
    fun precheck(data: String){
        // The caller-built string is passed through unchanged, and the repository's answer goes to
        // `precheck`.
        launch ({
            val result=mineRepository.precheck(data)
            _precheck.value=result
        })
    }

    /**
     *人脸核身是否绑定了身份证
     */
    fun faceIdCard(json: String){
        // Sends the JSON string as given and publishes the repository's answer to `faceIdCard`.
        launch ({
            val result=mineRepository.faceIdCard(json)
            _faceIdCard.value=result
        })
    }
    /**
     * 设置登录勾选状态
     */
    fun setLoginArgumentStatus(isCheck:Boolean){
        // Uses kotlinx `viewModelScope.launch` directly instead of the helper, so there is no
        // onError lambda and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mineRepository.setLoginCheckStatus(isCheck)
        }
    }
}
