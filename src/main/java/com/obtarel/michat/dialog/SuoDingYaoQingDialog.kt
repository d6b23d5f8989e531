/*
 * Shows a centered, non-cancelable invitation dialog with another user's avatar, name, lock
 * duration in hours and price, all passed in through the constructor. onCreate binds these values
 * once, and nothing in the dialog changes them afterwards. Reject only dismisses, while confirm
 * calls MyClickListener and then dismisses, so the caller learns of acceptance only through that
 * callback.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants

class SuoDingYaoQingDialog(
    context: Context, themeResId: Int, private val avatar: String, private val username: String,
    private val sdDate: Int, private val sdChatbi: Int, private val myClickListener: MyClickListener
) : Dialog(context, themeResId), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sd_suo_ding_yao_qing_dialog_layout_a)
        window?.setGravity(Gravity.CENTER)
        //添加动画
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog can close only through reject or confirm, never by back key or outside tap.
        setCancelable(false)

        var circleImageView = findViewById<ImageView>(R.id.circleImageView)
        // Constants.litiimgAvatarUrlFormat turns the avatar value into the load URL, and
        // DiskCacheStrategy.ALL keeps both the original and transformed images on disk.
        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(avatar))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(circleImageView)

        val textView9 = findViewById<TextView>(R.id.textView9)
        textView9.text = username
        val textView11 = findViewById<TextView>(R.id.textView11)
        textView11.text = sdDate.toString()
        val chatbi = findViewById<TextView>(R.id.chatbi)
        chatbi.text = sdChatbi.toString()
        val textView15 = findViewById<TextView>(R.id.textView15)
        // The hour count fills the format argument of the suo_ding_shuo_ming string resource.
        textView15.text = context.getString(R.string.suo_ding_shuo_ming, sdDate.toString())
        val reject = findViewById<TextView>(R.id.id_reject)
        reject.setOnClickListener(this)
        val confirm = findViewById<TextView>(R.id.id_confirm)
        confirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Rejecting dismisses without notifying the caller.
            R.id.id_reject -> {
                dismiss()
            }

            // The callback fires before dismissal.
            R.id.id_confirm -> {
                myClickListener.onClickListener()
                dismiss()
            }
        }
    }

    /**
     * The callback carries no data, since the caller already supplied every displayed value.
     */
    interface MyClickListener {
        fun onClickListener()
    }
}
