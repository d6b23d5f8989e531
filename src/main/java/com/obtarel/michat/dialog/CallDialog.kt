/*
 * Non-cancelable dialog that shows a user's avatar and voice or video call hints, and plays a ring
 * sound while it is open. onStart rereads uAvatar and callType on every start, so setUserInfo
 * should be called before show. Tapping the call button invokes OnCallListener and dismisses the
 * dialog, which stops the ring.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.SoundPoolUtils
import com.obtarel.michat.utils.image.GlideCircleTransform

class CallDialog(
    context: Context,
    themeResId: Int,
    private val listener: OnCallListener
) : Dialog(context, themeResId) {

    var uAvatar: String? = null
    /**
     * A value of 2 selects the video hints in onStart. Any other value shows the voice hints.
     */
    var callType = 1

    private lateinit var mAvatar: ImageView
    private lateinit var mCall: ImageView
    private lateinit var mhint: TextView
    private lateinit var mhinta: TextView

    /**
     * Volatile because show and dismiss write it on the caller's thread while the IO coroutine
     * reads it.
     */
    @Volatile
    private var ringing = false

    fun setUserInfo(avatar: String?, type: Int = 1) {
        this.uAvatar = avatar
        this.callType = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_call)
        setCancelable(false)
        mAvatar = findViewById(R.id.dialog_chat_user_avatar)
        mhint = findViewById(R.id.dialog_chat_hint)
        mhinta = findViewById(R.id.dialog_chat_hint_a)
        mCall = findViewById(R.id.dialog_chat_call)

        mCall.setOnClickListener {
            listener.onCallListener()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // An empty avatar skips loading, so the view keeps whatever image it already had.
        if(!uAvatar.isNullOrEmpty()){
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(uAvatar)).transform(
                GlideCircleTransform()
            ).into(mAvatar)
        }
        if (callType == 2) {
            mhint.text = context.getString(R.string.video_chat_call_hint)
            mhinta.text = context.getString(R.string.video_chat_call_hint_a)
        } else {
            mhint.text = context.getString(R.string.voice_chat_call_hint)
            mhinta.text = context.getString(R.string.voice_chat_call_hint_a)
        }
        // The first hint line shows only when the signed-in user's sex is 1. It stays hidden when
        // any part of userInfo is null.
        if (MiChatApplication.userInfo?.data?.user?.sex == 1) {
            mhint.visibility = View.VISIBLE
        } else {
            mhint.visibility = View.GONE
        }
    }

    interface OnCallListener {
        fun onCallListener()
    }

    override fun show() {
        super.show()
        ringing = true
        // Sound plays only while ringing and when the stored sound setting is on. After
        // playMayWait returns, ringing is checked again, so a dismiss that happened meanwhile
        // stops the sound.
        launchOnIO {
            if (ringing && DataStoreHelper.getSound()) {
                SoundPoolUtils.getInstance(MiChatApplication.mContext).playMayWait(true)
                if (!ringing) {
                    SoundPoolUtils.getInstance(MiChatApplication.mContext).stop()
                }
            }
        }

    }

    override fun dismiss() {
        super.dismiss()
        ringing = false
        launchOnIO {
            SoundPoolUtils.getInstance(MiChatApplication.mContext).stop()
        }
    }
}
