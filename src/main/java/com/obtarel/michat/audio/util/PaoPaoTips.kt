package com.obtarel.michat.audio.util

import android.content.Context
import android.widget.Toast

/**
 * Short bubble tips for the voice screens.
 */
object PaoPaoTips {
    fun showDefault(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
