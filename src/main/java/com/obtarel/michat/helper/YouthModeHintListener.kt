/*
 * Opens YouthModeActivity only when the user confirms the youth-mode hint, and a cancel does
 * nothing.
 */
package com.obtarel.michat.helper

import android.content.Context
import android.content.Intent
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.YouthModeHintDialog
import com.obtarel.michat.view.activity.mine.YouthModeActivity

class YouthModeHintListener(private val context: Context) : YouthModeHintDialog.OnCloseListener {
    override fun onClick(confirm: Boolean) {
        if(confirm){
            // The Intent is built from MiChatApplication.mContext but started from the given
            // context.
            context.startActivity(Intent(MiChatApplication.mContext, YouthModeActivity::class.java))
        }
    }
}
