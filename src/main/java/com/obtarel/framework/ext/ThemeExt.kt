/*
 * Resolves a theme attribute to a color int; a null theme or an unset attribute gives 0.
 */
package com.obtarel.framework.ext

import android.content.Context
import androidx.annotation.AttrRes
import androidx.core.content.res.use

/**
 * @Description:    主题相关扩展
 */

/**
 * 示例：获取属性为：android_textColorSecondary 的颜色
 */
fun Context.attrColor(@AttrRes attr: Int): Int = theme?.obtainStyledAttributes(intArrayOf(attr))?.use {
    it.getColor(0, 0)
} ?: 0
