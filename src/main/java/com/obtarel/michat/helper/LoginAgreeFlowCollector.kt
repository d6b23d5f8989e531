/*
 * Forwards the login agreement flag from each Preferences snapshot.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LoginAgreeFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val parent: LoginAgreeFlow
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key arrives as null rather than false.
        collector.emit(value[DataStoreHelper.KEY_LOGIN_CHECK_ARGUMENT]) // 获取Boolean值
    }
}
