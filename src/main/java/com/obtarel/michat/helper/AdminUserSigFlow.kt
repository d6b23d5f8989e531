/*
 * Maps each Preferences snapshot to its admin sig string through AdminUserSigFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdminUserSigFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call starts a new collection of the upstream flow.
        flow.collect(AdminUserSigFlowCollector(collector, this))
    }
}
