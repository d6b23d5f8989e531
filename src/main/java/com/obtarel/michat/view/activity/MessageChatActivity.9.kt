package com.obtarel.michat.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import com.obtarel.framework.ext.asVideoFile
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.CustomMessageHelper
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomSystemBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.model.data.bean.message.StoreInfo
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.FileSizeUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.google.gson.reflect.TypeToken
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.utils.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream

@AndroidEntryPoint
class MessageChatActivity :
    BaseActivity<ActivityMessageChatBinding, MessageTextViewModel>(R.layout.activity_message_chat),
    MessageRepository.ProgressCallBack, IOnCustomMessageDrawListener {

    /**
     * Used by the size-limit toast, so it must be initialised before a video result arrives.
     */
    private lateinit var mContext: Context
    var mChatInfo: ChatInfo? = null
    var imagesBeanList: MutableList<ImagesBean>? = null
    var filePath: String? = null
    private var info: String? = null

    private lateinit var mapInfo: StoreInfo// 地图信息

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; cancelled pickers and empty results are ignored.
        if (resultCode == -1 && data != null) {
            when (requestCode) {
                98 -> {
                    //图片
                    val info = data.getStringExtra("picture_info")
                    // Replaced on every image result, so it holds only the latest batch, with
                    // compressed paths and sizes.
                    imagesBeanList = ArrayList()
                    val bean: List<ImagesBean> = mGson.fromJson(info, object : TypeToken<List<ImagesBean>>() {}.type)
                    LogUtil.e(bean.toString())
                    for (images in bean) {
                        // Each picked image must carry a non-null path, or this throws.
                        val bitmap: Bitmap = ImageUtil.getBitmapFormPathTwo(images.path!!)
                        // Compressed copies are named after the original file name inside the
                        // "compress" directory.
                        val newPath = FileUtil.getPublickDiskFileDir(this, "compress") + "/" + images.name
                        val file: File = ImageUtil.storeBitmap(File(newPath), bitmap)
                        with(images) {
                            images.path = newPath
                            images.size = getFileSize(file)
                            imagesBeanList?.add(images)
                            mViewModel.uploadFileInfo(file, 1, 1, 1)
                        }
                    }
                }
                99 -> {
                    //地图
                    val mapLogToString = data.getStringExtra("mapInfo").toString()
                    mapInfo = mGson.fromJson(mapLogToString, StoreInfo::class.java)
                    LogUtil.e(mapInfo.toString())
                    // fileUrl must be non-null; the location upload passes 3 where images pass 1.
                    mViewModel.uploadFileInfo(File(mapInfo.fileUrl!!), 3, 1, 1)
                    MiChatApplication.mLocationClient?.stopLocation()
                }
                100 -> {
                    //视频
                    val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    for (localMedia in list) {
                        LogUtil.e(localMedia.path)
                        // Set before the null check, so after the loop this holds the last picked
                        // video's real path, even one that was skipped.
                        this.filePath = localMedia.realPath
                        val uri = Uri.parse(localMedia.path)
                        val file = uri.asVideoFile(this)
                        // Media that cannot be turned into a file is skipped without a message.
                        if (file == null) {
                            continue
                        }
                        // size in MB
                        val fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3)
                        LogUtil.e("===mzw===", "文件大小" + fileOrFilesSize)
                        if (fileOrFilesSize > 40.0) {
                            ToastUtils.showShortToast(mContext, "文件不可大于40MB")
                            // Returns from the whole handler, so videos after an oversized one are
                            // never compressed, while earlier ones in the list already were.
                            return
                        }
                        videoCompress(localMedia)
                    }
                }
            }
        }
    }


    /**
     * 获取指定文件大小
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        try {
            if (file.exists()) {
                FileInputStream(file).use { fis ->
                    size = fis.available().toLong()
                }
            } else {
                // A missing file is created empty as a side effect and reported as size 0.
                file.createNewFile()
                Log.e("===mzw===", "获取文件大小不存在!")
            }
        } catch (e: Exception) {
            Log.e("===mzw===", e.message!!)
        }
        return size
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground closes any call dialog and stops voice playback.
        DialogHelper.dismissCallDialog()
        AudioPlayerInstance.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.chatLayout.exitChat()
        DialogHelper.dismissCallDialog()
    }

    private fun initCustomMessage() {
        mBinding.chatLayout.messageLayout.setOnCustomMessageDrawListener(this@MessageChatActivity)
    }

    override fun onDraw(parent: ICustomMessageViewGroup?, info: MessageInfo?) {
        //判断消息类型，自定义消息的类型是2
        val isCustom = info?.timMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
        // Non-custom elements are left for the default drawing.
        if (!isCustom) return
        // isCustom being true implies info and its timMessage are non-null.
        val customElem: V2TIMCustomElem = info!!.timMessage.customElem
        var view: View? = null
        //所有自定义消息都在此处绘制
        val bean: CustomBean? = try {
            mGson.fromJson(String(customElem.data), CustomBean::class.java)
        } catch (e: Exception) {
            LogUtil.e("json -> " + customElem.data + " -- " + e.message)
            null
        }
        if (bean == null) {
            LogUtil.e("no custom data -> " + String(customElem.data))
            return
        }
        // Version 4 messages are keyed by "app:*" business IDs; any other version is handled only
        // when its businessID is "systemSend".
        if (bean.version == 4) {
            when (bean.businessID) {
                "app:location" -> {
                    // Re-serialising the parsed CustomBean means the specific bean receives only
                    // the fields CustomBean itself declared; anything else in the raw JSON is
                    // already dropped here.
                    val locationBean = mGson.fromJson(mGson.toJson(bean), CustomLocationBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customLocation(this, locationBean, info)
                    }
                }
                "app:image" -> {
                    val imageBean = mGson.fromJson(mGson.toJson(bean), CustomImageBean::class.java)
                    // The paid-picture view is used only for images from another user with a price
                    // that is neither empty nor "0"; the sender's own images and free images use
                    // the plain view.
                    if (info.fromUser != MiChatApplication.userId.toString()
                        && bean.imgPrice.isNotEmpty() && bean.imgPrice != "0"
                    ) {
                        //付费图片
                        if (mChatInfo?.id != null) {
                            view = CustomMessageHelper.customPicturePrice(this, imageBean, info)
                        }
                    } else {
                        if (mChatInfo?.id != null) {
                            view = CustomMessageHelper.customPicture(this, imageBean, info)
                        }
                    }
                }
                "app:voice" -> {
                    val voiceBean = mGson.fromJson(mGson.toJson(bean), CustomVoiceBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customVoice(this, voiceBean, info)
                    }
                }
                "app:file" -> {
                    val fileBean = mGson.fromJson(mGson.toJson(bean), CustomFileBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customFile(this, fileBean, info)
                    }
                }
                "app:gift" -> {
                    val giftBean = mGson.fromJson(mGson.toJson(bean), CustomGiftBean::class.java)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customGift(this, giftBean, info)
                    }
                }
                "app:text" -> {
                    val textBean = mGson.fromJson(mGson.toJson(bean), CustomTextBean::class.java)
                    // Received text passes through BannedWordUtils before it is rendered.
                    textBean.content = BannedWordUtils.isInspectReceiver(textBean.content)
                    if (mChatInfo?.id != null) {
                        view = CustomMessageHelper.customText(this, textBean, info)
                    }
                }
                else -> {
                    //其它消息
                    val content = getString(R.string.low_version_no_show_msg)
                    // An unknown version 4 business ID shows the low-version notice instead of the
                    // content.
                    view = CustomMessageHelper.customSystem(this, content, info)
                }
            }
            // For version 4 the view is passed on even when null, which happens when mChatInfo has
            // no id.
            parent?.addMessageContentView(view)
        } else {
            if (bean.businessID == "systemSend") {
                //系统消息
                val systemData = mGson.fromJson(mGson.toJson(bean), CustomSystemBean::class.java)
                // Unlisted type values draw nothing.
                when (bean.type) {
                    4 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "取关了你",
                            info
                        )
                    }
                    11 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "关注了你",
                            info
                        )
                    }
                    111 -> {
                        val messageObj = systemData?.messageObj
                        // A null or empty messageObj falls back to the default notice text.
                        val content = if (messageObj != null && messageObj.isNotEmpty()) messageObj
                        else "鉴黄通知：您好咪友，系统检测当前视频画面疑似违规啦，已被系统自动挂断了。呜呜～咪聊提倡绿色聊天哦～。"
                        view = CustomMessageHelper.customSystem(this, content, info)
                    }
                    202201 -> {
                        view = CustomMessageHelper.customSystemImage(this, systemData, info)
                    }
                    21 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "将你拉进黑名单",
                            info
                        )
                    }
                    22 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户ID：" + systemData.resid + "将你移除黑名单",
                            info
                        )
                    }
                    101 -> {
                        view = CustomMessageHelper.customSystem(
                            this,
                            "用户通知：" + getCenText(systemData.messageObj, "content=", ","),
                            info
                        )
                    }
                    102 -> {
                        view = CustomMessageHelper.customSystem(this, systemData.messageObj, info)
                    }
                    700, 701, 702, 703, 704, 705, 710 -> {
                        // A null messageObj is shown as an empty string.
                        view = CustomMessageHelper.customSystem(this, systemData?.messageObj ?: "", info)
                    }
                }
            }
            // Outside version 4 a view is added only when a known system type produced one.
            view?.let { parent?.addMessageContentView(it) }
        }
    }

}
