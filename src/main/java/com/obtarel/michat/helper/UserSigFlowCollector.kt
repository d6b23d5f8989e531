/*
 * Receives each snapshot from UserSigFlow and forwards its KEY_USER_SIG entry downstream. A
 * snapshot missing that key yields a null emission.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserSigFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: UserSigFlow
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreHelper.KEY_USER_SIG])
    }

}
