/*
 * Stores the Int isOpen under DataStoreHelper.KEY_FIRST_BUY, overwriting whatever value that key
 * held.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

inline fun MutablePreferences.setFirstBuy(isOpen: Int) = set(DataStoreHelper.KEY_FIRST_BUY, isOpen)
