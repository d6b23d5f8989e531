/*
 * Turns the Preferences flow into a nullable Boolean flow for the sound key. Collection is
 * delegated upstream through a fresh SoundCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SoundFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?>{
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(SoundCollector(collector))
    }
}
