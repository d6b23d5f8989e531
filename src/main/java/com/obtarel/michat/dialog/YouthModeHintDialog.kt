/*
 * Shows a hint dialog that closes when either of its two texts is tapped and tells the optional
 * listener which one it was: true for textView, false for i_see.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.obtarel.michat.R

class YouthModeHintDialog(context: Context,private val listener: OnCloseListener?) : Dialog(context, R.style.dialog_default_style), View.OnClickListener {
    private val mContext: Context

    init {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_youth_mode_hint)
        // Taps outside the dialog do not close it, so the user has to pick one of the two texts.
        setCanceledOnTouchOutside(false)

        val textView = findViewById<TextView>(R.id.textView)
        val iSee = findViewById<TextView>(R.id.i_see)
        textView.setOnClickListener(this)
        iSee.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {

            // 点击我知道了，回调 false 并关闭弹窗
            R.id.i_see -> {
                listener?.onClick(false)
                dismiss()
            }

            // 点击 textView，回调 true 并关闭弹窗
            R.id.textView -> {

                listener?.onClick(true)
                dismiss()

            }

        }
    }

    /**
     * 弹窗关闭时的回调
     */
    interface OnCloseListener {
        /**
         * confirm is true only for the textView tap. A null listener still lets the dialog close.
         */
        fun onClick(confirm: Boolean)
    }
}
