/*
 * Wraps the Tencent IM UIKit to set it up, open one-to-one chat screens, and check voice and video
 * calls before placing them. startChat waits behind a loading dialog, held in shared object state,
 * and re-runs itself every 500 ms until the IM login status reports logged in. Once logged in,
 * administrator and KeFuUtils.isKeFu ids open the chat at once, while other ids first pass a
 * server lock check. Chats open through onStartChat, which puts a ChatInfo as JSON into a Bundle.
 * call and callAudio share one path: a send check, a permission check, the call dialog, then a
 * background server check whose result code picks a toast, the recharge screen or the call.
 */
package com.obtarel.michat.utils.txim

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.helper.toast
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.view.activity.MessageChatActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * 腾讯IM工具类
 */
@SuppressLint("StaticFieldLeak")
object TXIMUtil {

    /**
     * Only addFriend writes this, always setting it to true, so addFriend returns true for any
     * non-empty id.
     */
    private var isSuccess = false
    private val bean: ContactItemBean? = null
    /**
     * One loading dialog is shared across startChat retries and tied to the activity held in
     * mLoadingActivity. A call from a different activity replaces it.
     */
    var mLoadingDialog: Dialog? = null
    /**
     * Held weakly so a closed activity is not kept alive. A cleared reference never matches the
     * current activity, so a new dialog is built.
     */
    private var mLoadingActivity: WeakReference<Activity>? = null

    fun initIm(instance: Context, sdkAppId: Int) {
        LogUtil.d("腾讯IM SDK AppId=$sdkAppId")
        // Fresh default face and general configs are set on the UIKit config object before init,
        // which replaces any earlier values in those two fields.
        val configs = TUIKit.getConfigs()
        configs.customFaceConfig = CustomFaceConfig()
        configs.generalConfig = GeneralConfig()
        //初始化IM
        TUIKit.init(instance, sdkAppId, configs)

    }

    /**
     * 添加好友
     */
    private fun addFriend(activity: Activity, id: String, info: ContactItemBean): Boolean {
        // No contact is stored here: for a non-empty id this only opens the chat with type 1 and
        // reports success.
        isSuccess = true
        // An empty id returns false before any screen opens, but isSuccess has already been set to
        // true.
        if (TextUtils.isEmpty(id)) {
            return false
        }
        onStartChat(activity, info, 1)
        return isSuccess
    }

    private fun show(message: String) {
        ToastUtils.showShortToast(MiChatApplication.mContext, message)
    }

