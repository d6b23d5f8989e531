/*
 * Saves the user's phone number string under KEY_USER_PHONE, replacing earlier values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setUserPhoneEdit(phone: String) {
    set(DataStoreHelper.KEY_USER_PHONE, phone)
}
