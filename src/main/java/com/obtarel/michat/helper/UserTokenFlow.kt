/*
 * Turns a stream of Preferences snapshots into a stream of the KEY_USER_TOKEN value. Each collect
 * subscribes upstream through its own new UserTokenFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserTokenFlowCollector(collector, this))
    }

}
