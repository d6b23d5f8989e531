package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.message.GiftInfo

/**
 * Gifts are matched by id. The selection fields are part of equality, so a changed pick redraws the row.
 */
class PushWishDiffUtil : DiffUtil.ItemCallback<GiftInfo>() {
    override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        return oldItem == newItem
    }
}
