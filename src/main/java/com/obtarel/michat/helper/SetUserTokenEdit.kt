/*
 * Saves the user token string unchanged under KEY_USER_TOKEN, replacing earlier values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setUserTokenEdit(token: String) {
    set(DataStoreHelper.KEY_USER_TOKEN, token)
}
