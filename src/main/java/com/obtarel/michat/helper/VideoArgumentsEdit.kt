/*
 * Writes a video-arguments string into preferences while they are being edited.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setVideoArguments(value: String) {
    // Replaces any value already stored under this key.
    this[DataStoreHelper.VIDEO_ARGUMENTS] = value
}
