/*
 * Turns a stream of Preferences snapshots into a stream of the VIDEO_ARGUMENTS value. Each collect
 * subscribes upstream through its own new VideoArgumentsFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoArgumentsFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(VideoArgumentsFlowCollector(collector, this))
    }

}
