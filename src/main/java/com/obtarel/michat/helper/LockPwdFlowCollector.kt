/*
 * Extracts the lock password from each Preferences snapshot and emits it unchanged; each emission
 * suspends until the downstream collector accepts it.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LockPwdFlowCollector(
    private val collector: FlowCollector<String?>,
    private val parent: LockPwdFlow
) :FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreHelper.KEY_LOCK_PWD])//得到密码
    }
}
