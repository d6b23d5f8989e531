/*
 * Forwards the Int under DataStoreHelper.KEY_USER_ID from each Preferences snapshot downstream,
 * emitting null when that key is absent.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreHelper.KEY_USER_ID])
    }
}
