package com.obtarel.framework


import androidx.multidex.MultiDexApplication

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.framework.ext.isDebug
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import timber.log.Timber

open class BaseApplication : MultiDexApplication() {

    /**
     * Assigned in the constructor, so getInstance works before onCreate.
     */
    init {
        sInstance = this
    }

    companion object {

        private lateinit var sInstance: BaseApplication

        /**
         * Throws UninitializedPropertyAccessException if no instance has been constructed yet.
         */
        fun getInstance(): BaseApplication {
            return sInstance
        }

    }

    override fun onCreate() {
        super.onCreate()
        initLog()
    }

    private fun initLog() {
        LogUtils.getConfig().setLogSwitch(isDebug)
        LogUtils.getConfig().setGlobalTag("LogByOu")
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .methodCount(3)         // How many method lines to show
            .methodOffset(5)        // Hides internal method calls up to offset
            .tag("LogByOu")
            .build()
        // isLoggable returns isDebug, so Logger prints nothing in release builds.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return isDebug
            }
        })
        // Timber calls are forwarded to Logger, so they obey the same isDebug filter.
        Timber.plant(object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                Logger.log(priority, tag, message, t)
            }
        })

        if (isDebug) {
            // Debug only: wraps the default handler, shows the message as a long toast and logs
            // it under the tag Exception, then passes the exception on to the previous handler.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                ToastUtils.showLong("Exception:${e?.message}")
                Timber.tag("Exception").e(e)
                defaultHandler?.uncaughtException(t, e)
            }
        }
        ToastUtils.getDefaultMaker().setMode("dark")

    }

}
