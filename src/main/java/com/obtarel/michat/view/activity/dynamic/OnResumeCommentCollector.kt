/*
 * Serves as a flow collector that submits every comment paging snapshot it receives to the
 * activity's comment adapter.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.paging.PagingData
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import kotlinx.coroutines.flow.FlowCollector

class OnResumeCommentCollector(val activity: PersonalDynamicActivity) :
    FlowCollector<PagingData<CommentInfo>> {
    override suspend fun emit(value: PagingData<CommentInfo>) {
        activity.mCommentAdapter.submitData(value)
    }
}
