/*
 * Receives each snapshot from VideoArgumentsFlow and forwards its VIDEO_ARGUMENTS entry
 * downstream. It emits null whenever a snapshot lacks that key.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VideoArgumentsFlowCollector(
    private val downstream: FlowCollector<String?>,
    private val parent: VideoArgumentsFlow
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DataStoreHelper.VIDEO_ARGUMENTS])
    }

}
