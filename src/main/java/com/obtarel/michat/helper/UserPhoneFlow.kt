/*
 * Turns a stream of Preferences snapshots into a stream of the KEY_USER_PHONE value. Each collect
 * subscribes to upstream afresh through a new UserPhoneFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserPhoneFlowCollector(collector, this))
    }

}
