/*
 * Stores the system-notice enabled flag under SYS_NOTICE, overwriting the earlier setting.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setSysNoticeEdit(enabled: Boolean) {
    set(DataStoreHelper.SYS_NOTICE, enabled)
}
