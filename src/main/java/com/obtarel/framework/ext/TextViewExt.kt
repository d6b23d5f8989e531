/*
 * Builds text whose first line is indented by a leading margin, and reads a TextView's text as an
 * integer.
 */
package com.obtarel.framework.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.widget.TextView

/**
 * @Description:    TextView相关扩展
 */


fun getSpannableString(marginSpanSize: Int, desc: String): SpannableString {
    val ss = SpannableString(desc)
    // Only the first line is indented by marginSpanSize; later lines get no margin.
    val span = LeadingMarginSpan.Standard(marginSpanSize, 0)
    ss.setSpan(span, 0, desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return ss
}

fun SpannableString.marginLeft(marginLeftFirst: Int, marginLeftRest: Int = 0) {
    val span =
        LeadingMarginSpan.Standard(marginLeftFirst, marginLeftRest)
    this.setSpan(span, 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun TextView.intText(def:Int = 0):Int{
   return try {
        this.text.toString().toInt()
    }catch (e:Exception) {
        // Any parse failure, such as empty text or "12a", yields def.
        def
    }
}
