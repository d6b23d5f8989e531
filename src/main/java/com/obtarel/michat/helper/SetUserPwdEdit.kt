/*
 * Saves the given password string unchanged under KEY_USER_PASSWORD, replacing earlier values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setUserPwdEdit(password: String) {
    set(DataStoreHelper.KEY_USER_PASSWORD, password)
}
