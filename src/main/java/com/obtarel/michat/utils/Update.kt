package com.obtarel.michat.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.obtarel.michat.model.data.bean.mine.SystemInfo

object Update {

    /** This build's versionCode, 0 when the package cannot be read. */
    fun getVersionCode(context: Context): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
        else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
        LogUtil.e(e)
        0
    }

    /**
     * Offers the update when the server's version_no is newer than this build. The update is
     * forced (no "later", not cancelable) when is_coerce_update is 1 or this build is older than
     * to_version_no. "Update" opens the download link in the browser.
     */
    fun checkVersion(activity: Activity, versionData: SystemInfo) {
        val current = getVersionCode(activity)
        if (versionData.version_no <= current || activity.isFinishing) return
        val forced = versionData.is_coerce_update == 1 || current < versionData.to_version_no
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage(versionData.remarks)
            .setCancelable(!forced)
            .setPositiveButton("立即更新") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionData.link)))
            }
        if (!forced) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        if (forced) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionData.link)))
        }
    }
}
