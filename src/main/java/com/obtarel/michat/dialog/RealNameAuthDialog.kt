/*
 * Shows a confirmation dialog with a caller-supplied title and content, and reports whether the
 * user pressed confirm or cancel. The choice goes to an optional OnCloseListener before the dialog
 * dismisses. The listener is copied in init, which runs before onCreate wires the buttons.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obtarel.michat.R

class RealNameAuthDialog(
    context: Context,
    title: String,
    private val content: String,
    themeResId: Int,
    listener: OnCloseListener?
) :
    Dialog(context, themeResId),
    View.OnClickListener {
    private var mContext: Context
    /**
     * This may stay null, and then both buttons only dismiss.
     */
    private var listener: OnCloseListener? = null
    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView
    private val title: String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.real_name_auth_dialog_layout)
        // Only touches outside the dialog are ignored. A back press still cancels the dialog
        // without calling the listener.
        setCanceledOnTouchOutside(false)
        mTitle = findViewById(R.id.dialog_title)
        mContent = findViewById(R.id.dialog_content)
        mConfirm = findViewById(R.id.confirm)
        mCancel = findViewById(R.id.cancel)

        mConfirm.setOnClickListener(this)
        mCancel.setOnClickListener(this)
        mTitle.setText(title)
        mContent.setText(content)
    }

    /**
     * Confirm reports true and cancel reports false, each before dismiss. Clicks on any other view
     * do nothing and leave the dialog open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                if (listener != null) {
                    listener!!.onClick(true)
                }
                dismiss()
            }
            R.id.cancel -> {
                if (listener != null) {
                    listener!!.onClick(false)
                }
                dismiss()
            }
        }
    }

    init {
        this.mContext = context
        this.listener = listener
    }


    interface OnCloseListener {
        fun onClick(confirm: Boolean)
    }
}
