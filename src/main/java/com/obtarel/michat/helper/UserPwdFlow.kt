/*
 * Turns a stream of Preferences snapshots into a stream of the KEY_USER_PASSWORD value. Each
 * collect subscribes upstream through its own new UserPwdFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPwdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserPwdFlowCollector(collector, this))
    }

}
