/*
 * Exposes the stored search history string as a flow, mapping upstream Preferences snapshots
 * through HistoryFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFlow(
    private val flow: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is read until a collector subscribes.
        flow.collect(HistoryFlowCollector(collector, this))
    }
}
