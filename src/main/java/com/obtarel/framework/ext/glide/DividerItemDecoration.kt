/*
 * Draws list dividers in one solid color, with the thickness read in pixels from a dimension
 * resource.
 */
package com.obtarel.framework.ext.glide

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

/**
 * 描述 分割线
 *
 */
class DividerItemDecoration(context: Context,
                                 orientation: Int,@ColorInt colorId: Int,@DimenRes dimenId: Int)
: androidx.recyclerview.widget.DividerItemDecoration(context, orientation) {

    init {
       val size = context.resources.getDimensionPixelSize(dimenId)
       setDrawable(object : ColorDrawable(colorId) {
           // The parent sizes dividers by intrinsic height in vertical lists and by width in
           // horizontal ones, so both return the same size.
           override fun getIntrinsicHeight(): Int = size
           override fun getIntrinsicWidth(): Int = size
       })
    }


}
