/*
 * Receives each snapshot from UserTokenFlow and forwards its KEY_USER_TOKEN entry downstream. A
 * snapshot missing that key yields a null emission.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserTokenFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: UserTokenFlow
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreHelper.KEY_USER_TOKEN])
    }

}
