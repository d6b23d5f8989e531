/*
 * Writes the app-lock flag into the mutable preferences, overwriting any earlier value under
 * KEY_APP_LOCK.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setLockStatusEdit(isLock: Boolean) {
    set(DataStoreHelper.KEY_APP_LOCK, isLock)
}
