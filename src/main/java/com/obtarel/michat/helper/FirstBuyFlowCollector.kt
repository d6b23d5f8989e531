/*
 * Forwards the first-buy Int stored in each Preferences snapshot, emitting null for snapshots that
 * lack the key.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBuyFlowCollector(
    private val collector: FlowCollector<Int?>,
    private val parent: FirstBuyFlow
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreHelper.KEY_FIRST_BUY]) // 获取首次购买数据
    }
}
