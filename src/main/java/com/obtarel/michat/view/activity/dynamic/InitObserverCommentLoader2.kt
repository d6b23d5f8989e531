/*
 * Collects the comment paging flow for the activity's current dynamic from its view model and
 * hands each snapshot to the comment adapter.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.paging.PagingData
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import kotlinx.coroutines.flow.FlowCollector

class InitObserverCommentLoader2(val activity: PersonalDynamicActivity) {
    suspend fun load() {
        // With no dynamic info there is no id to query, so load returns at once and collects
        // nothing.
        val dynamicInfo = activity.dynamicInfo ?: return
        // collect suspends the caller until this flow completes or the coroutine is cancelled.
        activity.mViewModel.getComment(dynamicInfo.id).collect(object : FlowCollector<PagingData<CommentInfo>> {
            override suspend fun emit(value: PagingData<CommentInfo>) {
                activity.mCommentAdapter.submitData(value)
            }

        })
    }
}
