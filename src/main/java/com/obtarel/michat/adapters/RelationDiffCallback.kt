package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.message.RelationInfo

/**
 * Relation rows are matched by id and redrawn when any field changes.
 */
class RelationDiffCallback : DiffUtil.ItemCallback<RelationInfo>() {
    override fun areItemsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem == newItem
    }
}
