/*
 * Stores pwd under DataStoreHelper.KEY_LOCK_PWD in the preferences being edited, replacing earlier
 * values.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

inline fun MutablePreferences.setLockPwd(pwd:String) = set(DataStoreHelper.KEY_LOCK_PWD,pwd)
