/*
 * Shows a bottom-anchored, full-width chat settings sheet in which all six text options report to
 * one ChatSetClickListener. onCreate inflates the layout and makes the dialog itself the click
 * handler for every option. It then uses type to choose which of the two blacklist options is
 * visible. onClick hands the tapped view to the listener and closes the sheet.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obtarel.michat.R

/**
 * type is read only in onCreate, so it has to be given at construction. The default 0, and any
 * value other than 2, shows the add-to-blacklist option.
 */
class ChatSetDialog(context: Context, themeResId: Int,private val listener: ChatSetClickListener,private var type:Int = 0) : Dialog(context, themeResId),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_chat_set)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val complaint = findViewById<TextView>(R.id.dialog_set_complaint)
        val clearLog = findViewById<TextView>(R.id.dialog_set_clear_log)
        val addBlack = findViewById<TextView>(R.id.dialog_set_add_blacklist)
        val cancelBlack = findViewById<TextView>(R.id.dialog_set_cancel_blacklist)
        val checkSpace = findViewById<TextView>(R.id.dialog_set_check_space)
        val cancel = findViewById<TextView>(R.id.dialog_set_cancel)
        complaint.setOnClickListener(this)
        clearLog.setOnClickListener(this)
        addBlack.setOnClickListener(this)
        cancelBlack.setOnClickListener(this)
        checkSpace.setOnClickListener(this)
        cancel.setOnClickListener(this)
        // Type 2 offers removing from the blacklist instead of adding to it
        if (type == 2) {
            findViewById<TextView>(R.id.dialog_set_cancel_blacklist).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_set_add_blacklist).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.dialog_set_cancel_blacklist).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_set_add_blacklist).visibility = View.VISIBLE
        }
    }
    /**
     * Every option is forwarded before the dialog dismisses, including the cancel row, so the
     * listener must tell them apart by view id. A null view does nothing and leaves the dialog
     * open.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            listener.onClickListener(v)
            dismiss()
        }
    }
    interface ChatSetClickListener{
        fun onClickListener(view:View)
    }
}
