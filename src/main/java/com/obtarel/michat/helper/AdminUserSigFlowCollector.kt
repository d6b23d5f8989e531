/*
 * Reads the admin sig from each Preferences snapshot and passes it downstream, one emission per
 * snapshot.
 */
package com.obtarel.michat.helper

import androidx.datastore.preferences.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AdminUserSigFlowCollector(
    private val collector: FlowCollector<String?>,
    private val parent: AdminUserSigFlow
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without this key produces a null emission.
        collector.emit(value[DataStoreHelper.KEY_ADMIN_SIG]) // 获取管理员Sig数据
    }
}
