package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo

/**
 * Comments are matched by id and redrawn when any field changes.
 */
class CommentDiffCallback : DiffUtil.ItemCallback<CommentInfo>() {
    override fun areItemsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CommentInfo, newItem: CommentInfo): Boolean {
        return oldItem == newItem
    }
}
