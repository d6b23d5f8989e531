package com.obtarel.michat.utils

import android.content.Context
import android.view.View

object PopupWindowUtil {

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    private fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Top-left screen position for a popup shown with Gravity.TOP|START at the touch point (x, y)
     * on the screen: below and right of it where it fits, otherwise above or left of it.
     */
    fun calculatePopWindowPos(anchorView: View, contentView: View, x: Int, y: Int): IntArray {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        val context = anchorView.context
        val left = if (x + width > getScreenWidth(context)) x - width else x
        val top = if (y + height > getScreenHeight(context)) y - height else y
        return intArrayOf(left.coerceAtLeast(0), top.coerceAtLeast(0))
    }
}
