/*
 * Shows the incoming-call dialog with accept and reject buttons while
 * MiChatApplication.isInviteding is set. It fills in the avatar, name and a voice or video hint
 * from friendInfo. It wires the two buttons, may start the ringtone, and stores the dialog in
 * mAlertDialog so the button handlers can dismiss it. isDataReturn is set to true whether or not
 * the dialog is shown.
 */
package com.obtarel.michat.base

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.framework.topActivity
import com.obtarel.michat.R
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.SoundPoolUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import org.greenrobot.eventbus.EventBus

/*********************************************************************************************
 * 来电时弹出接听/拒绝的dialog
 **********************************************************************************************/

fun MiChatApplication.showCallDialog(
    mmContext: Context?,
    isVoice: Boolean,
    isBell: Boolean
) {
    if (MiChatApplication.isInviteding) {
        val inflater = LayoutInflater.from(mmContext)
        val voiceStatusView: View = inflater.inflate(R.layout.dialog_voice_status, null)
        val avatar: ImageView? = voiceStatusView.findViewById(R.id.avatar)
        val tvName: TextView? = voiceStatusView.findViewById(R.id.name)
        val tvStatus: TextView? = voiceStatusView.findViewById(R.id.call_hint)
        val btnCall: ImageView? = voiceStatusView.findViewById(R.id.dialog_chat_call)
        val btnUncall: ImageView? = voiceStatusView.findViewById(R.id.dialog_chat_uncall)
        // The avatar loads only when the context, friendInfo data and avatar URL are all non-null.
        // The URL is formatted by Constants.litiimgAvatarUrlFormat and cut to a circle.
        if (mmContext != null) {
            MiChatApplication.friendInfo?.data?.let {
                it.avatar?.let { imageUrl ->
                    Glide.with(mmContext)
                        .load(Constants.litiimgAvatarUrlFormat(imageUrl))
                        .transform(GlideCircleTransform())
                        .into(avatar!!)
                }
            }
        }
        tvName?.text = MiChatApplication.friendInfo?.data?.username
        // A null context leaves the hint text empty.
        tvStatus?.text = mmContext?.getString( if (isVoice) R.string.voice_chat_hint else R.string.video_chat_hint) ?: ""
        //接听通话
        btnCall?.singleClick {
            EventBus.getDefault().post(MainThreadEvent(EventBusConfig.SYSTEM_ACTION_TYPE_USER_ONLINE_CLOSE))
            val currentActivity = topActivity
            // A voice call needs audio-record permission and a video call needs video permission.
            // If it is missing, the code only asks for it and the dialog stays open, so the user
            // has to tap accept again.
            if (isVoice) {
                if (PermissionUtil.isRecordAudioPermission(currentActivity!!)) {
                    // Accept order: clear the invite flag, dismiss the dialog, stop the ringing,
                    // then accept the call.
                    MiChatApplication.isInviteding = false
                    MiChatApplication.mAlertDialog?.dismiss()
                    closeCallMusic(8)
                    MiChatApplication.sCall.accept()
                } else {
                    PermissionUtil.getRecordAudioPermission(currentActivity!!)
                }
            } else {
                if (PermissionUtil.isVideoPermission(currentActivity!!)) {
                    MiChatApplication.isInviteding = false
                    MiChatApplication.mAlertDialog?.dismiss()
                    closeCallMusic(8)
                    MiChatApplication.sCall.accept()
                } else {
                    PermissionUtil.getVideoPermission(currentActivity!!, null)
                }
            }
        }
        //拒绝通话
        btnUncall?.singleClick {
            // Reject order: clear the invite flag, dismiss the dialog, stop the ringing, run
            // deductionMoney and closeOther, then reject the call.
            MiChatApplication.isInviteding = false
            MiChatApplication.mAlertDialog?.dismiss()
            closeCallMusic(8)
            deductionMoney()
            closeOther(9)
            MiChatApplication.sCall.reject()
        }
        if (isBell) { //响铃
            // The ringtone plays only when isBell is true and the stored sound setting, read off
            // the main thread, is on.
            launchOnIO {
                if (DataStoreHelper.getSound()) {
                    SoundPoolUtils.getInstance(mmContext).playMayWait(true)
                }
            }
        }
        val builder = AlertDialog.Builder(topActivity, R.style.dialog_style)
        // The dialog can't be cancelled by back or outside taps, so only the two buttons close it.
        builder.setCancelable(false)
        MiChatApplication.mAlertDialog = builder.create()
        MiChatApplication.mAlertDialog?.show()
        val window = MiChatApplication.mAlertDialog?.window
        // The inflated view replaces the window content after show(), and the window is centred.
        window!!.setContentView(voiceStatusView)
        window.setGravity(Gravity.CENTER)
    }
    MiChatApplication.isDataReturn = true
}
