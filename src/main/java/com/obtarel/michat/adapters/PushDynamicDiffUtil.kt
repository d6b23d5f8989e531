/*
 * Lets DiffUtil compare two lists of image path strings. A null list counts as empty, and items
 * are judged both the same and equal purely by string equality.
 */
package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil

class PushDynamicDiffUtil(
    private val oldList: List<String>?,
    private val newList: List<String>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition).equals(newList?.get(newItemPosition))
    }

}
