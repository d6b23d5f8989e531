/*
 * Receives each snapshot from UserPwdFlow and forwards its KEY_USER_PASSWORD entry downstream. A
 * snapshot without that key produces a null emission.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPwdFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: UserPwdFlow
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreHelper.KEY_USER_PASSWORD])
    }

}
