/*
 * Saves the sig string unchanged under KEY_USER_SIG, replacing any earlier value.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setUserSigEdit(sig: String) {
    set(DataStoreHelper.KEY_USER_SIG, sig)
}
