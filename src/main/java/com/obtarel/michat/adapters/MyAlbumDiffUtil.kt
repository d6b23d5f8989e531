/*
 * Lets DiffUtil compare two string lists, where each string serves as both identity and content,
 * so any changed string reads as a remove plus insert.
 */
package com.obtarel.michat.adapters

import androidx.recyclerview.widget.DiffUtil

class MyAlbumDiffUtil(private val oldList: MutableList<String>?, private val newList: MutableList<String>?) : DiffUtil.Callback(){
    /**
     * A null list counts as empty.
     */
    override fun getOldListSize(): Int =oldList?.size?:0

    override fun getNewListSize(): Int =newList?.size?:0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition).equals(newList?.get(newItemPosition))
    }
}
