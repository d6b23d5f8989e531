/*
 * Tells DiffUtil that two VipDataListBean entries are the same row when their conversation IDs
 * match. They count as unchanged while their last message timestamps are equal, so changes to
 * other fields with an equal timestamp won't trigger a rebind.
 */
package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.message.VipDataListBean

class MessageDiffCallback : DiffUtil.ItemCallback<VipDataListBean>() {
    override fun areItemsTheSame(oldItem: VipDataListBean, newItem: VipDataListBean): Boolean {
        return oldItem.data1.conversationID == newItem.data1.conversationID
    }

    override fun areContentsTheSame(oldItem: VipDataListBean, newItem: VipDataListBean): Boolean {
        return oldItem.data1.lastMessage.timestamp == newItem.data1.lastMessage.timestamp
    }
}
