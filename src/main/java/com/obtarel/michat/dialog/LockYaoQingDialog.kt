/*
 * Shows a lock request built from a LockData and reports the user's answer through
 * MyClickListener. onCreate fills in the avatar, name, duration and an earnings range. It then
 * chooses the wording by lockType: type 2 is a forced lock with only an acknowledge button, and
 * any other value is an invitation with reject and confirm buttons. onClick turns the tapped
 * button into an answer code and dismisses afterwards. Because the dialog is not cancelable, these
 * buttons are the only way out.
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
import com.obtarel.michat.model.data.bean.LockData

class LockYaoQingDialog(
    context: Context, themeResId: Int, private val mLockData: LockData,
    private val myClickListener: MyClickListener
) :
    Dialog(context, themeResId), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sd_suo_ding_yao_qing_dialog_layout_a)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(mLockData.userAvatar))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(findViewById<ImageView>(R.id.circleImageView))
        findViewById<TextView>(R.id.textView9).text = mLockData.userName
        findViewById<TextView>(R.id.textView11).text = mLockData.lockDuration.toString()
        // The lower bound is half of profitChatbi truncated toward zero: 15 gives 7.5, then "7".
        // The upper bound is profitChatbi itself.
        val min: String = (0.5 * mLockData.profitChatbi).toInt().toString()
        val max: String = (1 * mLockData.profitChatbi).toString()
        findViewById<TextView>(R.id.chatbi).text = "$min -- $max"
        findViewById<TextView>(R.id.textView15).text =
            context.getString(R.string.suo_ding_shuo_ming, mLockData.lockDuration.toString())
        val idReject = findViewById<TextView>(R.id.id_reject)
        idReject.setOnClickListener(this)
        val idConfirm = findViewById<TextView>(R.id.id_confirm)
        idConfirm.setOnClickListener(this)
        val lockTypeText = findViewById<TextView>(R.id.lock_type_text)
        // In the forced case confirm is hidden, so the reject button, relabelled as an
        // acknowledgement, still reports code 1 in onClick.
        if (mLockData.lockType == 2) {
            lockTypeText.text = "已强制与您锁定"
            idConfirm.visibility = View.GONE
            idReject.text = "我已知晓"
        } else {
            lockTypeText.text = "邀请您锁定聊天"
            idConfirm.visibility = View.VISIBLE
            idReject.text = "拒绝"
        }
    }

    override fun onClick(view: View?) {
        // LockData.id is force-unwrapped, so it must be non-null when either button is tapped. A
        // null view or another id sends nothing, but the dialog still dismisses.
        when (view?.id) {
            R.id.id_reject -> {
                this.myClickListener.onClickListener(mLockData.id!!, 1)
            }
            R.id.id_confirm -> {
                this.myClickListener.onClickListener(mLockData.id!!, 2)
            }
        }
        dismiss()
    }

    interface MyClickListener {
        fun onClickListener(id: Int, type: Int)  // 1 拒绝 2 同意
    }
}
