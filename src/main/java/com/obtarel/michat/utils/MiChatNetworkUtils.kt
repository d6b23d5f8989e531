/*
 * Checks whether the device has an internet-capable network and reports the answer through a
 * callback, showing a toast when it does not. isConnected runs the check in a background
 * coroutine. registerNetworkCallback installs the shared callback once. That callback's onLost
 * re-runs isConnected after a one-second delay, while onUnavailable shows its own toast.
 */
package com.obtarel.michat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler

import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.toast
import com.lljjcoder.style.citylist.Toast.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    @function 类描述:判断网络连接
 */
object MiChatNetworkUtils {

    /**
     * 判断联网情况
     */
    fun isConnected(mContext: Context, listener: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            var result = false
            val startTime = System.currentTimeMillis()
            val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Before Android Q the check uses the older NetworkInfo connected flag. From Q on it
            // requires the active network to report the INTERNET capability, and a missing network
            // or missing capabilities leave result false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                result = activeNetworkInfo != null && activeNetworkInfo.isConnected

            } else {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    networkCapabilities?.let {
                        result = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
            }
            // The toast is posted on the main thread and awaited before the listener runs, so the
            // user is told before the caller reacts.
            if (result == false) {
                withContext(Dispatchers.Main) {
                    val string = MiChatApplication.mContext.getString(R.string.network_break)
                    toast(MiChatApplication.mContext, string)
                }
            }
            // The listener is invoked on an IO dispatcher thread, not the main thread.
            listener.invoke(result)
            val endTime = System.currentTimeMillis()
            LogUtil.d("NetworkChanged", "判断网络是否连接 执行时长(秒) : " + (endTime - startTime) + " , " + result)
        }
    }

    var cm: ConnectivityManager? = null

    @SuppressLint("NewApi")
    var callback = object : ConnectivityManager.NetworkCallback() {
        override fun onUnavailable() {
            ToastUtils.showLongToast(MiChatApplication.mContext, MiChatApplication.mContext.getString(R.string.network_no))
            super.onUnavailable()
        }

        override fun onLost(network: Network) {
            // 延迟后重新检查网络状态
            Handler().postDelayed({
                isConnected(MiChatApplication.mContext) {
                }
            }, 1000)

            super.onLost(network)
        }
    }

    @SuppressLint("NewApi")
    fun registerNetworkCallback(mContext: Context) {
        LogUtil.d("NetworkChanged", "注册回调0")
        // cm doubles as the registered flag: only the first call registers callback, and later
        // calls only log.
        if (cm == null) {
            LogUtil.d("NetworkChanged", "注册回调1")
            cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            cm!!.registerNetworkCallback(builder.build(), callback)
        }
    }

    fun unregisterNetworkCallback(mContext: Context) {
        LogUtil.d("NetworkChanged", "注销回调")
    }
}
