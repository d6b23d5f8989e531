/*
 * Prompts the user about an incoming voice or video call from userId. It plays a looping ringtone
 * when the stored sound setting allows it. It also fetches that user's info to show the avatar and
 * a voice-chat or video-chat label. Once the info arrives, the accept and decline buttons dismiss
 * the dialog and report the choice with that info. The volatile ringing flag is shared by the
 * ringtone coroutine and the destroy observer, so a dialog destroyed early never leaves the
 * ringtone playing.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.framework.lifecycle.OnDestroyObserver
import com.obtarel.michat.R
import com.obtarel.michat.api.LoginService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.SoundPoolUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoiceStatusDialog(private val userId: String, val isVoice: Boolean,
                        val listener: VoiceStatusListener) : BaseDralogFragment() {

    /**
     * Written from the lifecycle callback and in main(), and read inside the launchOnIO coroutine,
     * so it is volatile.
     */
    @Volatile
    private var ringing = false

    override fun main(savedInstanceState: Bundle?) {

        // The observer is registered before ringing is set, so any later destroy clears the flag
        // and stops the sound.
        this.lifecycle.addObserver(object : OnDestroyObserver {
            override fun onDestroy() {
                ringing = false
                launchOnIO {
                    SoundPoolUtils.getInstance(MiChatApplication.mContext).stop()
                }
            }
        })
        // This is set before the coroutine starts, so the check below fails only if the dialog was
        // destroyed in between.
        ringing = true
        launchOnIO {
            val sound = DataStoreHelper.getSound()
            if (ringing && sound) {
                SoundPoolUtils.getInstance(MiChatApplication.mContext)
                    .playMayWait(true)
                if (!ringing) {
                    SoundPoolUtils.getInstance(MiChatApplication.mContext).stop()
                }
            }
        }

        val mAvatarView: ImageView? = mRootView.findViewById<ImageView>(R.id.avatar)
        val mNameView: TextView? = mRootView.findViewById<TextView>(R.id.name)
        val callView: ImageView? = mRootView.findViewById(R.id.dialog_chat_call)
        val unCallView: ImageView? = mRootView.findViewById(R.id.dialog_chat_uncall)

        // The buttons get their click handlers only after this response arrives. Until then, taps
        // do nothing, so the listener always receives the fetched user info. If the request fails,
        // the buttons stay without handlers.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception, including the one thrown when userToken is null, ends the coroutine
            // quietly and leaves the buttons inert.
            val friendInfo = try {
                RetrofitFactory.instance.getService(LoginService::class.java)
                    .getUserInfoWithId(
                        MiChatApplication.userToken!!,
                        userId,
                        0
                    )
            } catch (e: Exception) {
                return@launch
            }
            LogUtil.d("===dev===", "friendInfo333: $friendInfo");
            // Views are only touched on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (mContext != null) {
                    if (friendInfo.data.avatar != null) {
                        Glide.with(mContext!!)
                            .load(
                                Constants.litiimgAvatarUrlFormat(friendInfo.data.avatar)
                            )
                            .transform(GlideCircleTransform())
                            .into(mAvatarView!!);
                    }
                }
                // The label falls back to an empty string when mContext is null; otherwise the
                // string resource is formatted with the username.
                mNameView?.text =
                    mContext?.getString(
                        if (isVoice) R.string.voice_chat else R.string.video_chat,
                        friendInfo.data.username
                    ) ?: ""
                // Dismissing first means the dialog is already closing when the listener runs.
                callView?.singleClick {
                    dismiss()
                    listener.onStatusListener(true, friendInfo)
                }
                unCallView?.singleClick {
                    dismiss()
                    listener.onStatusListener(false, friendInfo)
                }
            }
        }
    }

    /**
     * Together with canCancel, this makes cancelling not close the dialog, so the user must answer
     * through the buttons.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun canCancel(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_voice_status;
    }

    override fun setGravity(): Int {
        return Gravity.CENTER;
    }

    /**
     * isAccept is true from dialog_chat_call and false from dialog_chat_uncall, and userInfo is
     * always the fetched response.
     */
    interface VoiceStatusListener {
        fun onStatusListener(isAccept: Boolean, userInfo: NoTokenUserInfo);
    }

}
