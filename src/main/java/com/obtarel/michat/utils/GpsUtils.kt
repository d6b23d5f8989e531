/*
 * Checks whether the GPS provider is enabled and, if it is not, shows a dialog that offers to open
 * the system location settings. The status is returned at once, so the caller carries on while the
 * dialog is open and has to check again later.
 */
package com.obtarel.michat.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

object GpsUtils {
    fun isOpenGps(mContext: Context, fromPage: String): Boolean {
        LogUtil.d("===mzw===", "fromPage = $fromPage  ")
        //判断GPS是否正常启动
        var isGPS: Boolean
        // If the LocationManager lookup throws, GPS is treated as on, so no dialog appears and
        // true is returned.
        try {
            val lm = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            LogUtil.e(e.message)
            e.printStackTrace()
            LogUtil.e(Unit)
            isGPS = true
        }

        //判断gps是否启动
        LogUtil.d("===mzw===", "isGPS = $isGPS  ")
        if (!isGPS) {
            //提示用户去开启gps
            val dialog: AlertDialog.Builder = AlertDialog.Builder(mContext)
            dialog.setTitle("提 示")
            dialog.setMessage("咪聊不能确定你的位置，请在位置设置中打开GPS和无线网络提高定位精准度。")
            // Opens the location source settings screen; nothing is reported back here when the
            // user returns.
            dialog.setPositiveButton(
                "去设置",
                DialogInterface.OnClickListener { dialog, which ->
                    LogUtil.e("TAG", "====去设置=====")
                    //直接跳转到GPS导航的设置界面
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    mContext.startActivity(intent)
                })
            dialog.setNegativeButton("取消",
                DialogInterface.OnClickListener { dialog, which -> LogUtil.e("TAG", "====取消=====") })
            val aDialog: AlertDialog = dialog.create()
            if (aDialog.isShowing) {
            } else {
                aDialog.show()
            }
        }
        return isGPS
    }
}
