package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.message.RelationInfo

/**
 * Followed users are matched by id. isFollow is part of equality, so unfollowing redraws the row.
 */
class RelationFllowDiffCallback : DiffUtil.ItemCallback<RelationInfo>() {
    override fun areItemsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem == newItem
    }
}
