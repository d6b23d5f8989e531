/*
 * Lets the user pick a video, takes a frame from it as the cover image, uploads both files, and
 * then publishes the entered text with the two returned URLs. Each upload has two steps.
 * uploadFileInfo asks the view model for upload fields, and the uploadInfo observer then sends the
 * file as multipart through uploadFileCallBack, with this activity as the progress callback.
 * Background compression and the publish button share videoPath, videoCompressComplete and
 * sendClicked. mHandler carries the "compression done" signal back to the main thread so a
 * deferred publish tap can start the video upload. uploadCount counts finished multipart uploads,
 * and pushVideo runs when it reaches 2 with both URLs set.
 */
package com.obtarel.michat.view.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.asImageFile
import com.obtarel.framework.ext.frameAtTimeAsFile
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.adapters.PushDynamicAdapter
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.databinding.ActivityPushVideoBinding
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.utils.FileSizeUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passed as the ProgressCallBack to uploadFileCallBack, so multipart upload progress comes back
 * through progress() and updates the dialog title.
 */
@AndroidEntryPoint
class PushVideoActivity : Hilt_PushVideoActivity<ActivityPushVideoBinding>() ,
    MessageRepository.ProgressCallBack {

    private lateinit var mAdapter: PushDynamicAdapter//动态附件适配器
    /**
     * After a video pick this holds one path, the cover frame, because it is cleared before each
     * add; the picture picker appends more paths. The publish button only checks that it is
     * non-empty.
     */
    private val imagesList: MutableList<String> = ArrayList()
    private val mViewModel: MineViewModel by viewModels()
    private var mLoadingDialog: Dialog? = null //加载中dialog
    /**
     * At most one progress dialog is tracked. Null means none is showing, so every close also
     * nulls it, letting the next upload create a fresh one.
     */
    private var load: ProgressDialogUtil? = null
    /**
     * Counted up once per uploadAliCloud emission; the publish request is sent only when it equals
     * exactly 2.
     */
    private var uploadCount = 0
    /**
     * imgUrl and videoUrl come from file_url in the upload-info response and are stored as soon as
     * the multipart upload starts, not when it finishes.
     */
    private var imgUrl:String?=null
    private var videoUrl:String?=null
    @Volatile
    var videoPath:String? = null
    /**
     * Starts true and is false only while a compression job runs; the publish tap reads it to
     * decide whether to upload now or wait.
     */
    @Volatile
    var videoCompressComplete = true //视频是否压缩完成
    /**
     * Set when publish is tapped during compression; handler message 2 checks it to start the
     * deferred video upload.
     */
    var sendClicked = false //点击发布

    override fun initView() {
        super.initView()
        mBinding.run {
            StatusBarUtils.setStatusBarTransparent(this@PushVideoActivity)
            StatusBarUtils.setStateBarTextColor(this@PushVideoActivity, true)
            titleBar.barRight.visibility = View.VISIBLE
            titleBar.barRight.text = "发布"
            titleBar.barTitle.text = "发布视频"
            mAdapter = PushDynamicAdapter(imagesList, 1);
            BarUtils.addMarginTopEqualStatusBarHeight(layout)
            // 获取 RecyclerView 实例
            recyclerView.apply {
                // 设置布局管理器
                adapter = mAdapter
                // A span count of 1 lays the attachments out in a single column.
                layoutManager = GridLayoutManager(this@PushVideoActivity, 1)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.run {
            titleBar.barRight.singleClick {
                // With no cover path the tap only shows a toast; otherwise the dialog is shown and
                // the video is either uploaded at once or deferred.
                if (imagesList.isNotEmpty()){
                    if (load == null) {
                        load = ProgressDialogUtil(this@PushVideoActivity, "正在发送")
                        load?.show()
                    }
                    // If compression has finished, videoPath already points at the file to send.
                    // If not, the tap is remembered and mHandler message 2 sends it later.
                    if (videoCompressComplete){
                        mViewModel.uploadFileInfo(File(videoPath!!), 2, 2)
                    }else{
                        //等待视频压缩完成
                        sendClicked = true
                    }
                }else{
                    ToastUtils.showShortToast(this@PushVideoActivity, "请先上传视频")
                }
            }
            titleBar.barBack.singleClick {
                finish()
            }

            upload.singleClick {
                // Clearing the flag on a new pick stops an earlier deferred tap from
                // auto-uploading the next video when its compression ends.
                sendClicked = false
                mViewModel.openVideo(this@PushVideoActivity)
            }

        }

        mAdapter.setOnMyClickListener(object : PushDynamicAdapter.OnItemClickListener {
            override fun onItemAddClick(position: Int) {
                //添加
                mViewModel.openPicture(this@PushVideoActivity)
            }

            override fun onItemPicClick(position: Int) {
                //图片
                val intent = Intent(
                    this@PushVideoActivity,
                    PictureActivity::class.java
                ).putExtra("picture_info", imagesList[position])
                startActivity(intent)
            }

            override fun onItemDelClick(position: Int) {
                //移除
                imagesList.removeAt(position)
                // Full refresh, because removeAt shifts every later position.
                mAdapter.notifyDataSetChanged()
            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            uploadInfo.observe(this@PushVideoActivity) {
                // A null response or any code other than 200 falls to the toast. The response's
                // type picks which local file is sent: 1 sends imagesList[0], 2 sends videoPath.
                if (it != null && 200 == it.code) {
                    when (it.type) {
                        1 -> {//图片
                            // Reads the first list entry, which after a video pick is the stored
                            // cover frame.
                            val file = File(imagesList[0])
                            val mBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            val mPart = MultipartBody.Part.createFormData("file", file.getName(), mBody)
                            FileSizeUtil.getFileOrFilesSize(file, 3)
                            mViewModel.uploadFileCallBack(
                                it.data.OSSAccessKeyId, it.data.x_oss_object_acl,
                                it.data.signature, it.data.key,
                                it.data.policy, it.data.success_action_status,
                                mPart, this@PushVideoActivity
                            )
                            // The URL is kept before the upload completes; pushVideo waits
                            // separately, through uploadCount, for both uploads to report back.
                            imgUrl = it.data.file_url
                            mBinding.upload.visibility = View.GONE
                        }
                        2 -> {//视频
                            // videoPath must be set here; it is the compressed output if
                            // compression succeeded, else the path chosen at pick time.
                            val file = File(videoPath!!)
                            val mBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            val mPart = MultipartBody.Part.createFormData("file", file.name, mBody)
                            FileSizeUtil.getFileOrFilesSize(file, 3)
                            mViewModel.uploadFileCallBack(
                                it.data.OSSAccessKeyId, it.data.x_oss_object_acl,
                                it.data.signature, it.data.key,
                                it.data.policy, it.data.success_action_status,
                                mPart, this@PushVideoActivity
                            )
                            videoUrl = it.data.file_url
                        }
                    }
                } else {
                    ToastUtils.showShortToast(this@PushVideoActivity, it.msg)
                }
            }

            //附件上传阿里云回调
            uploadAliCloud.observe(this@PushVideoActivity) {
                // Example: cover upload reports → 1, video upload reports → 2, so pushVideo is
                // called with the trimmed input text and both URLs.
                uploadCount++
                if (uploadCount == 2 && videoUrl != null && imgUrl != null){
                    mViewModel.pushVideo(mBinding.input.text.toString().trim(),videoUrl!!,imgUrl!!)
                }
            }

            videoInfo.observe(this@PushVideoActivity) {
                // The dialog closes whatever the result; only a 200 code finishes the activity.
                load?.close()
                if (it != null && 200 ==it.code ) {
                    ToastUtils.showShortToast(this@PushVideoActivity, "发布成功")
                    finish()
                }else{
                    ToastUtils.showShortToast(this@PushVideoActivity, it.msg)
                }
            }

            uploadFileStatus.observe(this@PushVideoActivity) {
                // The LoadState's msg text drives the dialog state in defaultStatusObserverFile.
                defaultStatusObserverFile(it)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and null data are ignored, so the current selection stays.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // 166 is the video picker result, PictureConfig.CHOOSE_REQUEST the picture picker
                // result.
                166 -> {
                    //视频
                    PictureSelector.obtainMultipleResult(data).forEach {
                        LogUtil.e(it.path)
                        val uri = Uri.parse(it.path)
                        val imageFile : File? = uri.asImageFile(this@PushVideoActivity)
                        // If the picked URI cannot be turned into a file, this entry is skipped
                        // entirely: no path, no cover, no compression.
                        if (imageFile == null) return@forEach
                        if (imageFile !=null ){
                            // The picker's compressed copy is used only when it is flagged
                            // compressed and its path is longer than 10 characters; otherwise the
                            // real path is used.
                            if (it.isCompressed && it.compressPath != null && it.compressPath.length > 10){
                                videoPath = it.compressPath
                            }else{
                                videoPath = it.realPath
                            }
                        }
                        // Without an extractable frame this entry is skipped, so no cover upload
                        // and no compression happen for it.
                        val frameFile = videoPath?.frameAtTimeAsFile(this@PushVideoActivity) ?: return@forEach
                        var imagePath: String? = frameFile.path
                        Glide.with(this@PushVideoActivity).load(imagePath).into(mBinding.videoImg)
                        imagesList.clear()
                        imagePath?.let { imagesList.add(it) }
                        LogUtil.d("===mzw===", "mfile.name : " + frameFile?.name)
                        // The frame is decoded and stored again under the same file name in the
                        // "compress" directory, and that new path replaces the list entry. Either
                        // branch then requests upload info with 1, 1 for imagesList[0].
                        if (imagesList[0] != null && frameFile?.name != null) {
                            val bitmap: Bitmap = ImageUtil.getBitmapFormPathTwo(imagesList[0])
                            imagePath = FileUtil.getPublickDiskFileDir(this@PushVideoActivity,"compress")+"/"+frameFile?.name
                            ImageUtil.storeBitmap(File(imagePath), bitmap)
                            imagesList.clear()
                            imagesList.add(imagePath)
                            //上传压缩后图片
                            mViewModel.uploadFileInfo(File(imagesList[0]), 1, 1)
                        } else {
                            //上传原图
                            mViewModel.uploadFileInfo(File(imagesList[0]), 1, 1)
                        }
                        // Compression starts only after the cover upload has been requested, so
                        // the two run in parallel.
                        videoCompress(it)
                    }
                }
                PictureConfig.CHOOSE_REQUEST -> {
                    //其它位置的图片
                    getMediaInfo(data).forEach {
                        LogUtil.e(it.path)
                        if (it.path.contains("content")) {
                            // content URIs are resolved to a file path first; if that fails, the
                            // entry is dropped, while plain paths are added as they are.
                            val realPath = FileUtil.getRealPathFromUri(this, it.path.toUri())
                            LogUtil.e(realPath)
                            realPath?.let { path -> imagesList.add(path) }
                        } else imagesList.add(it.path)
                        mAdapter.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    private fun defaultStatusObserverFile(it: LoadState) {
        LogUtil.d("===mzw===", "it: "+it.toJson())
        // Matches on exact status strings; any other msg leaves the dialog unchanged.
        when (it.msg) {
            "开始上传" ->{
                LogUtil.d("===mzw===", "上传中")
                // A dialog is created only if none is tracked, so a publish tap that already
                // opened one is reused.
                if (load == null) {
                    load = ProgressDialogUtil(this@PushVideoActivity, "正在发送")
                    load?.show()
                }
            }
            "上传成功" ->{
                LogUtil.d("===mzw===", "成功")
                load?.close()
                load = null
            }
            "上传失败" ->{
                ToastUtils.showShortToast(this@PushVideoActivity, it.msg)
                load?.close()
                load = null
            }
        }
    }

    override fun progress(currentLength: Long, contentLength: Long) {
        LogUtil.d("===上传文件进度监听 ==> currentLength:$currentLength , contentLength:$contentLength")
        // Example: 512 of 2048 bytes gives 0.25 × 100, shown as "正在上传 25%".
        val percent = (currentLength.toFloat() / contentLength * 100).toInt()
        load?.setTitleText("正在上传 ${percent}%")
    }

    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {

                }

                2 -> {
                    if (sendClicked) {
                        mViewModel.uploadFileInfo(File(videoPath!!), 2, 2)
                    }
                }
            }
        }
    }

    /**
     * Decides from size and bitrate whether to re-encode the picked video. It compresses in the
     * background when needed and always ends by sending handler message 2, so a deferred publish
     * can proceed.
     */
    fun videoCompress(mLocalMedia: LocalMedia) {
        val startTime = System.currentTimeMillis()
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(mLocalMedia.realPath)

        val inWidth: Int =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        val inHeight: Int =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        mmr.release()
        //判断视频是否需要压缩
        val videoBodySize = mLocalMedia.size
        // Milliseconds to whole seconds, truncated, at least 1.
        val videoDuration = (mLocalMedia.duration / 1000).toInt().coerceAtLeast(1)
        var needCompress = false

        // Compress only if the file is over 2 MiB and averages more than 350 KiB per second.
        // Example: 20 MiB over 30 s is 20971520/30/1024 ≈ 682, so it compresses. 3 MiB over 60 s
        // is about 51, so it does not.
        if (videoBodySize > 1024 * 1024 * 2 && videoBodySize / videoDuration / 1024 > 350) {
            LogUtil.d("===mzw===", "体积太大，需要压缩")
            needCompress = true
        } else {
            LogUtil.d("===mzw===", "不需要压缩")
            videoCompressComplete = true
            mHandler.sendEmptyMessage(2)
        }

        val inputVideoPath = mLocalMedia.realPath

        if (needCompress) {
            videoCompressComplete = false
            // The output goes to the "compress" directory under the picked file's name; an
            // existing file there is deleted before encoding.
            val outputVideoPath = FileUtil.getPublickDiskFileDir(this,"compress")+"/"+mLocalMedia.fileName

            var scale = 1.0f
            // Scales only when both sides exceed 720, dividing by the shorter side over 720.
            // Example: 1920×1080 gives scale 1.5 and output 1280×720, while 1280×720 keeps scale
            // 1.0.
            if (inWidth > 720 && inHeight > 720) {
                scale = if (inWidth > inHeight) {
                    inHeight / 720f
                } else {
                    inWidth / 720f
                }
            }
            val outWidth = (inWidth / scale).toInt()
            val outHeight = (inHeight / scale).toInt()

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val file = File(outputVideoPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    // process() returns after encoding ends, re-encoding at 2,500,000 bit/s and 30
                    // fps to the scaled size.
                    VideoProcessor.processor(this@PushVideoActivity)
                        .input(inputVideoPath)
                        .output(outputVideoPath)
                        .outWidth(outWidth)
                        .outHeight(outHeight)
                        .bitrate(2500000)
                        .frameRate(30)
                        .progressListener(object : VideoProgressListener {
                            override fun onProgress(progress: Float) {
                                LogUtil.d("===mzw===", "压缩进度：$progress")
                                // At full progress only logs and message 1 are sent; the upload
                                // path is switched after process() returns.
                                if (progress >= 1.0) {
                                    LogUtil.d("===mzw===", "压缩完成，用时：${(System.currentTimeMillis() - startTime) / 1000} 秒")
                                    LogUtil.d("===mzw===", "原文件：$inputVideoPath")
                                    LogUtil.d("===mzw===", "压缩文件：$outputVideoPath")
                                    mHandler.sendEmptyMessage(1)
                                }
                            }
                        }).process()
                    // videoPath switches to the compressed file only once process() returns;
                    // until then it points at the picked video.
                    videoPath = outputVideoPath
                    LogUtil.d("===mzw===", "待上传文件：$videoPath")
                    // The flag is set before message 2 is posted, so a publish tap at any point
                    // sees either the deferred path or an immediate upload of the new file.
                    videoCompressComplete = true
                    Thread.sleep(100)
                    LogUtil.d("===mzw===", "wqertyui==========发布===============")
                    mHandler.sendEmptyMessage(2)
                } catch (e: Exception) {
                    // On any failure videoPath keeps the path set at pick time, and message 2 lets
                    // a pending publish upload that file instead.
                    videoCompressComplete = true
                    mHandler.sendEmptyMessage(2)
                    LogUtil.d("===mzw===", "视频压缩异常："+e.message)
                }
            }
        } else {
            videoCompressComplete = true
            mHandler.sendEmptyMessage(2)
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered; UPLOAD_FILE_TIMEOUT
     * closes the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEventListener(event: MainThreadEvent) {
        // Only UPLOAD_FILE_TIMEOUT is handled; it shows a network error and drops the progress
        // dialog so the next upload can open a new one.
        when (event.what) {
            EventBusConfig.UPLOAD_FILE_TIMEOUT -> {
                //网络状态不好
                ToastUtils.showShortToast(this, "网络异常")
                load?.close()
                load = null
            }
        }
    }

}
