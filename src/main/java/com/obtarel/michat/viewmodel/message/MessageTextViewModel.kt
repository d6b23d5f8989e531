/*
 * Backs a chat screen by sending user actions to MessageRepository in coroutines and exposing each
 * result as a read-only LiveData over a private or internal MutableLiveData. It also builds custom
 * chat messages and hands them straight to a ChatLayout. Repository calls go through the private
 * launch wrapper, whose default error handler posts the Throwable to the public error LiveData.
 * The upload and follow calls instead set their own Loading, Success and Fail states. Each message
 * builder passes 4 first and an "app:..." tag second, and clipText copies only messages whose
 * parsed version is 4 and switches on their businessID.
 */
package com.obtarel.michat.viewmodel.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.obtarel.michat.R
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.LockInfo
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.RelationBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.model.data.bean.message.ImOnlineStatusBean
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.bean.mine.ALiPayBean
import com.obtarel.michat.model.data.bean.mine.OrderData
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.image.GlideEngine
import com.obtarel.michat.utils.image.ImageSelectConfig
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.obtarel.michat.view.activity.ImageSelectorActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.common.CommonViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Built by injection with the application context, which checkUserHome and clipText use in place
 * of an activity, and the repository that every request here goes through.
 */
class MessageTextViewModel @Inject
constructor(
    @ApplicationContext private val context: Context,
    internal val messageRepository: MessageRepository
) : CommonViewModel() {

    /** 上传文件,视频等数据 */
    private val _uploadInfo = MutableLiveData<UploadBean>()
    val uploadInfo: LiveData<UploadBean> = _uploadInfo

    // Carries Loading, Success or Fail for uploadFileInfo only; the result itself arrives
    // separately on uploadInfo.
    private val _uploadInfoStatus = MutableLiveData<LoadState>()
    val uploadInfoStatus: LiveData<LoadState> = _uploadInfoStatus

    // Internal rather than private, so other code in the module can set it; in this class
    // uploadFile sets it, and so does the error path of uploadFileCallBack.
    internal val _uploadFileStatus = MutableLiveData<LoadState>()
    val uploadFileStatus: LiveData<LoadState> = _uploadFileStatus

    /** 关注用户 */
    private val _followPerson = MutableLiveData<DefaultBean>()
    val followPerson: LiveData<DefaultBean> = _followPerson

    // Nothing in this class writes _check or _searchId directly; checkCheck and searchId hand this
    // view model to their actions instead.
    internal val _check = MutableLiveData<DefaultBean>()
    val check :LiveData<DefaultBean> = _check

    internal val _searchId = MutableLiveData<DefaultBean>()
    val searchId :LiveData<DefaultBean> = _searchId

    private val _followPersonStatus = MutableLiveData<LoadState>()
    val followPersonStatus: LiveData<LoadState> = _followPersonStatus

    /** 拉黑用户 */
    private val _addBlackList = MutableLiveData<DefaultBean>()
    val addBlackList: LiveData<DefaultBean> = _addBlackList

    /** 取消拉黑 */
    private val _cancelBlackList = MutableLiveData<DefaultBean>()
    val cancelBlackList: LiveData<DefaultBean> = _cancelBlackList

    /** 举报用户 */
    private val _complaintPerson = MutableLiveData<DefaultBean>()
    val complaintPerson: LiveData<DefaultBean> = _complaintPerson

    /** 查询聊天状态 */
    private val _checkCanChat = MutableLiveData<DefaultBean>()
    val checkCanChat: LiveData<DefaultBean> = _checkCanChat

    /** 购买图片 */
    private val _buyPicture = MutableLiveData<DefaultBean>()
    val buyPicture: LiveData<DefaultBean> = _buyPicture

    /** 赠送礼物 */
    private val _sendGift = MutableLiveData<DefaultBean>()
    val sendGift: LiveData<DefaultBean> = _sendGift

    /** 用户关系 */
    private val _relationInfo = MutableLiveData<RelationBean>()
    val relationInfo: LiveData<RelationBean> = _relationInfo


    /** 取消关注用户 */
    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean> = _cancelFollow

    /** 添加关系 */
    private val _addRelationInfo = MutableLiveData<DefaultBean>()
    val addRelationInfo: LiveData<DefaultBean> = _addRelationInfo


    /** 阿里云上传文件 */
    internal val _aLiUploadInfo = MutableLiveData<ResponseBody>()
    // Holds the raw ResponseBody from uploadFile, set just before uploadFileStatus becomes
    // Success, so an observer of the status can already read it.
    val aLiUplaodInfo: LiveData<ResponseBody> = _aLiUploadInfo

    /** 查询用户信息 */
    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> = _userInfo

    /** 锁定信息 */
    private val _lockInfo = MutableLiveData<LockInfo>()
    val lockInfo: LiveData<LockInfo> = _lockInfo

    /** 亲密度 */
    private val _intimacyByUidAndUidAndWeekNo = MutableLiveData<DefaultBean>()
    val intimacyByUidAndUidAndWeekNo: LiveData<DefaultBean> =
        _intimacyByUidAndUidAndWeekNo

    /** 查询用户在线状态 */
    private val _imOnlineStatusBean = MutableLiveData<ImOnlineStatusBean>()
    val imOnlineStatusBean: LiveData<ImOnlineStatusBean> =
        _imOnlineStatusBean

    /** 生成订单  */
    private val _orderInfo = MutableLiveData<OrderData>()
    val orderInfo: LiveData<OrderData> = _orderInfo

    /** 微信支付 */
    private val _wxPay = MutableLiveData<WxPayBean>()
    val wxPay: LiveData<WxPayBean> = _wxPay

    /** 阿里支付 */
    private val _aLiPay = MutableLiveData<ALiPayBean>()
    val aLiPay: LiveData<ALiPayBean> = _aLiPay

    /** 是否可以发送收费图片 */
    private val _isSendShouFeiImage = MutableLiveData<DefaultBean>()
    val isSendShouFeiImage: LiveData<DefaultBean> = _isSendShouFeiImage

    /** 是否可以发送文件  */
    private val _isSendChatFile = MutableLiveData<DefaultBean>()
    val isSendChatFile: LiveData<DefaultBean> = _isSendChatFile

    /**群发消息  */
    private val _sendSuperMessage = MutableLiveData<DefaultBean>()
    val sendSuperMessage: LiveData<DefaultBean> = _sendSuperMessage

    /** 是否存在群发消息  */
    private val _existsSuperMessage = MutableLiveData<DefaultBean>()
    val existsSuperMessage: LiveData<DefaultBean> = _existsSuperMessage

    /** Failures of the requests sent without an error handler of their own. */
    val error = MutableLiveData<Throwable>()

    // Delegates to the helper launch with an empty third block; unless a caller passes its own
    // error lambda, a failure lands on the public error LiveData and its own status LiveData is
    // left unchanged.
    private fun launch(request: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = { this.error.value = it }) =
        launch(request, error, {})

    // Shared Gson used only by clipText; the send methods build a new Gson for each message.
    private val mGson = Gson()

    /** 进入文件选择器 */
    fun openFileSelector(activity: AppCompatActivity) {
        // Despite its name, this opens the gallery for videos only, in single-selection mode and
        // without a camera entry. It passes 40960 as the size filter and returns under request
        // code 100, the same code openVideo uses, so the activity cannot tell the two pickers
        // apart by code alone.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())                       //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .loadImageEngine(GlideEngine.createGlideEngine())               // 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.SINGLE)                            // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .isCamera(false)
            .theme(R.style.picture_default_style_a)
            .previewVideo(true)
            .isZoomAnim(true)
            .compress(true)
            .setPictureWindowAnimationStyle(ImageSelectConfig.getInstance().pictureWindowAnimationStyle) // 自定义相册启动退出动画
            .setPictureStyle(ImageSelectConfig.getInstance().pictureParameterStyle)  // 动态自定义相册主题
            .setPictureCropStyle(ImageSelectConfig.getInstance().pictureCropParameterStyle) //裁剪主题
            .synOrAsy(true)
            .withAspectRatio(16, 9)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .setLanguage(0)
            .filterMaxFileSize(1024 * 40L)   // 过滤大于40M的视频
            .forResult(100)
    }

    /** 进入视频选择器 */
    fun openVideo(activity: AppCompatActivity) {
        // Single-video picker that allows camera capture with 15-second recordings and a
        // one-second minimum length, returning under request code 100 like openFileSelector.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())                       //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())               // 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.SINGLE)                            // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(false)
            .isCamera(true)
            .recordVideoSecond(15)
            .imageFormat(PictureMimeType.PNG)
            .isZoomAnim(true)
            .sizeMultiplier(0.5f)
            .enableCrop(false)
            .withAspectRatio(16, 9)
            .isGif(false)
            .previewEggs(true)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .synOrAsy(true)
            .videoMinSecond(1)
            .filterMaxFileSize(1024 * 40L)
            .forResult(100)
    }


    // Fire-and-forget: the action receives this view model and any failure goes to the shared
    // error LiveData.
    fun checkCheck(id: String, type: Int ){
        launch(
            request = {
                CheckCheckAction(id, type, this@MessageTextViewModel ).invoke()
            }
        )
    }

    // Same pattern as checkCheck; the action is given the id and this view model, and errors fall
    // to the shared error LiveData.
    fun searchId(id: String ){
        launch(
            request = {
                SearchIdAction(id, this@MessageTextViewModel ).invoke()
            }
        )
    }


    // price defaults to "0" for callers that save a file with no charge.
    fun saveFile(id: String,url: String,type:Int,price: String="0" ){
        launch(
            request = {
                SaveFileAction(id ,url,type,price, this@MessageTextViewModel ).invoke()
            }
        )
    }



    /**  进入图片选择器 */
    fun openPicture(activity: AppCompatActivity, isAll: Boolean){
        // Starts the in-app ImageSelectorActivity under request code 98; the isAll extra is passed
        // through unchanged for that activity to read.
        ActivityUtils.startActivityForResult(activity,
            Intent(activity, ImageSelectorActivity::class.java).putExtra("isAll", isAll)
            ,98)
    }

    /** 进入图片选择器 */
    fun openPictureOfImage(activity: AppCompatActivity, maxSelectNum: Int) {
        // Multi-image picker allowing 1 to maxSelectNum images, with camera and PNG capture.
        // Images of 500 or more (by the library's size unit) are compressed into a "compress"
        // directory from FileUtil, and the result returns under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())                       //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())               // 外部传入图片加载引擎，必传项
            .selectionMode(PictureConfig.MULTIPLE)                            // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(false)
            .isCamera(true)
            .imageFormat(PictureMimeType.PNG)
            .isZoomAnim(true)
            .sizeMultiplier(0.5f)
            .enableCrop(false)
            .withAspectRatio(16, 9)
            .isGif(false)
            .previewEggs(true)
            .minimumCompressSize(500)// 小于500kb的图片不压缩
            .isCompress(true)
            .compressSavePath(FileUtil.getPublickDiskFileDir(activity, "compress"))
            .synOrAsy(true)
            .videoMaxSecond(30)
            .videoMinSecond(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 获取文件上传信息
     * @param file_base 传过来的文件
     * @param type 文件类型
     */
    fun uploadFileInfo(file_base: File, type: Int, way: Int = 101,mSource:Int) {
        val name = file_base.name
        val list = name.split(".")
        // The suffix is the last dot-separated part, unless that part is empty, in which
        // case it is "raw". "clip.final.mp4" gives "mp4", "voice." gives "raw", "a..mp4"
        // gives "mp4", and a name with no dot gives null.
        val fileSuffix: String? = if (list.size >= 2) {
            if (list[list.size - 1].isEmpty()) {
                "raw"
            } else {
                list[list.size - 1]
            }
        } else
            null
        // The size is measured synchronously on the calling thread before the coroutine starts, so
        // the later request uses the file as it was at call time.
        val fileSize = CacheUtil.getInstance().getFileSize(file_base)
        // When fileSuffix is null the repository is never called, null is posted to uploadInfo,
        // and the status still becomes Success. Because postValue is delivered later on the main
        // thread while the status uses setValue, observers may see Success before uploadInfo holds
        // the result. The type argument is copied onto the result so the observer knows what kind
        // of file the upload info is for.
        launch(
            request = {
                _uploadInfoStatus.value = LoadState.Loading()
                val result = fileSuffix?.let {
                    messageRepository.uploadFileInfo(it, way, fileSize,mSource)
                }
                result?.type = type
                _uploadInfo.postValue(result)
                _uploadInfoStatus.value = LoadState.Success()
            },
            error = {
                _uploadInfoStatus.value = LoadState.Fail(it?.message ?: "上传文件失败")
            }
        )
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part
    ) {
        // Status goes Loading, then the ResponseBody is set on aLiUplaodInfo, then Success. A
        // failure skips both and sets Fail with the exception message, or "上传失败" when it has none.
        launch(
            request = {
                _uploadFileStatus.value = LoadState.Loading()
                val result = messageRepository.uploadFile(
                    keyId,
                    permission,
                    sign,
                    key,
                    policy,
                    status,
                    file
                )
                _aLiUploadInfo.value = result
                _uploadFileStatus.value = LoadState.Success()
            },
            error = {
                _uploadFileStatus.value = LoadState.Fail(it?.message ?: "上传失败")
            }
        )
    }

    /**
     * 上传文件（带进度回调）
     */
    fun uploadFileCallBack(
        keyId: String,
        permission: String,
        sign: String,
        key: String,
        policy: String,
        status: Int,
        file: MultipartBody.Part, mProgressCallBack: MessageRepository.ProgressCallBack?
    ) {
        // Progress reporting and the result handling are left to UploadFileCallBackAction, which
        // receives the callback (possibly null), this view model and the upload fields. Only the
        // failure state is set here.
        launch(
            request = {
                UploadFileCallBackAction(mProgressCallBack, this@MessageTextViewModel,
                    keyId, permission, sign, key, policy, status,
                    file).invoke()
            },
            error = {
                _uploadFileStatus.value = LoadState.Fail(it?.message ?: "上传失败")
            }
        )
    }


    /** 发送文字消息 */
     fun sendTextMessage(
        activity: AppCompatActivity,
        chatLayout: ChatLayout,
        text: String,
        price: String
    ) {
        // The JSON of this bean becomes the custom payload, and the plain text is the message's
        // display description; clipText later reads content back from the same JSON.
        val customTextBean = CustomTextBean(4, "app:text", text, price)
        val customMessage =
            MessageInfoUtil.buildCustomMessage(Gson().toJson(customTextBean), text)
        // Sending happens directly on the layout, with no repository call and no LiveData update
        // in this class.
        chatLayout.sendMessage(customMessage, false)
    }

    /** 发送带有阅后即焚的消息 */
    fun sendPictureMessageWithRead(
        imageBean: ImagesBean,
        chatLayout: ChatLayout,
        price: String,
        isBurn: Boolean,
        imageUrl: String
    ) {
        // ImageUtils.getSize reads the local file at imageBean.path; index 0 is passed as width
        // and index 1 as height. The bean carries both the price argument and imageBean.price,
        // plus the remote imageUrl and the local path.
        val size = ImageUtils.getSize(File(imageBean.path))
        val customImageBean = CustomImageBean(
            4,
            "app:image",
            price,
            isBurn,
            imageBean.price,
            imageUrl,
            size[0],
            size[1],
            imageBean.path
        )
        // "[图片]" is the description shown for the message; the JSON holds the actual image data.
        val customMessage =
            MessageInfoUtil.buildCustomMessage(Gson().toJson(customImageBean), "[图片]")
        chatLayout.sendMessage(customMessage, false)
    }

    /** 发送礼物 */
    fun sendGift(giftId: Int, count: Int, friendId: Int) {
        // Result is delivered with postValue, so it reaches sendGift observers asynchronously on
        // the main thread.
        launch(
            request = {
                val result = messageRepository.sendGift(giftId, count, friendId)
                _sendGift.postValue(result)
            }
        )
    }

    /** [礼物] **/
    fun sendGiftMessage(
        chatLayout: ChatLayout,
        giftInfo: GiftInfo
    ) {
        // Id and price are converted to strings before serialization, so the JSON carries them as
        // text whatever their numeric type in GiftInfo.
        val customGiftBean = CustomGiftBean(
            4,
            "app:gift",
            giftInfo.id.toString(),
            giftInfo.icon,
            giftInfo.name,
            giftInfo.price.toString()
        )
        val customMessage =
            MessageInfoUtil.buildCustomMessage(Gson().toJson(customGiftBean), "[礼物]")
        chatLayout.sendMessage(customMessage, false)
    }

    /** [位置] **/
    fun sendLocationMessage( chatLayout: ChatLayout, mapInfo: StoreInfo,fileUrl:String,costMoney:String) {
        // Name, address, longitude and latitude come from the StoreInfo, alongside the uploaded
        // fileUrl and the charge in costMoney.
        val customLocationBean = CustomLocationBean(
           4,"app:location",mapInfo.name,mapInfo.address,fileUrl,mapInfo.lng,mapInfo.lat, costMoney)
        val customMessage = MessageInfoUtil.buildCustomMessage(Gson().toJson(customLocationBean), "[位置信息]")
        chatLayout.sendMessage(customMessage, false)
    }

    /** [文件] **/
    fun sendFileMessage( chatLayout: ChatLayout, file: String?, url: String, costMoney: String) {
        // 文件名、大小、扩展名
        val fileName = FileUtils.getFileName(file)
        // FileUtils computes the name, size and extension from the path string. A null path still
        // reaches these calls and the bean.
        val size = FileUtils.getSize(file)
        val fileExtension = FileUtils.getFileExtension(file)

        val customFileBean = CustomFileBean(
            4,"app:file",fileName,size,fileExtension,url,costMoney)

        // Logs the file name and size at error level before the message is sent.
        LogUtil.e("file name ->"+customFileBean.fileName+", size -> "+customFileBean.fileSize)
        val customMessage = MessageInfoUtil.buildCustomMessage(Gson().toJson(customFileBean), "[文件]")
        chatLayout.sendMessage(customMessage, false)
    }

    /** [语音] **/
    fun sendVoice( chatLayout: ChatLayout, file: File,url:String,  customMoney:String){

        // Used only to read the clip length. It is prepared synchronously on the calling thread
        // and released in finally whether or not a message is sent.
        val mediaPlayer = MediaPlayer()

        try {
            mediaPlayer.setDataSource(file.path);            //播放地址
            mediaPlayer.prepare();

            //获取播放时长
            val duration = mediaPlayer.duration;

            //通过音频的时长来判断音频是否有效
            if (duration != 0) {
                //将时间由毫秒转化为秒
                val timeDuration = duration / 1000 * 1
                // Milliseconds are cut to whole seconds by integer division: 4500 ms gives 4, and
                // 800 ms gives "0", which is still sent because only a duration of exactly 0 is
                // skipped; the trailing * 1 leaves the value unchanged.
                val customVoiceBean = CustomVoiceBean(
                   4, "app:voice", url, timeDuration.toString(),customMoney)
                val customMessage = MessageInfoUtil.buildCustomMessage(Gson().toJson(customVoiceBean), "[语音]")
                chatLayout.sendMessage(customMessage, false)
            }
        } catch ( e: IOException) {
            e.printStackTrace();
        } finally {
            // Only an IOException is caught and printed, and no message is sent in that case;
            // other exceptions propagate after release runs.
            mediaPlayer.release()
        }
    }

    /** 查看用户个人信息 */
    fun checkUserHome( activity: Activity, userId: Int) {
        // The application context is used instead of the passed activity, and starting an activity
        // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. The user id is sent as a
        // string extra under "user_id".
        context.startActivity(
            Intent(activity, PersonalHomeActivity::class.java)
                .putExtra("user_id", userId.toString())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** 清空聊天记录 */
    fun clearChatLog(userId: String, chatLayout: ChatLayout) {
        // ClearChatLogAction runs only from the callback of TXIMMessageUtil.clearChatLog, so the
        // layout is cleared after the IM history call completes.
        TXIMMessageUtil.clearChatLog(userId) {
            ClearChatLogAction(chatLayout)()
        }
    }

    /** 关注用户 */
    fun followPerson(friendId: String, type: Int?) {
        // Goes through followPersonTwo with the optional type. The status moves Loading, then
        // Success after the result is set; on failure it is Fail with the message or "关注失败".
        launch(
            request = {
                _followPersonStatus.value = LoadState.Loading()
                val result = messageRepository.followPersonTwo(friendId, type)
                 _followPerson.setValue( result)
                _followPersonStatus.value = LoadState.Success()
            },
            error = {
                _followPersonStatus.value = LoadState.Fail(it?.message ?: "关注失败")
            }
        )
    }

    /** 获取关系*/
    fun getRelation( userId: Int) {
        launch(
            request = {
                val result = messageRepository.getRelation(userId)
                _relationInfo.setValue(result)
            }
        )
    }

    /** 添加关系*/
    fun addRelation( userId: Int) {
        // Passes the fixed value 91 as the first argument, followed by userId; the result goes to
        // addRelationInfo.
        launch(
            request = {
                val result = messageRepository.addRelation(91, userId)
                _addRelationInfo.setValue(result)
            }
        )
    }

    /** 取消关注用户 */
    fun cancelPerson(friendId: String) {
        // On failure nothing is set here; the exception reaches the shared error LiveData.
        launch(
            request = {
                val result = messageRepository.cancelFollow(friendId)
                _cancelFollow.setValue(result)
            }
        )
    }

    /** 拉黑用户 */
    fun addBlackList(friendId: String) {
        launch(
            request = {
                val result = messageRepository.addBlackList(friendId)
                _addBlackList.setValue(result)
            }
        )
    }

    /** 删除黑名单用户 */
    fun cancelBlackList(friendId: String) {
        launch(
            request = {
                val result = messageRepository.cancelBlackList(friendId)
                _cancelBlackList.setValue(result)
            }
        )
    }




    /** 举报用户 */
    fun complaintPerson(content: String, imageList: String, id: Long) {
        // Three complaintPerson overloads share the same complaintPerson LiveData. This one sends
        // an image list that is already a string.
        launch(
            request = {
                val result = messageRepository.complaintUser(content, imageList, id)

                _complaintPerson.setValue(result)
            }
        )
    }


    // Same as the previous overload, but also passes source and rel_id to the repository.
    fun complaintPerson(content: String, imageList: String, id: Long,source:String,rel_id: String) {
        launch(
            request = {
                val result = messageRepository.complaintUser(content, imageList, id,source,rel_id)

                _complaintPerson.setValue(result)
            }
        )
    }

    fun complaintPerson(
        content: String,
        imgList: List<File>? = null,
        id: Long,source:String,rel_id: String
    ) {
        // A null list sends an empty image string without uploading anything; an empty, non-null
        // list still takes the upload branch.
        if (imgList == null) {
            launch(
                request = {
                    val result = messageRepository.complaintUser(content, "", id,source,rel_id)

                    _complaintPerson.setValue(result)
                }
            )
        } else {
            // uploadFiles runs first inside the same coroutine. A null or empty result is replaced
            // by a single space, so the complaint is still sent with a non-empty image string. If
            // the upload throws, no complaint is sent and the error goes to the shared LiveData.
            launch(
                request = {
                    var imageList = uploadFiles(imgList,1,1)
                    if (imageList.isNullOrEmpty())
                        imageList = " "
                    val result =  messageRepository.complaintUser(content, imageList, id,source,rel_id)

                    _complaintPerson.setValue(result)
                }
            )
        }

    }

    /**
     * 意见反馈
     */
    fun appFeedback(content: String, imgList: List<File>? = null) {
        // Feedback results are posted to _complaintPerson, so complaintPerson observers receive
        // them too. Null versus non-null images follow the same rules as complaintPerson.
        if (imgList == null) {
            launch(
                request = {
                    val result = messageRepository.appFeedback(content, "")

                    _complaintPerson.setValue(result)
                }
            )
        } else {
            // Same upload-then-send order as complaintPerson: an empty upload result is sent as a
            // single space.
            launch(
                request = {
                    var imageList = uploadFiles(imgList,1,1)
                    if (imageList.isNullOrEmpty())
                        imageList = " "
                    val result =  messageRepository.appFeedback(content, imageList)

                    _complaintPerson.setValue(result)
                }
            )
        }

    }

    /** 查询聊天状态 */
    fun checkCanChat(friendId: String, selectType: Int, type: Int,fileUrl:String="",duration:Int=0 ) {
        // The type is stamped onto the result before posting, so the one checkCanChat observer can
        // tell apart replies for different message types. fileUrl and duration default to "" and
        // 0.
        launch(
            request = {
                val result = messageRepository.checkCanChat(friendId, selectType, type,
                    fileUrl, duration)
                result?.type = type
                _checkCanChat.postValue(result)
            }
        )
    }

    /** 扣费 */
    fun startDeduction( friendId: String, selectType: Int, type: Int,
                        fileUrl: String,  duration: Int,lockMyUserId: Int, lockHeUserId: Int,isAccount:Int,
                        mKeFu: Int, uKeFu: Int) {
        // Posts to the same checkCanChat LiveData as checkCanChat, again tagged with type, so the
        // observer handles deduction replies and permission checks together.
        launch(
            request = {
                val result = messageRepository.startDeduction(
                    friendId, selectType, type, fileUrl, duration,
                    lockMyUserId, lockHeUserId, isAccount, mKeFu, uKeFu)
                result?.type = type
                _checkCanChat.postValue(result)
            }
        )
    }

    /** 添加聊天记录 */
    fun additionRecord(
        toId: String,
        receiver: Int,
        sender: Int,
        content: String,
        contentType: Int,
        username: String
    ) {
        // Nothing is stored from this request; only a failure is visible, through the shared error
        // LiveData.
        launch(
            request = {
                messageRepository.additionRecord(
                    toId, receiver, sender, content, contentType, username
                )
            }
        )
    }

    /** 购买附件（图片） */
    fun buyPicture(friend: String, price: String, block: () -> Unit) {
        // The block is attached to the result so the observer of buyPicture can run it after the
        // purchase reply. If the result is null, the block is dropped and null is posted.
        launch(
            request = {
                val result = messageRepository.buyPicture(friend, price)
                result?.block = block
                _buyPicture.postValue(result)
            }
        )
    }

    /** 复制内容 */
    fun clipText(messageInfo: MessageInfo?) {
        // Reads the custom element bytes as UTF-8 JSON; any null along the chain leaves
        // customMessage null, and Gson returns null for a null string, so nothing is copied.
        val data = messageInfo?.timMessage?.customElem?.data
        val customMessage = data?.let { String(it, Charsets.UTF_8) }
        val customBean = mGson.fromJson(customMessage, CustomBean::class.java)
        // Only version 4 messages are handled. For "app:text" the bean is re-serialized and parsed
        // as CustomTextBean to read content; other known tags copy a fixed label.
        if (customBean != null && customBean.version == 4) {
            when (customBean.businessID) {
                "app:text" -> ClipboardUtils.copyText(
                    mGson.fromJson(
                        mGson.toJson(customBean),
                        CustomTextBean::class.java
                    ).content
                )
                "app:gift" -> ClipboardUtils.copyText("[礼物消息]")
                "app:file" -> ClipboardUtils.copyText("[文件消息]")
                "app:voice" -> ClipboardUtils.copyText("[语音消息]")
                "app:image" -> ClipboardUtils.copyText("[图片]")
                "app:location" -> ClipboardUtils.copyText("[位置消息]")
            }
            // The toast is shown for every version 4 message, including one whose businessID
            // matches no branch and so copies nothing.
            ToastUtils.showShortToast(context, "复制成功")
        }
    }

    /** 查询用户信息  */
    fun getUserInfo(id: String) {
        // The result is stored with setValue; a failure reaches the shared error LiveData.
        launch(
            request = {
                val result = messageRepository.getUserInfo(id)
                _userInfo.setValue(result)
            }
        )
    }

    /**
     * 推送
     */
    fun jPushSendToUser( toUserId: String, fromUserId: String, fromUserName: String, title: String, content: String) {
        // Fire-and-forget push request; only a failure is visible, through the shared error
        // LiveData.
        launch(
            request = {
                messageRepository.jPushSendToUser(
                    toUserId,fromUserId,fromUserName,title,content)
            }
        )
    }

    /**
     * 锁定
     */
    fun startLock(userId: String, lockUserId: String, lockDuration: Int, chatbi: Int, lockType: Int) {
        // All five lock parameters are passed straight to the repository, and the returned
        // LockInfo is exposed on lockInfo.
        launch(
            request = {
                val result = messageRepository.startLock(userId, lockUserId, lockDuration, chatbi, lockType)
                _lockInfo.setValue(result)
            }
        )
    }

    /** 取消锁定 */
    fun cancelLock(id: Int) {
        launch(
            request = {
                messageRepository.cancelLock(id)
            }
        )
    }

    // Only the target user id is sent; the result is stored on intimacyByUidAndUidAndWeekNo.
    fun getIntimacyByUidAndUidAndWeekNo(toUserId: String) {
        launch(
            request = {
                val result = messageRepository.getIntimacyByUidAndUidAndWeekNo(toUserId)
                _intimacyByUidAndUidAndWeekNo.setValue(result)
            }
        )
    }

    // The request body asks for detailed status ("IsNeedDetail" = 1) for a one-element account
    // list holding toUserId. Both values are Serializable to match the map type, and the map is
    // built before the coroutine starts.
    fun getImOnlineStatus(toUserId: String, adminSig: String) {
        val map: Map<String, Serializable> = mapOf(
            "IsNeedDetail" to 1,
            "To_Account" to arrayListOf(toUserId)
        )
        launch(
            request = {
                val result = messageRepository.getImOnlineStatus(adminSig, map)
                _imOnlineStatusBean.setValue(result)
            }
        )
    }

    /** 生成订单 */
    fun createOrderInfo( type: Int, resId: Int, payMoney: Int, giveVipDay: Int) {
        // The created order is stored on orderInfo for the caller to pass its id on to wxPay or
        // aLiPay.
        launch(
            request = {
                val result = messageRepository.createOrderInfo(type, resId, payMoney, giveVipDay)
                _orderInfo.setValue(result)
            }
        )
    }

    // Payment parameters come back on wxPay; a failure goes to the shared error LiveData.
    fun wxPay( id: String) {
        launch(
            request = {
                val result = messageRepository.wxPay(id)
                _wxPay.setValue(result)
            }
        )
    }

    fun aLiPay( id: String) {
        launch(
            request = {
                val result = messageRepository.ALiPay(id)
                _aLiPay.setValue(result)
            }
        )
    }

    // Each of the permission and super-message queries below stores its result in its own LiveData
    // and relies on the shared error LiveData for failures.
    fun isSendShouFeiImage( toUserId: String) {
        launch(
            request = {
                val result = messageRepository.isSendShouFeiImage(toUserId)
                _isSendShouFeiImage.setValue(result)
            }
        )
    }

    fun isSendChatFile( toUserId: String) {
        launch(
            request = {
                val result = messageRepository.isSendChatFile(toUserId)
                _isSendChatFile.setValue(result)
            }
        )
    }

    // Content and price are sent with the target id, and the result is stored on sendSuperMessage.
    fun sendSuperMessage(toUserId: String, content: String, price: String) {
        launch(
            request = {
                val result = messageRepository.sendSuperMessage(toUserId, content, price)
                _sendSuperMessage.setValue(result)
            }
        )
    }

    // Result lands on existsSuperMessage, a name that differs from this method's.
    fun existSuperMessage( toUserId: String) {
        launch(
            request = {
                val result = messageRepository.existSuperMessage(toUserId)
                _existsSuperMessage.setValue(result)
            }
        )
    }
}
