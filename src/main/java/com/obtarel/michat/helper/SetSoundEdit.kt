/*
 * Stores whether sound is enabled under KEY_SOUND, overwriting the earlier setting.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setSoundEdit(isOpen: Boolean) {
    set(DataStoreHelper.KEY_SOUND, isOpen)
}
