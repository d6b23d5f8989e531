/*
 * Records the mobile agreement checkbox state under KEY_MOBILE_CHECK_ARGUMENT, replacing previous
 * values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

suspend fun MutablePreferences.setMobileAgreeEdit(isCheck: Boolean) {
    set(DataStoreHelper.KEY_MOBILE_CHECK_ARGUMENT, isCheck)
}
