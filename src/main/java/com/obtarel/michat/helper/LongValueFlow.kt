/*
 * Exposes one Long preference, selected by name, as a flow. Each collect subscribes to the
 * upstream Preferences through a LongValueCollector bound to this flow.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongValueFlow(private val upstream: Flow<Preferences>, val name: String) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(LongValueCollector(collector,this))
    }
}
