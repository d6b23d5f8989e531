/*
 * Streams the app lock flag as Boolean?, passing each upstream Preferences snapshot to
 * LockStatusFlowCollector for extraction.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LockStatusFlow(
    private val flow: Flow<Preferences>
) :Flow<Boolean?>{
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(LockStatusFlowCollector(collector, this))
    }
}
