/*
 * Pulls the search history string out of each Preferences snapshot; an unset key reaches the
 * downstream collector as null.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryFlowCollector(
    private val collector: FlowCollector<String?>,
    private val parent: HistoryFlow
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreHelper.KEY_SEARCH_HISTORY]) // 获取历史数据
    }
}
