/*
 * Records the login agreement checkbox state under KEY_LOGIN_CHECK_ARGUMENT, replacing previous
 * values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setLoginAgreeEdit(isCheck: Boolean) {
    set(DataStoreHelper.KEY_LOGIN_CHECK_ARGUMENT, isCheck)
}
