/*
 * Streams the stored lock password as a nullable string, one value per upstream Preferences
 * snapshot, through LockPwdFlowCollector.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LockPwdFlow(
    private val flow: Flow<Preferences>
) :Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(LockPwdFlowCollector(collector, this))
    }

}
