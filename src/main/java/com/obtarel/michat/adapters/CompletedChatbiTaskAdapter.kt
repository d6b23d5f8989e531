/*
 * Fills one row for a completed task, showing its title, creation time and price. The row view
 * comes from a generated view binding, and BaseAdapter calls setData for each position.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemCompletedChatbiTaskBinding
import com.obtarel.michat.model.data.bean.mine.CompletedChatbiTaskData

class CompletedChatbiTaskAdapter(val context: Context) :
    BaseAdapter<CompletedChatbiTaskData, ItemCompletedChatbiTaskBinding>() {
    /**
     * The row is inflated from the parent's context with attachToRoot false, so the RecyclerView
     * attaches it.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCompletedChatbiTaskBinding {
        return ItemCompletedChatbiTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun setData(
        binding: ItemCompletedChatbiTaskBinding,
        data: CompletedChatbiTaskData,
        position: Int
    ) {
        binding.apply {
            title.text = data.title
            time.text = data.createTime
            // The price is shown with a "+ " prefix, so a price of 5 appears as "+ 5".
            price.text = "+ ${data.price}"
        }
    }
}
