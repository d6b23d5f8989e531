/*
 * Turns a stream of Preferences snapshots into a stream of the KEY_USER_SIG value. Each collect
 * subscribes upstream through its own new UserSigFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSigFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserSigFlowCollector(collector, this))
    }

}
