/*
 * Maps each Preferences snapshot to the first-buy Int value by wrapping the downstream collector
 * in FirstBuyFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBuyFlow(
    private val flow: Flow<Preferences>
): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // This call returns only when the upstream flow completes.
        flow.collect(FirstBuyFlowCollector(collector, this))
    }
}
