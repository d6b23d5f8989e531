package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences
import androidx.datastore.preferences.preferencesKey

/**
 * Stores a long under the given key name; a null value is stored as 0.
 */
suspend fun MutablePreferences.setLongValueEdit(name: String, value: Long?) {
    // Keys match by name, so reads must also use Long, and 0 hides null.
    val profileKey = preferencesKey<Long>(name)
    set(profileKey, value ?: 0L)
}
