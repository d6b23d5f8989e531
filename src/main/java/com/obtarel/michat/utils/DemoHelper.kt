package com.obtarel.michat.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.util.UUID

/**
 * Hands out the device id (OAID) sent with logins and activation reports. No OAID service is in
 * the app, so the id is a random one made on first use and kept in this app's preferences; it
 * stays the same until the app's data is cleared. The callback runs at once, on the caller's
 * thread.
 */
class DemoHelper(private val appIdsUpdater: AppIdsUpdater) {

    fun interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
    }

    fun getOAID(context: Context?) {
        val ctx = context ?: Utils.getApp()
        var id = SharePreferencesUtils.getStrValue(ctx, PREFS, KEY_OAID)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            SharePreferencesUtils.putStringValue(ctx, PREFS, KEY_OAID, id)
        }
        appIdsUpdater.OnIdsAvalid(id)
    }

    private companion object {
        const val PREFS = "utils_device"
        const val KEY_OAID = "oaid"
    }
}
