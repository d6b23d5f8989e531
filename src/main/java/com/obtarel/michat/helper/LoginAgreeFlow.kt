/*
 * Streams the login agreement flag as Boolean?, mapping each Preferences snapshot through
 * LoginAgreeFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginAgreeFlow(
    private val flow: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // A new collector is built for each collect call.
        flow.collect(LoginAgreeFlowCollector(collector, this))
    }
}