    /**
     * 聊天页面
     */
    fun onStartChat(activity: Activity, info: ContactItemBean, type: Int) {
        //聊天信息（用户id，聊天类型，聊天名称）
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = info.id

        // The display name falls back from remark to nickname to id. For example, an empty remark
        // and nickname "Ann" give "Ann", and both empty give the id.
        var chatname = info.id
        if (!TextUtils.isEmpty(info.remark)) {
            chatname = info.remark
        } else if (!TextUtils.isEmpty(info.nickname)) {
            chatname = info.nickname
        }
        chatInfo.chatName = chatname
        // The ChatInfo JSON goes under key "info" with the int type beside it, and the Bundle
        // itself goes under extra "info". The receiving screen must read the Bundle first.
        val s: String = Gson().toJson(chatInfo)
        val bundle = Bundle()
        bundle.putString("info", s)
        // The screen starts from the application context, not the activity parameter, which is why
        // the intent needs FLAG_ACTIVITY_NEW_TASK.
        bundle.putInt("type", type)
        //跳转到聊天界面
        MiChatApplication.mContext.startActivity(
            Intent(MiChatApplication.mContext, MessageChatActivity::class.java).putExtra("info", bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 打开聊天
     * @param id 聊天对象id
     * @param name 聊天对象昵称
     */
    fun startChat(activity: Activity, id: String, name: String?) {
        LogUtil.d("聊天对象id=${id}")
        // Ids accepted by KeFuUtils.isKeFu skip the VerifyHelper.isSend check. For any other id, a
        // failed check returns without any message.
        if (!KeFuUtils.isKeFu(id) && !VerifyHelper.isSend()) {
            return
        }
        // The dialog is created for the activity passed in and reused by later calls from that
        // activity, including the retries below.
        if (mLoadingDialog == null || mLoadingActivity?.get() !== activity) {
            mLoadingDialog = DialogUtil.loadingDialog(activity)
            mLoadingActivity = WeakReference(activity)
        }
        // 1 = 已登录
        val isLoggedIn = if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            LogUtil.d("===mzw===", "登录状态:已登录")
            // On a logged-in pass, this closes the dialog that an earlier not-logged-in pass left
            // showing.
            mLoadingDialog?.dismiss()
            true
        } else {
            LogUtil.d("===mzw===", "登录状态:未登录")
            // A finishing activity ends the retry chain, because no further pass is scheduled
            // after this return.
            if (activity.isFinishing) {
                mLoadingDialog?.dismiss()
                return
            }
            // takeIf stops show from being called again on each 500 ms pass while the dialog is
            // already visible.
            mLoadingDialog?.takeIf { !it.isShowing }?.show()
            // Not logged in yet, so wait 500 ms off the main thread and then call startChat again
            // on the main thread. The loading dialog stays up until a later pass sees loginStatus
            // 1, or the activity finishing, and dismisses it.
            CoroutineScope(Dispatchers.IO).launch {
                Thread.sleep(500)
                withContext(Dispatchers.Main) {
                    startChat(activity, id, name)
                }
            }
            false
        }
        LogUtil.d("===mzw===", "isLoggedIn:$isLoggedIn")
        // false means this pass stops here; the chat is opened by a later rescheduled pass that
        // finds the user logged in.
        if (!isLoggedIn) {
            return
        }
        // Messages are marked read before any branch, so this also happens when a lock later
        // blocks the chat.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(id, null)
        // These ids skip the server lock check and open the chat at once.
        if (id == "administrator" || KeFuUtils.isKeFu(id)) {
            val bean = ContactItemBean()
            bean.id = id
            // An empty or null name falls back to the id, so name!! is only reached when name is
            // non-empty.
            bean.nickname = if (TextUtils.isEmpty(name)) {
                id
            } else {
                name!!
            }
            addFriend(activity, id, bean)
            return
        }

        //判断当前者的锁定情况
        CoroutineScope(Dispatchers.IO).launch {
            val mineService =
                RetrofitFactory.instance.getService(MineService::class.java)
            //获取当前用户的锁定信息
            val lockInfo = try {
                // If userToken is null, !! throws, and the catch below handles that like a network
                // failure: nothing opens and no toast is shown.
                mineService.getLockByUId(MiChatApplication.userToken!!)
            } catch (e: Exception) {
                LogUtil.d("===mzw===", "getLockByUId failed: ${e.message}")
                return@launch
            }
            withContext(Dispatchers.Main) {
                // A null response or null data opens the chat. When data is present, only the id
                // that equals data.userId opens. For example, with userId 42, startChat("42")
                // opens the chat and startChat("7") shows a toast naming 42.
                if (lockInfo?.data == null) {
                    val bean = ContactItemBean()
                    bean.id = id
                    bean.nickname =
                        if (TextUtils.isEmpty(name)) id else name!!
                    addFriend(activity, id, bean)
                } else {
                    if (id == lockInfo?.data?.userId?.toString()) {
                        val bean = ContactItemBean()
                        bean.id = id
                        bean.nickname =
                            if (TextUtils.isEmpty(name)) id else name!!
                        addFriend(activity, id, bean)
                    } else {
                        ToastUtils.showShortToast(activity, "与用户${lockInfo?.data?.userId}锁定中")
                    }
                }
            }
        }

    }

    /**
     * 视频通话前处理
     */
    fun call(toId: String, uAvatar: String?, uName: String?) {
        // This is the same send check as startChat, but without the isKeFu exception.
        if (!VerifyHelper.isSend()) {
            return
        }

        // Missing camera or microphone permission shows a toast, requests both, and returns. The
        // call has to be started again after the user grants them.
        if (!PermissionUtil.isVideoPermission(ActivityUtils.getTopActivity())) {
            LogUtil.d("===mzw===", "视频通话权限不足够:禁止拨号")
            toast(ActivityUtils.getTopActivity(), "请开启咪聊摄像头/麦克风权限")
            PermissionUtil.getCameraAndRecordAudioPermission(ActivityUtils.getTopActivity())
            return
        }
        DialogHelper.createCallDialog(ActivityUtils.getTopActivity(), object : CallDialog.OnCallListener {
            override fun onCallListener() {
                MiChatApplication.sCall.hangup()
            }
        })
        CoroutineScope(Dispatchers.IO).launch {
            val messageRepository = MessageRepository()
            // The result code picks the outcome. 200 places the call unless msg matches the
            // not-enabled text exactly. 600 and 501 show the server msg. A null result falls to
            // the final else.
            val checkResult = messageRepository.checkCanVideo(toId, 3)
            if (checkResult?.code == 200) {
                // This is an exact string match: code 200 with any other wording goes on to place
                // the call.
                if (checkResult.msg == "该用户未打开视频收费") {
                    withContext(Dispatchers.Main){
                        ToastUtils.showShortToast(MiChatApplication.mContext, "该用户未开启视频功能")
                    }
                } else {
                    // mCallType is set before MiChatApplication.call, so it already holds 2 when
                    // the call starts. callAudio sets 1 instead.
                    MiChatApplication.mCallType = 2
                    // When the app is in the background, the dialog is skipped but the call is
                    // still placed.
                    if (AppUtils.isAppForeground()) {
                        withContext(Dispatchers.Main) {
                            DialogHelper.callDialogShow(uAvatar,2)
                        }
                    }
                    MiChatApplication.call(toId, 2)
                }
            } else if (checkResult?.code == 600) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult.msg)
                }
            }else if (checkResult?.code == 501) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult.msg)
                    // The elvis operator gives contains an empty string when msg is null. The
                    // recharge screen opens only when msg contains 余额不足.
                    if ((checkResult.msg ?: "").contains("余额不足")) {
                        ActivityUtils.startActivity(Intent(MiChatApplication.mContext,MineRechargeActivity::class.java))
                    }
                }
            } else {
                // Any other code, or a null result, shows checkResult?.msg, which can be null
                // here.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult?.msg)
                }
            }
        }
    }

    /**
     * 语音通话前处理
     */
    fun callAudio(toId: String, uAvatar: String?, uName: String?) {
        // callAudio follows the same steps as call, with these differences: it checks only the
        // microphone permission, passes 2 to checkCanVideo, matches the voice not-enabled text,
        // and sets call type 1.
        if (!VerifyHelper.isSend()) {
            return
        }
        if (!PermissionUtil.isRecordAudioPermission(ActivityUtils.getTopActivity())) {
            LogUtil.d("===mzw===", "语音通话权限不足够:禁止拨号")
            toast(ActivityUtils.getTopActivity(), "请开启咪聊麦克风权限")
            PermissionUtil.getRecordAudioPermission(ActivityUtils.getTopActivity())
            return
        }
        DialogHelper.createCallDialog(ActivityUtils.getTopActivity(), object : CallDialog.OnCallListener {
            override fun onCallListener() {
                MiChatApplication.sCall.hangup()
            }
        })
        //判断当前是否可以语音
        CoroutineScope(Dispatchers.IO).launch {
            val messageRepository = MessageRepository()
            // The value 2 here, versus 3 in call, is all that separates this server check from the
            // video one.
            val checkResult = messageRepository.checkCanVideo(toId, 2)
            if (checkResult?.code == 200) {
                if (checkResult.msg == "该用户未打开语音收费") {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShortToast(MiChatApplication.mContext, "该用户未开启语音功能")
                    }
                } else {
                    MiChatApplication.mCallType = 1
                    if (AppUtils.isAppForeground()) {
                        withContext(Dispatchers.Main) {
                            DialogHelper.callDialogShow(uAvatar,1)
                        }
                    }
                    MiChatApplication.call(toId, 1)
                }
            } else if (checkResult?.code == 600) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult.msg)
                }
            } else if (checkResult?.code == 501) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult.msg)
                    // As in call, a 501 whose msg contains 余额不足 shows the toast and also opens
                    // MineRechargeActivity.
                    if ((checkResult.msg ?: "").contains("余额不足")) {
                        ActivityUtils.startActivity(Intent(MiChatApplication.mContext,MineRechargeActivity::class.java))
                    }
                }
            } else {
                withContext(Dispatchers.Main){
                    ToastUtils.showShortToast(MiChatApplication.mContext, checkResult?.msg)
                }
            }
        }
    }

}
