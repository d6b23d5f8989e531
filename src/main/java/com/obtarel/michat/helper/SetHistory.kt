/*
 * Stores the history string under DataStoreHelper.KEY_SEARCH_HISTORY, replacing any previously
 * saved string.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.MutablePreferences

inline fun MutablePreferences.setHistory(history: String) = set(DataStoreHelper.KEY_SEARCH_HISTORY, history)
