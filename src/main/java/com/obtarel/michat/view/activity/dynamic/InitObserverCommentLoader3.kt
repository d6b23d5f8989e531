/*
 * Loads comments for the activity's current dynamic by collecting the view model's paging flow and
 * submitting each snapshot to the comment adapter.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.paging.PagingData
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import kotlinx.coroutines.flow.FlowCollector

class InitObserverCommentLoader3(val activity: PersonalDynamicActivity) {
    suspend fun load() {
        // A null dynamic info means there is no id, so nothing is requested or collected.
        val dynamicInfo = activity.dynamicInfo ?: return
        // The caller stays suspended here while the flow keeps emitting.
        activity.mViewModel.getComment(dynamicInfo.id).collect(object : FlowCollector<PagingData<CommentInfo>> {
            override suspend fun emit(value: PagingData<CommentInfo>) {
                activity.mCommentAdapter.submitData(value)
            }

        })
    }

}
