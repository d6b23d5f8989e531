package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.message.RelationInfo

/**
 * Blacklist rows are matched by relation id and redrawn when any field changes.
 */
class BlackListDiffUtil : DiffUtil.ItemCallback<RelationInfo>() {
    override fun areItemsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: RelationInfo, newItem: RelationInfo): Boolean {
        return oldItem == newItem
    }
}
