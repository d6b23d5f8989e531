/*
 * Bridges a web page to native Android screens: methods marked JavascriptInterface can be called
 * from script in a WebView that has this object registered. uploadFile opens an image or video
 * picker on the hosting activity. goService fetches support-contact details in the background,
 * then opens a chat on the UI thread. The only state is the activity and one MessageRepository
 * created per instance.
 */
package com.obtarel.michat.view.h5

import android.app.Activity
import android.webkit.JavascriptInterface
import com.donkingliang.imageselector.utils.ImageSelector
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragmentFunction constructor(private val activity: Activity) {

    private val messageRepository = MessageRepository()

    @JavascriptInterface
    fun uploadFile(type: Any) {
        LogUtil.e("type ->" + type)
        // The argument is compared through toString, so "1" picks images (up to three, camera
        // allowed) and "2" picks a single video; any other value opens nothing.
        if (type.toString() == "1") {//图片
            ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false) //设置是否单选
                .setMaxSelectCount(3) // 图片的最大选择数量
                .canPreview(true) //是否可以预览图片
                .start(activity, 0x60)
        } else if (type.toString() == "2") {
           PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewVideo(true)// 是否可预览视频 true or false
                .filterMaxFileSize(40960L)// 视频最大选择大小
                .forResult(0x61)
        }
    }

    @JavascriptInterface
    fun goBack(a: Any) {

    }

    @JavascriptInterface
    fun goService(a: Any) {
        // Bridge calls arrive off the main thread, so the network call runs on the IO dispatcher
        // and each UI action is posted back with runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            val bean = messageRepository.getKefuInfo()
            // A null response or any code other than 200 shows a short toast instead of opening
            // the chat.
            if (bean != null && 200 == bean.code) {
                activity.runOnUiThread { TXIMUtil.startChat(activity, bean.data.id.toString(), bean.data.username) }
            } else {
                activity.runOnUiThread { ToastUtils.showShortToast(activity, "没有获取到客服信息") }
            }
        }
    }

    @JavascriptInterface
    fun goPage(path: Any) {

    }
}
