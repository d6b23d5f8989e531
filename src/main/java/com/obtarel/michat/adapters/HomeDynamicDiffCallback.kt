package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo

/**
 * Posts are matched by id and redrawn when any field changes.
 */
class HomeDynamicDiffCallback : DiffUtil.ItemCallback<DynamicInfo>() {
    override fun areItemsTheSame(oldItem: DynamicInfo, newItem: DynamicInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DynamicInfo, newItem: DynamicInfo): Boolean {
        return oldItem == newItem
    }
}
