package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.mine.InviteContentInfo

/**
 * Invite rewards are matched by id and redrawn when any field changes.
 */
class InviteContentDiffCallback : DiffUtil.ItemCallback<InviteContentInfo>() {
    override fun areItemsTheSame(oldItem: InviteContentInfo, newItem: InviteContentInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: InviteContentInfo, newItem: InviteContentInfo): Boolean {
        return oldItem == newItem
    }
}
