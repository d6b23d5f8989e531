/*
 * Saves the user's integer id under KEY_USER_ID, replacing any earlier id.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setUserIdEdit(id: Int) {
    set(DataStoreHelper.KEY_USER_ID, id)
}
