/*
 * Runs selfie-video verification: it checks the current application status, records a clip of up
 * to 15 seconds through PictureSelector, compresses large clips on an IO coroutine, and then
 * uploads the clip. The recorded path goes into videoPath. Message 2 on mHandler starts
 * uploadFileInfo, but only once sendClicked is true. The uploadInfo response supplies the OSS
 * signing fields for uploadFileCallBack. When uploadAliCloud emits, either updateApply or
 * photoApply submits videoUrl, depending on type. videoPath and videoCompressComplete are shared
 * between the main thread and the compression coroutine, and the upload progress dialog is driven
 * by uploadFileStatus and the progress callback.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivitySelfVideoBinding
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.mine.CheckApplyInfo
import com.obtarel.michat.utils.FileSizeUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 自拍认证
 */
@AndroidEntryPoint
class SelfVideoActivity : BaseVBActivity<ActivitySelfVideoBinding>(),
    MessageRepository.ProgressCallBack {

    private val mViewModel: MineViewModel by viewModels()
    /**
     * Latest status from checkApply; both record buttons refuse to open the camera while its
     * status is 1.
     */
    private var mApplyInfo: CheckApplyInfo? = null
    /**
     * Set to 1 only when the existing status is 3; any other status leaves it null, so the
     * uploadAliCloud observer calls photoApply instead of updateApply.
     */
    private var type: Int? = null
    /**
     * file_url from the upload-info response; this is the value the uploadAliCloud observer
     * submits.
     */
    private var videoUrl: String? = null
    /**
     * Created on "开始上传" and reset to null on success or failure, so each upload shows a fresh
     * dialog and duplicate start events do not stack dialogs.
     */
    private var load: ProgressDialogUtil? = null
    @Volatile
    private var videoPath: String? = null
    /**
     * False while compression runs; the upload button posts message 2 only when this is true,
     * otherwise the coroutine posts it after compressing.
     */
    @Volatile
    var videoCompressComplete = true

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "自拍认证"
        mBinding.textView13.text = "我的咪聊ID是 ${MiChatApplication.userId}"
    }

    override fun initData() {
        super.initData()
        // The result arrives through checkApplyInfo and decides whether the screen stays open.
        mViewModel.checkApply(2)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.checkApplyInfo.observe(this) {
            if (it != null) {
                if (200 == it.code) {
                    mApplyInfo = it.data
                    // Status 1 or 2 closes the screen, and 3 switches to updateApply; null data or
                    // any other status keeps the screen open with type left null.
                    when (it.data?.status) {
                        1 -> {
                            ToastUtils.showShortToast(this, "正在进行申请中，无需重复申请")
                            finish()
                        }
                        2 -> {
                            ToastUtils.showShortToast(this, "你已通过验证，无需重复申请")
                            finish()
                        }
                        3 -> {
                            type = 1
                        }
                    }
                }
            }
        }
        // Only responses of type 2 continue; the video at videoPath is wrapped as a multipart part
        // named "file" and sent with the signing fields from the same response.
        mViewModel.uploadInfo.observe(this) {
            LogUtil.d("===trace===", "it: ${it?.code}")
            if (it != null && 200 == it.code) {
                if (2 == it.type) {
                    val file = File(videoPath!!)
                    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    FileSizeUtil.getFileOrFilesSize(file, 3)
                    val uploadBean = it.data
                    mViewModel.uploadFileCallBack(
                        uploadBean.OSSAccessKeyId,
                        uploadBean.x_oss_object_acl,
                        uploadBean.signature,
                        uploadBean.key,
                        uploadBean.policy,
                        uploadBean.success_action_status,
                        part, this
                    )
                    videoUrl = it.data.file_url
                }
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        // The emitted value itself is not read; every emission submits videoUrl with 2, through
        // updateApply when type is 1 and photoApply otherwise.
        mViewModel.uploadAliCloud.observe(this) {
            if (type == 1) {
                if (videoUrl != null) {
                    mViewModel.updateApply(videoUrl.toString(), 2)
                }
            } else {
                if (videoUrl != null) {
                    mViewModel.photoApply(videoUrl.toString(), 2)
                }
            }
        }
        // Both apply results end the same way: success toasts and closes, and anything else shows
        // the server message.
        mViewModel.updateApplyInfo.observe(this) {
            if (it != null && 200 == it.code) {
                ToastUtils.showShortToast(this, "申请已提交")
                finish()
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.photoApplyInfo.observe(this) {
            if (it != null && 200 == it.code) {
                ToastUtils.showShortToast(this, "申请已提交")
                finish()
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        // Upload state strings drive the progress dialog.
        mViewModel.uploadFileStatus.observe(this) {
            defaultStatusObserverFile(it)
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick { finish() }
        // Resetting sendClicked means a new recording is not uploaded automatically when its
        // compression finishes; the user must press upload again.
        mBinding.photoBtn.singleClick {
            sendClicked = false
            if (1 != mApplyInfo?.status) {
                PermissionUtil.getVideoPermission(this,
                    object : PermissionUtil.PermissionListener {
                        override fun onPermissionListener(isGet: Boolean) {
                            if (isGet) {
                                dispatchTakePictureIntent()
                            }
                        }
                    })
            } else {
                ToastUtils.showShortToast(this, "你的申请已提交，请勿重复提交")
            }
        }
        mBinding.photoBtn1.singleClick {
            sendClicked = false
            if (1 != mApplyInfo?.status) {
                PermissionUtil.getVideoPermission(this,
                    object : PermissionUtil.PermissionListener {
                        override fun onPermissionListener(isGet: Boolean) {
                            if (isGet) {
                                dispatchTakePictureIntent()
                            }
                        }
                    })
            } else {
                ToastUtils.showShortToast(this, "你的申请已提交，请勿重复提交")
            }
        }
        // If compression has finished, message 2 uploads now; if not, sendClicked stays true and
        // the coroutine's message 2 triggers the upload later.
        mBinding.uploadBtn.singleClick {
            sendClicked = true
            if (videoCompressComplete) {
                mHandler.sendEmptyMessage(2)
            }
        }

        //视频预览
        mBinding.imageView.singleClick {
            if (!TextUtils.isEmpty(videoPath)) {
                PictureSelector.create(this)
                    .externalPictureVideo(videoPath!!.replace("https://","http://"))
            }
        }
    }

    /**
     * With no video only the record button shows; once a video exists, the upload and re-record
     * buttons replace it.
     */
    private fun initPlayer() {
        if (TextUtils.isEmpty(videoPath)) {
            mBinding.photoBtn.visibility = View.VISIBLE
            mBinding.uploadBtn.visibility = View.GONE
            mBinding.photoBtn1.visibility = View.GONE
        } else {
            mBinding.photoBtn.visibility = View.GONE
            mBinding.uploadBtn.visibility = View.VISIBLE
            mBinding.photoBtn1.visibility = View.VISIBLE
        }
    }

    internal fun dispatchTakePictureIntent() {
        // Opens the camera in video mode capped at 15 seconds with camera switching and preview
        // enabled.
        PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).recordVideoSecond(15)
            .isCameraAroundState(true)
            .isPreviewVideo(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>) {
                    LogUtil.d("===trace===", "result: $result")
                    if (result != null && result.size > 0) {
                        // The original path is stored before compression starts, so a skipped or
                        // failed compression still leaves an uploadable file.
                        videoPath = result[0]!!.realPath
                        videoCompress(result[0]!!)
                        Glide.with(this@SelfVideoActivity).load(videoPath).into(mBinding.imageView)
                        initPlayer()
                    } else {
                        LogUtil.d("===trace===", "未获取到图片信息111")
                    }
                }

                override fun onCancel() {
                    LogUtil.d("===trace===", "未获取到图片信息222")
                }
            })
    }

    /**
     * Reads the clip's dimensions, then decides from size and bitrate whether to re-encode before
     * upload.
     */
    fun videoCompress(mLocalMedia: LocalMedia){
        val start = System.currentTimeMillis()
        val mData = MediaMetadataRetriever()
        mData.setDataSource(mLocalMedia.realPath)
        var videoW = 0
        var videoH = 0
        val width = mData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = mData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        mData.release()
        videoW = if (width == null) 0 else width.toInt()
        videoH = if (height == null) 0 else height.toInt()
        val videoSize = mLocalMedia.size
        // Duration is in milliseconds; clips under one second give 0 and are raised to 1, so the
        // division below never divides by zero.
        val videoTime = (mLocalMedia.duration / 1000).toInt().coerceAtLeast(1)
        // 大于2mb且体积比（体积/时间）大于350kb/s时才会进行压缩处理
        var isNeedCompress = false
        // Example: 6 MB over 10 s gives 6291456/10/1024 = 614 KB/s, so it is compressed, while 3
        // MB over 15 s gives 204 KB/s and is uploaded as recorded.
        if (videoSize > 2 * 1024 * 1024 && videoSize / videoTime / 1024 > 350) {
            isNeedCompress = true
            LogUtil.d("===trace===","体积太大，需要压缩")
        }else{
            LogUtil.d("===trace===","不需要压缩")
            videoCompressComplete = true
            mHandler.sendEmptyMessage(2)
        }
        if (isNeedCompress) {
            val inputVideoPath = mLocalMedia.realPath
            videoCompressComplete = false
            // Output goes to a "compress" directory under the source file's name; any earlier file
            // there is deleted inside the coroutine before processing.
            val outputVideoPath = FileUtil.getPublickDiskFileDir(this,"compress")+"/"+mLocalMedia.fileName

            // The shorter side is scaled to 720 only when both sides exceed 720, for example
            // 1920x1080 gives scale 1.5 and output 1280x720, and 1080x1920 gives 720x1280.
            val scale = if (videoW > 720 && videoH > 720) {
                if (videoW > videoH) {
                    videoH / 720f
                } else {
                    videoW / 720f
                }
            } else {
                1f
            }
            val outWidth = (videoW / scale).toInt()
            val outHeight = (videoH / scale).toInt()
            // Fixed output of 2.5 Mbit/s at 30 fps, whatever the source bitrate.
            val bitrate = 2500000 // 压缩后的视频码率
            val frameRate = 30
            // process() blocks until encoding ends, so the statements after it run only once the
            // output exists or an exception is thrown.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val oldFile = File(outputVideoPath)
                    if (oldFile.exists()) {
                        oldFile.delete()
                    }

                    VideoProcessor.processor(this@SelfVideoActivity)
                        .input(inputVideoPath) //输入视频文件地址
                        .output(outputVideoPath) //输出文件地址（h264编码文件）
                        .outWidth(outWidth) //可不配置输出宽度的默认为输入的宽带
                        .outHeight(outHeight) //可不配置输出高度的默认为输入的高度
                        .bitrate(bitrate) //输出码率，单位为 bit/s
                        .frameRate(frameRate) //输出帧率，单位为 f/s
                        .progressListener(object : VideoProgressListener{
                            override fun onProgress(progress: Float) {
                                // Message 1 is posted at completion, but the handler takes no
                                // action for it.
                                if (progress >= 1.0) { //进度回调，progress 为当前处理的进度，取值为0-1。在进度为1的时候处理结束
                                    mHandler.sendEmptyMessage(1)
                                }
                            }

                        }).process() //开始执行压缩动作
                    // The path is switched to the compressed file once process() returns, before
                    // the flag is set, so an upload triggered by message 2 sends the smaller file.
                    videoPath = outputVideoPath
                    videoCompressComplete = true

                    Thread.sleep(10)
                    // Posting through mHandler moves the upload check back onto the handler's
                    // looper thread.
                    mHandler.sendEmptyMessage(2)
                } catch (e: Exception) {
                    // On failure videoPath still holds the recorded file's path, so the upload goes
                    // ahead with the original.
                    videoCompressComplete = true
                    mHandler.sendEmptyMessage(2)
                    LogUtil.d("===trace===", "视频压缩异常：" + e.message)
                }
            }

        } else {
            videoCompressComplete = true
            mHandler.sendEmptyMessage(2)
        }
    }

    /**
     * Maps upload state strings to the dialog; any other message string is ignored.
     */
    private fun defaultStatusObserverFile(it: LoadState) {
        when (it.msg) {
            "开始上传" -> {
                if (load == null){
                    load = ProgressDialogUtil(this, "提交中").also {
                        it.show()
                    }
                }
            }
            "上传成功" -> {
                load?.close()
                load = null
            }
            "上传失败" -> {
                ToastUtils.showShortToast(this, it.msg)
                load?.close()
                load = null
            }
        }
    }

    /**
     * Percent is truncated, so 512000 of 2048000 gives 25; a contentLength of 0 makes the float
     * division NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
     */
    override fun progress(currentLength: Long, contentLength: Long) {
        val progress: Float = currentLength.toFloat() / contentLength
        val percent = (progress * 100).toInt()
        load?.let {
            it.setTitleText("正在上传 $percent%")
        }
    }

    //是否已点击上传
    var sendClicked: Boolean = false
    /**
     * Bound to the looper of the thread that constructs the activity. For message 2, the upload
     * reads videoPath at handling time, so it is the compressed path once compression has
     * succeeded.
     */
    val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {

            } else if (msg.what == 2) { //点击上传或者压缩完毕后自动调发信逻辑
                if (sendClicked) {
                    //上传视频访问阿里云
                    mViewModel.uploadFileInfo(File(videoPath), 2, 2)
                }
            }
        }
    }

}
