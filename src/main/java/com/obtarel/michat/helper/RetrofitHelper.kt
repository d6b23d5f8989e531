/*
 * Top-level helpers shared across the app: unwrapping server responses, showing toasts, starting
 * activities, running ViewModel coroutines with central error handling, reading a device id,
 * finding bracketed emoji codes, and sending pay and login requests through the WeChat API object
 * held by MiChatApplication. The main path is ViewModel.launch. A request block runs in
 * viewModelScope, and dataConvert turns a non-zero errorCode into a thrown Exception. The catch
 * block then sorts that exception into a network notice or a call to onError.
 */
package com.obtarel.michat.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.style.ImageSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.BaseResp
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.mine.WxPayBean
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.UUID
import java.util.regex.Pattern

fun defaultStatus(it: LoadState?, loadingDialog: Dialog) {
}


/**
 * 返回message以及返回错误判断
 */
fun <T : Any> BaseResp<T>.dataConvert(): T {
    // Any non-zero errorCode is treated as a failure, so callers inside launch receive errorMsg as
    // a thrown Exception; only 0 returns data.
    if (errorCode != 0) {
        throw  Exception(errorMsg)
    }
    return data
}


fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Inflates a custom layout with no parent, fills its noticeText view and centres the toast;
 * toastCustom2 differs only in the layout it inflates.
 */
