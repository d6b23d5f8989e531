/*
 * Projects the Preferences flow onto the stored user id. Each collect runs the upstream collection
 * through a new UserIdCollector, which emits an Int or null.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(private val upstream: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(UserIdCollector(collector))
    }
}
