package com.obtarel.michat.view.activity

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.view.View
import com.obtarel.framework.ext.asVideoFile
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.audio.util.PaoPaoTips
import com.obtarel.michat.dialog.PhotoDialog
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.utils.FileSizeUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

@AndroidEntryPoint
class MessageChatActivity : BaseChatActivity() , IOnCustomMessageDrawListener,
    MessageRepository.ProgressCallBack {

    //type 1 图片，2 视频，3 地图，4 语音
    private var sendType = 0

    var filePath: String? = null
    private var imagesBean: ImagesBean? = null
    var imagesBeanList: List<ImagesBean?>? = null
    var mChatInfo: ChatInfo? = null
    private  var mMessageInfo: MessageInfo? = null
    private var mDeletePosition: Int = 0
    private var mVideoDuration: Int = 0
    private lateinit var voiceFile: File

    var isScore4: Boolean = false
    private var mKeFu: Int = 0

    private var uKeFu: Int = 0



    val mHandler: Handler

    private fun getCenText(
        resData: String,
        pattern1: String,
        pattern2: String
    ): String {
        // Returns the text between the first pattern1 and the next pattern2. For example,
        // {"score":4,"remark":""} with "\"score\":" and ",\"remark" gives "4". Both patterns must
        // be present, with pattern2 after pattern1, or substring throws.
        val tp1 = resData.substring(resData.indexOf(pattern1))
        val tp2 = tp1.replace(pattern1,"")
        val tp3 = tp2.substring(0,tp2.indexOf(pattern2))
        return tp3
    }

    //上传图片
    private fun uploadImage(it: UploadBean) {
        LogUtil.d("===dbg===", "imagesBeanList:" + imagesBeanList)
        if (null != imagesBeanList) {
            imagesBeanList!!.forEach { bean ->
                if (null != bean) {
                    // imagesBean ends up holding the last non-null entry, and every entry is
                    // uploaded on its own.
                    imagesBean = bean
                }
                val file: File = File(bean?.path!!)

                val requestFile: RequestBody =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                FileSizeUtil.getFileOrFilesSize(file, 3)
                mViewModel.uploadFileCallBack(
                    it.data.OSSAccessKeyId,
                    it.data.x_oss_object_acl,
                    it.data.signature,
                    it.data.key,
                    it.data.policy,
                    it.data.success_action_status,
                    body,
                    this
                )
                sendType = 1
            }
        }
    }

    //上传地图
    private fun uploadMap(it: UploadBean) {
        val file: File = File(mapInfo.fileUrl!!)
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Maps go through uploadFile without this activity as the progress callback, so the dialog
        // gets no percentage updates for them.
        mViewModel.uploadFile(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body
        )
        sendType = 3
    }

    //上传视频
    private fun uploadFile(it: UploadBean) {
        val uri = Uri.parse(filePath)
        val file = uri.asVideoFile(this)!!
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

// MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        FileSizeUtil.getFileOrFilesSize(file, 3)
        mViewModel.uploadFileCallBack(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body,
            this
        )
        sendType = 2
    }

    //上传语音
    private fun uploadVoice(it: UploadBean) {
        val requestFile: RequestBody =
            voiceFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", voiceFile.name, requestFile)

        FileSizeUtil.getFileOrFilesSize(voiceFile, 3)
        mViewModel.uploadFileCallBack(
            it!!.data.OSSAccessKeyId,
            it!!.data.x_oss_object_acl,
            it!!.data.signature,
            it!!.data.key, it!!.data.policy,
            it!!.data.success_action_status,
            body,
            this
        )
        sendType = 4
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    //attention 这个注册一定要加，否则收不到消息
    fun onEventMainThread(mainThreadEvent: MainThreadEvent) {
        // 2000290 carries the path of a recorded voice file
        if (mainThreadEvent.what == 2000290) {

            if (mainThreadEvent.obj is String) {
                val audioEntity = AudioEntity()
                audioEntity.url = mainThreadEvent.obj as String
                //没有 duration 的消息
                var duration = AudioPlaybackManager.getDuration(mainThreadEvent.obj as String)
                // A non-positive duration is treated as missing permission. The recorded file is
                // deleted and nothing is uploaded.
                if (duration <= 0) {
                    LogUtil.e("duration <= 0")
                    //无权限
                    PaoPaoTips.showDefault(this, "无权限")
                    var file = File((mainThreadEvent.obj as String))
                    if (file.exists())
                        file.delete()
                    return
                }
                // The duration is converted from milliseconds to whole seconds, so 3,500 becomes
                // 3.
                audioEntity.duration = duration / 1000
                LogUtil.e("soundPath:" + mainThreadEvent.obj)
                // uploadVoice reads voiceFile, so it has to be assigned before the upload is
                // requested.
                voiceFile = File(mainThreadEvent!!.obj as String)
                mViewModel.uploadFileInfo(voiceFile, 4, 3, 1)
            }
        } else if (mainThreadEvent.what == 200101) {
            ToastUtils.showShortToast(this, "网络异常")
            // Closes the sending dialog on a network failure so a later upload can open a new one.
            if (load != null) {
                load!!.close()
                load = null
            }
        }
    }

    private fun defaultStatusObserver(it: LoadState) {
        when (it) {
            // This branch matches only when the state equals a Fail carrying the same message.
            LoadState.Fail(it.msg) -> {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    private fun defaultStatusObserverFile(it: LoadState) {
        LogUtil.d("===dbg===", "it: " + it.toJson())
        // The branches key on the exact message text of the state.
        when (it.msg) {
            "上传成功" -> {
                LogUtil.d("===dbg===", "成功")

            }
            "开始上传" -> {
                LogUtil.d("===dbg===", "上传中")
                // The dialog is created only when none exists, so repeated start events do not
                // stack dialogs.
                if (load == null) {
                    load = ProgressDialogUtil(this, "正在发送")
                    load?.show()
                }
            }
            "上传失败" -> {
                ToastUtils.showShortToast(this, it.msg)
                // load is cleared after closing so the next upload start opens a fresh dialog.
                if (load != null) {
                    load!!.close()
                    load = null
                }
            }
        }
    }

    override fun progress(currentLength: Long, contentLength: Long) {
        // Percentage of bytes sent, so 512 of 2,048 shows 25%.
        val curren:Int = (currentLength.toFloat() / contentLength.toFloat() * 100).toInt()
        load?.setTitleText("正在发送 $curren%")
    }

    fun hideView() {
        // Nothing changes when mKeFu is 1. When uKeFu is 1 the text input stays visible and the
        // extra panels are hidden; otherwise the input is hidden too.
        if (mKeFu != 1) {
            if (uKeFu == 1) {
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            } else {
                mBinding.chatLayout.inputLayout.visibility = View.GONE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            }
        }
    }

    fun showView() {
            if(KeFuUtils.isKeFu(mChatInfo?.id)){
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.INVISIBLE
                mBinding.messageChatInputFunction.visibility = View.GONE
                mBinding.messageChatBackA.visibility = View.VISIBLE
                mBinding.linearLayout.visibility = View.GONE
            }else{
                mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
                mBinding.messageChatMore.visibility = View.VISIBLE
                mBinding.messageChatInputFunction.visibility = View.VISIBLE
            }
    }


    private var mMessageInfoView:View? = null


    fun videoCompress( mLocalMedia:LocalMedia) {
        val start = System.currentTimeMillis()
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(mLocalMedia.realPath) //dataSource 为视频地址
        val width =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt() ?: 0 //取得视频的宽度（像素）

        val height =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt() ?: 0 //取得视频的高度（像素）

        val size = mLocalMedia.size

        // Duration is in milliseconds and is truncated to whole seconds, so 2,900 becomes 2.
        mVideoDuration = (mLocalMedia.duration / 1000).toInt()

            // Compress only an .mp4 larger than 2 MiB (2,097,152 bytes) whose average rate is
            // above 350 KiB per second, using whole-second duration and integer division. For
            // example, 10,485,760 bytes over 20 s gives 512 and is compressed, while the same file
            // over 40 s gives 256 and is sent as is.
            val isCompress = (mLocalMedia.realPath.lowercase().endsWith(".mp4") && (size > 2048 * 1024) && ((size / mVideoDuration/1024) > 350))
            if (isCompress) {
                LogUtil.d("===dbg===", "体积太大，需要压缩")
            } else {
                LogUtil.d("===dbg===", "不需要压缩:" + size)
                // A clip that needs no compression is handed on through message 2 to mHandler.
                // Only the compress branch below shows the dialog and starts the background task.
                mHandler.sendEmptyMessage(2)
            }

        val source = mLocalMedia.realPath
        if (isCompress) {
            if (load == null) {
                load = ProgressDialogUtil(this, "正在发送")
                load?.show()
            }
            // The output keeps the source file name inside the "compress" directory, so two clips
            // with the same name share one path.
            val destPath = FileUtil.getPublickDiskFileDir(
                this,
                "compress"
            ) + "/" + mLocalMedia.fileName
            val scaleRatio: Float
            //大分辨率，按较短的一边缩放到 720
            if (width > 720 && height > 720) {
                if (width > height) {
                    scaleRatio = height.toFloat() / 720f
                } else {
                    scaleRatio = width.toFloat() / 720f
                }
            } else {
                scaleRatio = 1.0f
            }
            val dest_width = (width.toFloat() / scaleRatio).toInt()
            val dest_height = (height.toFloat() / scaleRatio).toInt()
            // Compression runs on the IO dispatcher so the main thread is not blocked. start is
            // passed along so the task can measure elapsed time.
            CoroutineScope(Dispatchers.IO).launch {
                videoCompressTask(
                    destPath,
                    this@MessageChatActivity,
                    source,
                    dest_width,
                    dest_height,
                    start
                )
            }
        }


    }

    fun xingJiPingJia() {
            if(!isScore4){
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo!!.id,40,null,
                    object : V2TIMValueCallback<List<V2TIMMessage>> {
                        override fun onSuccess(messageList: List<V2TIMMessage>?) {
                            messageList?.forEach {
                                val interactionRecordData = it?.textElem?.text
                                // Once a message containing interactionRecordData is found,
                                // isScore4 is set, so only that first match among the 40 fetched
                                // messages is checked.
                                if (interactionRecordData!=null && !isScore4) {
                                    if (interactionRecordData?.contains(
                                            "interactionRecordData"
                                        ) == true
                                    ) {
                                        isScore4 = true
                                        val getCentext = getCenText(
                                            interactionRecordData,
                                            "\"score\":",
                                            ",\"remark"
                                        )
                                        // A score longer than five characters is ignored.
                                        // Otherwise the hint is shown for any score other than
                                        // exactly "4" or "5".
                                        if (getCentext.length > 5) {
                                        } else {
                                            if (!getCentext.equals("4") &&
                                                !getCentext.equals("5")
                                            ) {
                                                mBinding!!.chatLayout.xingjiHintView.showXingjiHint()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onError(code: Int, desc: String?) {

                        }
                    })
            }

    }


    private var mPhotoDialog: PhotoDialog? = null

    private lateinit var mapInfo: StoreInfo
    var load: ProgressDialogUtil? = null

    /**
     * Because this subscription is sticky, the last sticky event is delivered again on
     * registration and is handled the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    //attention 这个注册一定要加，否则收不到消息
    public fun onMessageEventListener(event: MainThreadEvent) {
        // 703 and 704 only close the lock dialog, 701 closes it and reloads the relation, and 700
        // and 705 only reload the relation. The relation reload needs mChatInfo.id to be numeric,
        // or toInt throws.
        if (event.what == 704 || event.what == 703) {
            closeLockDialog()
        } else if (event.what == 701) {
            closeLockDialog()
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        }else if (event.what == 705) {
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        }else if (event.what == 700) {
            mChatInfo?.id?.let { mViewModel.getRelation(it.toInt()) }
        } else if (event.what == 202202) {

            if (null != mPhotoDialog) {
                // The photo dialog is dismissed only while it is showing, mDeletePosition is not
                // negative, and a message is held.
                if (mPhotoDialog!!.isShowing && mDeletePosition > -1) {
                    if(mMessageInfo!=null){
                        photoDialogDismiss(mMessageInfo!!, mMessageInfoView)
                    }
                }
            }
        }

    }


}
