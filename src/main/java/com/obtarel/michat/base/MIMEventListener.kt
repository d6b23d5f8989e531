/*
 * Reacts to Tencent IM events for a signed-in user. Each incoming message's custom element is
 * parsed from UTF-8 JSON into a CustomBean. If the message is recent enough, its type picks a
 * reaction: hanging up a flagged call, posting lock-state events on EventBus, showing or
 * dismissing lock dialogs, or updating the cached user. A forced logout clears the session fields
 * in MiChatApplication's companion, stops the floating services and call module, and restarts at
 * LoginActivity.
 */
package com.obtarel.michat.base

import android.annotation.SuppressLint
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.obtarel.framework.getTopActivity
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.MiChatApplication.Companion.appLock
import com.obtarel.michat.base.MiChatApplication.Companion.buiderAPi
import com.obtarel.michat.base.MiChatApplication.Companion.freeFlag
import com.obtarel.michat.base.MiChatApplication.Companion.isWaterMask
import com.obtarel.michat.base.MiChatApplication.Companion.mContext
import com.obtarel.michat.base.MiChatApplication.Companion.stopTimeCount
import com.obtarel.michat.base.MiChatApplication.Companion.userId
import com.obtarel.michat.base.MiChatApplication.Companion.userInfo
import com.obtarel.michat.base.MiChatApplication.Companion.userSig
import com.obtarel.michat.base.MiChatApplication.Companion.userToken
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.MessageType
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.txim.MessageNotification
import com.obtarel.michat.view.activity.LoginActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MIMEventListener(private val application: MiChatApplication) : IMEventListener() {


    @SuppressLint("SuspiciousIndentation", "UnsafeOptInUsageError")
    override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
        super.onNewMessage(v2TIMMessage)
        val gson = Gson()
        LogUtil.d("收到消息")
        // The message is skipped entirely unless the user id or the token is set; having either
        // one is enough.
        if ( MiChatApplication.userId!=null||MiChatApplication.userToken!=null) { // 已经登录
            var diyMessage : CustomBean? = null
            val v2TIMCustomElem = v2TIMMessage?.customElem
            val data = v2TIMCustomElem?.data
            // diyMessage stays null when there is no custom element or data, and when Gson fails,
            // because any Throwable is caught.
            if (v2TIMMessage != null && v2TIMCustomElem != null&&data!=null) {
                val json = String(data, charset("UTF-8"))
                diyMessage = try {
                    GsonUtils.getGson().fromJson<CustomBean>(json, object : TypeToken<CustomBean>() {}.type)
                } catch (e: Throwable) {
                    null
                }
            }
            LogUtil.d("===dev===", diyMessage)
            // A missing message falls back to timestamp 0. Only the type handling below is gated
            // on this difference being under 180, as DateUtils measures it with the 4 passed here.
            // The notification and forwarding steps further down run either way.
            var timeCut = DateUtils.timeDifference(DateUtils.transToString(v2TIMMessage?.timestamp ?: 0L),
                DateUtils.getCurrentDateTime2(), 4)
            if (timeCut < 180) {
                val isSystemSend = "systemSend" == (diyMessage?.businessID)
                // Only a system-sent SCREEN_VIOLATION message takes this path. It tells EventBus
                // subscribers and local receivers of action "111" before the call is ended.
                if (isSystemSend && diyMessage?.type== MessageType.SCREEN_VIOLATION){
                    LogUtil.d("===dev===", "画面疑似违规，通话被系统挂断啦～${diyMessage?.actionType}")
                    EventBus.getDefault().post(MainThreadEvent(111, application.getString(R.string.yellow_toast)))
                    val intent = Intent("111")
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

                    // The server hangup runs on its own IO coroutine, and only a successful result
                    // resets isWaterMask and freeFlag. MiChatApplication.hangup(true) below runs
                    // at once without waiting for it.
                    if (diyMessage?.actionType== 111){
                        CoroutineScope(Dispatchers.IO).launch {
                            val resultHangup = MessageRepository().hangup(1,buiderAPi)
                            if (resultHangup.isSuccess) {
                                MiChatApplication.isWaterMask = false
                                MiChatApplication.freeFlag = 0L
                            }
                        }
                    }
                    MiChatApplication.hangup(true)
                }else
                if(diyMessage?.type != EventBusConfig.LOCK_QIANG_ZHI && diyMessage?.type != EventBusConfig.LOCK_YAO_QING ){
                    if (diyMessage?.type== EventBusConfig.LOCK_JIE_SHU){
                        // 锁定结束
                        LogUtil.d("===dev===", "评分ll: ${DateUtils.transToString(v2TIMMessage!!.timestamp * 1000)}")
                        LogUtil.d("===dev===", "评分ll: ${timeCut}")
                        EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_JIE_SHU, "锁定结束"))
                        // 显示星级over
                        var aty = getTopActivity()
                        // The lock-end event above is posted even when no rating dialog can be
                        // shown. The dialog needs both a top activity and a foreground app.
                        if (aty!=null&&AppUtils.isAppForeground()){
                            LogUtil.d("===dev===", "评分===0=== ")
                            DialogHelper.createXingJiPingJiaDialog(aty,diyMessage.resid,diyMessage.thumUrl,diyMessage.POIname)
                        }
                    }else if (diyMessage?.type== EventBusConfig.LOCK_CHAO_SHI){
                        // 未应答
                        if (getTopActivity()!=null){
                            // The timeout, reject and accept events are posted only when a top
                            // activity exists. On timeout, the invite dialog is also dismissed,
                            // but only in the foreground.
                            EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_CHAO_SHI, "未应答"))
                            if (AppUtils.isAppForeground()){
                                DialogHelper.createLockYaoQingDialogDismiss()
                            }
                        }
                    }else if (diyMessage?.type== EventBusConfig.LOCK_JU_JUE){
                        // 拒绝锁定
                        if (getTopActivity()!=null){
                            EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_JU_JUE, "拒绝锁定"))
                        }
                    }else if (diyMessage?.type== EventBusConfig.LOCK_JIE_SHOU){
                        // 锁定成功
                        if (getTopActivity()!=null){
                            EventBus.getDefault().post(MainThreadEvent(EventBusConfig.LOCK_JIE_SHOU, "锁定成功"))
                        }
                    }else if (diyMessage?.type== EventBusConfig.LOCK_TONG_ZHI){
                        // 刷新我的消息列表
                        application. sendBroadcast( Intent("refreshing_the_message_list"))
                    }else if (diyMessage?.type== 101){

                        // isAuth is set only when the text contains both checked phrases. It is
                        // changed in place on the cached userInfo object.
                        if (diyMessage.messageObj.contains("自拍认证审核结果") && diyMessage.messageObj.contains("自拍认证已通过")){
                            var  us = MiChatApplication.userInfo?.data?.user
                            us?.isAuth = 1
                        }
                    }else if ("systemSend" == (diyMessage?.businessID)&&diyMessage?.type==  EventBusConfig.SYSTEM_ACTION_TYPE_USER_ONLINE ){
                        // obj1 carries the top activity's class name and userId the sender's
                        // resid, so subscribers can tell which screen is showing.
                        var mainThreadEvent = MainThreadEvent(EventBusConfig.SYSTEM_ACTION_TYPE_USER_ONLINE, diyMessage?.messageObj)
                        var topActivity  = getTopActivity()
                        var clsName  = topActivity ?.javaClass?.toString()
                        mainThreadEvent?.obj1=clsName
                        mainThreadEvent.userId  = diyMessage?.resid
                        EventBus.getDefault().post(mainThreadEvent)
                        MiChatApplication.warningTone = 0
                        // This early return skips the background notification and the
                        // onCustomMessage hand-off for online notices.
                        return
                    }
                }else{
                    // 锁定邀请
                    DialogHelper.createLockYaoQingDialogDismiss()
                    var aty = getTopActivity()
                    if (aty!=null&&AppUtils.isAppForeground()) {
                        // LockData is filled by position from the invite's sender id, name,
                        // avatar, lock type, duration and profitChatbi (0 when absent). The other
                        // fields are null.
                        var data = LockData(
                            diyMessage?.resid?.toInt()!!,
                            null,
                            diyMessage!!.userName,
                            diyMessage.userAvatar,
                            null,
                            null,
                            null,
                            diyMessage.lockType,
                            null,
                            diyMessage.lockDuration,
                            null,
                            diyMessage?.profitChatbi ?: 0,
                            null,
                            null,
                            null
                        )
                        DialogHelper.createLockYaoQingDialog(aty,data)
                    }
                }
            }
            // This step sits outside the age check, so a parsed message of any age raises a
            // notification while the app is in the background.
            if (diyMessage!=null){
                LogUtil.e(diyMessage.toString())
                //如果在后台
                if (! AppUtils.isAppForeground()){
                    MessageNotification.getInstance().notify(v2TIMMessage)
                }
            }



            // Every message except businessID "1" is handed off on an IO coroutine. A null
            // diyMessage passes too, since null differs from "1".
            if ("1" != diyMessage?.businessID) {
                launchOnIO {
                    onCustomMessage(diyMessage)
                }
            }
        }
    }

    private suspend fun onCustomMessage(diyMessage: CustomBean?) {

    }

    override fun onForceOffline() {
        super.onForceOffline()
        ToastUtils.showShortToast(
            application,
            "您的账号于另一手机上登录，强制下线")

        userSig = null
        // This hangup, made only while isWaterMask is true, runs concurrently with the clearing
        // below, which does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            if (isWaterMask  ==true) {
                val resultHangup = MessageRepository().hangup(0,buiderAPi)
                if (resultHangup.isSuccess) {
                    isWaterMask = false
                    freeFlag = 0L
                }
            }

        }

        // With userId and userToken nulled, onNewMessage ignores any later messages.
        userId = null
        userSig = null
        userToken = null
        userInfo = null
        appLock = false
        MMKVUtil.clean()
        // 停止悬浮服务
        VoiceFloatingService.stopSelf()
        application.stopService(Intent(mContext, FloatingVideoService::class.java))
        stopTimeCount()
        MiChatApplication.sCall.logout(object : ITRTCAVCall.ActionCallBack {
            override fun onError(code: Int, msg: String?) {
            }

            override fun onSuccess() {
            }
        })
        MiChatApplication.sCall.logout(object : ITRTCAVCall.ActionCallBack {
            override fun onError(code: Int, msg: String?) {
            }

            override fun onSuccess() {
            }
        })
        LogUtil.d("===dev===","未登录 - 002")
        // The application is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start one.
        // CLEAR_TASK drops the existing back stack, so the user cannot go back.
        application.startActivity(Intent(application, LoginActivity::class.java).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

}