fun Context.toastCustom(msg: String) {
    val toast = Toast(this)
    val inflater = LayoutInflater.from(this)
    val contentView: View = inflater.inflate(
        R.layout.layout_toast_custom, null
    )
    toast.view = contentView
    contentView.findViewById<TextView>(R.id.noticeText).text = msg
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

fun Context.toastCustom2(msg: String) {
    val toast = Toast(this)
    val inflater = LayoutInflater.from(this)
    val contentView: View = inflater.inflate(
        R.layout.layout_toast_custom2, null
    )
    toast.view = contentView
    contentView.findViewById<TextView>(R.id.noticeText).text = msg
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}


fun Activity.openActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

/** The same two calls in their (context, ...) form. */
@JvmName("toastTo") fun toast(context: Context, msg: String) = context.toast(msg)
@JvmName("openActivityFrom") fun openActivity(activity: Activity, cls: Class<*>) = activity.openActivity(cls)

/**
 * ViewModel
 * 启动协程
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = { },
    onComplete: () -> Unit = { },
) {
    // The handler gets throwables the try block lets through, such as ones that are not an
    // Exception or anything thrown from the catch or finally code.
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
        try {
            block()
        } catch (e: Exception) {
            // Cancellation also arrives here as an Exception; if the job was cancelled this
            // rethrows, so a cancelled job skips the notices and onError below.
            ensureActive()
            LogUtil.d("===mzw===","message1 : "+e.message)
            LogUtil.d("===mzw===","message2 : "+e)
            val asString = Log.getStackTraceString(e)
            LogUtil.d("===mzw===","message2 : "+asString)

            // The exception is matched by its toString text, so a wrapping exception whose text
            // contains one of these names takes the same route; none of these network branches
            // call onError.
            if(e.toString().indexOf("UnknownHostException")>-1|| e.toString().indexOf("ConnectException")>-1||e.toString().indexOf("No address associated with hostname")>-1){

                val timeDifference = DataStoreHelper.getLongValue("timeDifference")

                //防止弹出多个弹窗
                if ((System.currentTimeMillis() - timeDifference) > 1000) {
                    DataStoreHelper.setLongValue(System.currentTimeMillis(), "timeDifference")

                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(MainThreadEvent(EventBusConfig.UPLOAD_FILE_TIMEOUT))
                        ToastUtils.showShortToast(MiChatApplication.mContext, "网络异常")
                        LogUtil.d("===mzw===", "网络异常");
                    }
                }
            }else if(e.toString().indexOf("HTTP 400 Bad Request")>-1){
                EventBus.getDefault().post(MainThreadEvent(EventBusConfig.UPLOAD_FILE_TIMEOUT))
                ToastUtils.showShortToast(MiChatApplication.mContext, "网络异常")

            }else if(e.toString().indexOf("TimeoutException")>-1){
                EventBus.getDefault().post(MainThreadEvent(EventBusConfig.UPLOAD_FILE_TIMEOUT))
            }else{
                // Only exceptions matching none of the texts above are logged and passed to
                // onError.
                Timber.e(e)
                LogUtil.e(e.message)
                onError(e)
            }
        } finally {
            // Runs after success and after every caught Exception, including the network branches.
            onComplete()
        }
    }
}

/** launch 的其他写法：launch { }，以及 request/onRequest/tryBlock/block = 与 error/onRequestError/catchBlock = */
fun ViewModel.launch(
    request: (suspend CoroutineScope.() -> Unit)? = null, error: ((Throwable) -> Unit)? = null, onComplete: () -> Unit = { },
    onRequest: (suspend CoroutineScope.() -> Unit)? = null, onRequestError: ((Throwable) -> Unit)? = null,
    tryBlock: (suspend CoroutineScope.() -> Unit)? = null, catchBlock: ((Throwable) -> Unit)? = null,
    block: (suspend CoroutineScope.() -> Unit)? = null,
) = launch(request ?: onRequest ?: tryBlock ?: block!!, onError = error ?: onRequestError ?: catchBlock ?: {}, onComplete = onComplete)

/**
 * Uses the Android ID when present; otherwise every call returns a new random UUID, so the
 * fallback value is not stable between calls.
 */
fun getDeviceId():String{
    var androidID = DeviceUtils.getAndroidID()

    if (!androidID.isNullOrEmpty()) {
        return androidID
    } else {
        return UUID.randomUUID().toString()
    }
}


fun String.replaceFace(faceMapper: (String, Int, Int) -> Unit) {
    // The non-greedy pattern stops at the first closing bracket: for "a[smile]b[ok]", faceMapper
    // gets ("[smile]", 1, 8) and then ("[ok]", 9, 13), with each end index exclusive.
    val matcher = Pattern.compile("\\[(.*?)\\]").matcher(this)
    while (matcher.find()) {
        val expressionStr: String = this.substring(matcher.start(), matcher.end())
        val startIndex: Int = matcher.start()
        val endIndex: Int = matcher.end()
        faceMapper(expressionStr, startIndex, endIndex)
    }
}


fun createImageSpan(emojiString: String?, context: Context): ImageSpan {
    val emojiBitmap = FaceManager.getEmoji(emojiString)
    return ImageSpan(context,  emojiBitmap)
}


fun getSuffix(path: String): String {
    // The last piece after splitting on dots is the suffix: "a/b.tar.gz" gives "gz", and a path
    // with no dot comes back whole.
    val fileArrays: List<String> = path.split(".")
    return fileArrays[fileArrays.size - 1]
}

/** The same in the receiver form (`path.getSuffix()`) that callers use. */
@JvmName("suffixOf") fun String.getSuffix(): String = getSuffix(this)



fun weChatPay(bean: WxPayBean){

    // Each field of the pay data is copied unchanged into the request, which the shared API object
    // then sends.
    val req = PayReq()
    req.appId = bean.data.appid
    req.partnerId = bean.data.partnerid
    req.prepayId = bean.data.prepayid
    req.packageValue = bean.data.`package`
    req.nonceStr = bean.data.noncestr
    req.timeStamp = bean.data.timestamp
    req.sign = bean.data.sign

    MiChatApplication.mWxApi.sendReq(req)
}


fun toWxLogin(activity:AppCompatActivity){
    // This is set before the install check, so it applies even when the method returns early; the
    // safe call skips it when no location option exists.
    MiChatApplication.mLocationOption?.setOnceLocation(true)



    if (!MiChatApplication.mWxApi.isWXAppInstalled) {
        //提醒用户没有安装微信
        ToastUtils.showShortToast(activity, "您还未安装微信客户端")
        return
    }
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = "get_open_id"
    MiChatApplication.mWxApi.sendReq(req)
}
