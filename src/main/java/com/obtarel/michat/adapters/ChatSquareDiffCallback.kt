/*
 * Supplies the item comparison for ChatSquareInfo lists. Both checks return false, so DiffUtil
 * matches no items across lists and treats every row as removed and reinserted.
 */
package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo

class ChatSquareDiffCallback : DiffUtil.ItemCallback<ChatSquareInfo>() {
    override fun areItemsTheSame(oldItem: ChatSquareInfo, newItem: ChatSquareInfo): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: ChatSquareInfo, newItem: ChatSquareInfo): Boolean {
        return false
    }
}
