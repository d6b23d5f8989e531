/*
 * Narrows a Preferences flow to that one Boolean. Every collect wraps the caller's collector in a
 * new MobileAgreeCollector and collects upstream.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileAgreeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(MobileAgreeCollector(collector))
    }
}
