/*
 * Receives each Preferences snapshot from UserPhoneFlow and forwards its KEY_USER_PHONE entry
 * downstream. It emits null for any snapshot that lacks the key.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPhoneFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: UserPhoneFlow
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreHelper.KEY_USER_PHONE])
    }

}
