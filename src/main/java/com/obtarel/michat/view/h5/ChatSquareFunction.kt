/*
 * Exposes methods to page script in a WebView, which calls them with loosely typed arguments that
 * each method converts to a string. Calls that touch dialogs or screens are posted to the
 * activity's UI thread, because bridge methods run on a WebView background thread. Other calls
 * start activities, open image or video pickers whose results return to the activity by request
 * code, or start and stop one shared AudioRecorderUtils instance. The recorder's listener is set
 * once in init and used for every recording this object starts.
 */
package com.obtarel.michat.view.h5

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.donkingliang.imageselector.utils.ImageSelector
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.GreetDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.User
import com.obtarel.michat.utils.AudioRecorderUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.TXIMMessageUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.MessageChatActivity
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatSquareFunction(
    private val activity: Activity,
    private val listener: AudioRecorderUtils.OnAudioStatusUpdateListener? = null
) {

    private val audioUtils = AudioRecorderUtils()

    /**
     * Listener handed to the recorder: the caller's when one is given, otherwise a default that
     * only logs the sound level and duration.
     */
    private var mListener: AudioRecorderUtils.OnAudioStatusUpdateListener? = null

    init {
        if (listener == null) {
            mListener = object : AudioRecorderUtils.OnAudioStatusUpdateListener {
                override fun onUpdate(db: Double, time: Long) {
                    //录音中....db为声音分贝，time为录音时长
                    LogUtil.e("分贝 -》 $db , 时间 -> $time")
                }

                override fun onStop(filePath: String?) {
                    LogUtil.e("录音地址 -》 $filePath")
                }
            }
        } else {
            mListener = listener
        }
        audioUtils.setOnAudioStatusUpdateListener(mListener)
    }

    @JavascriptInterface
    fun sayHello(idString: Any) {
        val idList = ArrayList<String>()
        //获取idStr 的第一个元素
        val strArray = idString.toString().split(",")
        // Parses a bracketed list such as [a,b,c]. Splitting on commas gives "[a", "b", "c]". The
        // loop adds the middle "b", then the outer pieces with brackets stripped add "a" and "c",
        // giving the order b, a, c.
        val fistElement = strArray[0].split("[")
        val lastElement = strArray[strArray.size - 1].split("]")
        for (i in 1 until strArray.size - 1) {
            idList.add(strArray[i])
        }
        // A single id such as [a] yields one piece "[a]", so both brackets are stripped from that
        // piece. The input must start with "[" for the index 1 lookups to exist.
        if (strArray.size == 1) {
            idList.add(fistElement[1].split("]")[0])
        } else {
            idList.add(fistElement[1])
            idList.add(lastElement[0])
        }
        // Dialog creation is posted to the UI thread because script calls arrive on a WebView
        // background thread.
        activity.runOnUiThread {
        val dialog = DialogHelper.createGreetDialog(
            activity,
            object : GreetDialog.GreetListener {
                override fun onClickListener(message: String) {
                    //发送消息
                    TXIMMessageUtil.sendTextMessage(
                        MiChatApplication.mContext,
                        message,
                        idList
                    )
                }
            })
        dialog.show()
        }
    }


    @JavascriptInterface
    fun goLogin(any: Any) {
        LogUtil.d("===mzw===", "未登录 - 007")
        // Clears the current task so the login screen starts a fresh stack.
        activity.startActivity(
            Intent(
                activity,
                LoginActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    @JavascriptInterface
    fun privateChat(userInfo: Any) {
        LogUtil.e("js 调用了 Android --》 privateChat()")
        // Expects a JSON object string matching User. Only its id and username are used to open
        // the chat, which is started on the UI thread.
        val user = Gson().fromJson(userInfo.toString(), User::class.java)
        activity.runOnUiThread { TXIMUtil.startChat(activity, user.id.toString(), user.username) }
    }

    @JavascriptInterface
    fun goPage(path: Any) {

    }

    @JavascriptInterface
    fun goBack(any: Any) {
        activity.finish()
    }


    @JavascriptInterface
    fun uploadFile(type: Any) {
        LogUtil.e("type ->$type")
        // Type "1" opens a multi-select image picker with camera and up to three images. Type "2"
        // opens a single-video gallery. Results come back to the activity's onActivityResult with
        // request codes 96 and 97. Any other value does nothing.
        if (type.toString() == "1") {
            //图片
            ImageSelector.builder()
                .useCamera(true) // 是否显示拍照按钮
                .setSingle(false) //设置是否单选
                .setMaxSelectCount(3) // 图片的最大选择数
                .canPreview(true) //是否可以预览图片
                .start(activity, 96)
        } else if (type.toString() == "2") {
            //视频
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewVideo(true)// 是否可预览视频
                .filterMaxFileSize(5 * 8 * 1024L)// 视频最大选择大小
                .forResult(97)//结果回调onActivityResult code
        }
    }

    @JavascriptInterface
    fun record(type: Any) {
        when (type.toString()) {
            "1" -> {
                // 开始录制
                LogUtil.e("开始录制")
                // Start and stop are both posted to the main dispatcher and share audioUtils, so a
                // stop ("4") acts on the recording begun by an earlier "1".
                CoroutineScope(Dispatchers.Main).launch {
                    audioUtils.startRecord()
                }
            }
            "2" -> {
                // 试听
            }
            "3" -> {
                // 重新录制
            }
            "4" -> {
                // 停止录制
                LogUtil.e("停止录制")
                CoroutineScope(Dispatchers.Main).launch {
                    audioUtils.stopRecord()
                }
            }
        }
    }


}
