/*
 * Makes a ProgressDialogUtil from the context, defaulting to a loading title.
 */
package com.obtarel.michat.utils

import android.content.Context

object DialogUtil {

    fun loadingDialog(context: Context?, title: String = "加载中..."): ProgressDialogUtil =
        ProgressDialogUtil(context, title)
}
