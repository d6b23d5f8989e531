/*
 * Pushes each comment paging snapshot the flow emits into the activity's comment adapter, which
 * replaces the list shown with that snapshot's pages.
 */
package com.obtarel.michat.view.activity.dynamic

import androidx.paging.PagingData
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import kotlinx.coroutines.flow.FlowCollector

class InitObserverCommentCollector1(val activity: PersonalDynamicActivity) :
    FlowCollector<PagingData<CommentInfo>> {
    override suspend fun emit(value: PagingData<CommentInfo>) {
        activity.mCommentAdapter.submitData(value)
    }

}
