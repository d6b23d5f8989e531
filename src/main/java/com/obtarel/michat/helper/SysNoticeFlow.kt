/*
 * Exposes the SYS_NOTICE Boolean as its own flow. Collecting it collects the upstream Preferences
 * flow through a new SysNoticeCollector each time.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SysNoticeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(SysNoticeCollector(collector))
    }
}
