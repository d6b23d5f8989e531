/*
 * Adds a click listener that ignores repeated clicks within a time window, and masks part of a
 * phone number. lastClickTime is one value shared by every singleClick listener, so a click on one
 * view blocks clicks on all views.
 */
@file:JvmName("ViewExtKt")

package com.obtarel.michat.utils

import android.text.TextUtils
import android.view.View

fun <T : View> T.singleClick(time: Int = 500, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime >= time) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

private var lastClickTime: Long = 0

fun hidePhoneNum(number: Int, phone: String): String {
    val stringBuilder = StringBuilder()
    when (!TextUtils.isEmpty(phone) && phone.length > 6) {
        true -> for ((index, char) in phone.withIndex()) {
            // For example, number 6 with "13812345678" gives "138****5678".
            if (index in 3..number) stringBuilder.append('*')
            else stringBuilder.append(char)
        }
        false -> return stringBuilder.toString()
    }
    return stringBuilder.toString()
}
