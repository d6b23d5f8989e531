/*
 * Bottom sheet that builds one centered, padded text row per item when main runs and reports taps
 * through the stored callback. content and onConfirm return the dialog itself, so they chain
 * before show. Items set after main has run add no rows.
 */
package com.obtarel.framework.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.obtarel.framework.R

/**
 * Bottom sheet listing [content]; a tap on a row calls [onConfirm] with the row's index and text.
 */
class BottomSelectDialog : BaseBottomFragment() {
    private var mItems: List<String> = emptyList()
    private var mOnConfirm: (dialog: BottomSelectDialog, index: Int, text: String) -> Unit = { _, _, _ -> }

    fun content(items: List<String>) = apply { mItems = items }

    fun onConfirm(block: (dialog: BottomSelectDialog, index: Int, text: String) -> Unit) = apply { mOnConfirm = block }

    override fun getLayoutId(): Int = R.layout.dialog_bottom_select

    override fun main(savedInstanceState: Bundle?) {
        // The layout's root must be a LinearLayout, or this cast throws.
        val list = mRootView as LinearLayout
        // 16 dp in pixels, truncated: at a density of 2.0 this gives 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        mItems.forEachIndexed { index, text ->
            list.addView(TextView(requireContext()).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // A tap only reports the row. Closing the sheet is left to the callback, and the
                // default callback does nothing.
                setOnClickListener { mOnConfirm(this@BottomSelectDialog, index, text) }
            })
        }
    }
}
