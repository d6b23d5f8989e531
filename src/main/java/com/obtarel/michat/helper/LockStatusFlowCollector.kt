/*
 * Reads the app lock flag from each Preferences snapshot.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LockStatusFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val parent: LockStatusFlow
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null means the flag was never written, which is distinct from false.
        collector.emit(value[DataStoreHelper.KEY_APP_LOCK])
    }
}
