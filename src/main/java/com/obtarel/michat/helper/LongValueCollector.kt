/*
 * Reads the Long stored under the parent flow's name from each Preferences snapshot and emits it
 * downstream. It emits null when that key is absent.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.preferencesKey

import kotlinx.coroutines.flow.FlowCollector

class LongValueCollector(private val collector: FlowCollector<Long?>, private val parent: LongValueFlow) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[preferencesKey<Long>(parent.name)])
    }
}
