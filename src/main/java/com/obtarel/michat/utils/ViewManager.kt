package com.obtarel.michat.utils

import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils

class ViewManager private constructor() {

    /** Closes every activity of the app, then ends its process. */
    fun exitApp(context: Context) {
        ActivityUtils.finishAllActivities()
        Process.killProcess(Process.myPid())
    }

    companion object {
        private val sInstance by lazy { ViewManager() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
