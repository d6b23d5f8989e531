/*
 * Bottom-anchored, full-width input dialog that filters typed text through BannedWordUtils and
 * hands the result to ChatInputListener. Calling show opens the soft keyboard on the text field.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.singleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText

class ChatInputDialog(context: Context, themeResId: Int,private val listener: ChatInputListener) : Dialog(context, themeResId) {

    /**
     * This stays null until onCreate runs on the first show, which is why callers reach it with
     * safe calls.
     */
    var edit: TIMMentionEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_voice_chat)
        val params: WindowManager.LayoutParams? = window?.getAttributes()
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        edit = findViewById(R.id.voice_chat_et)
        val sendView: TextView = findViewById(R.id.voice_chat_send)

        sendView.singleClick {
            val s = edit?.text.toString()
            // Empty input is ignored. The filtered string, not the raw text, is sent. When
            // filtering returns empty, the field is cleared and the dialog stays open without
            // calling the listener.
            if( s!="") {
                val str = BannedWordUtils.isInspectSend(s)
                if (TextUtils.isEmpty(str)) {
                    edit?.setText("")
                } else {
                    listener.onSendClick(str)
                    edit?.setText(null)
                    dismiss()
                }
            }
        }

    }

    interface ChatInputListener {
        fun onSendClick(content:String)
    }

    override fun show() {
        super.show()
        // super.show() must come first: on the first show it triggers onCreate, which assigns edit
        // before focus is requested.
        edit?.requestFocus()
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

    }
}
