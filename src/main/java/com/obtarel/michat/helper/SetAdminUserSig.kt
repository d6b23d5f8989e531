/*
 * Stores sig under DataStoreHelper.KEY_ADMIN_SIG in the preferences being edited, replacing any
 * earlier value.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

inline fun MutablePreferences.setAdminUserSig(sig: String) = set(DataStoreHelper.KEY_ADMIN_SIG, sig)
