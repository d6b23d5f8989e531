/*
 * Each row is filled by setData from one task, and getViewBinding inflates the row's binding. The
 * earnings texts are written on every row, even where they stay hidden, so at position 0 they show
 * the first task's own earnings fields.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemEarnCoinsQuestBinding
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskData
import com.obtarel.michat.utils.singleClick

/**
 * Coin task rows: picture, title, description, reward and action button. The first row also shows
 * today's and total earnings. A tap on the row or the button goes to listener.
 */
class ChatbiTaskAdapter(val context: Context, private val listener: AdapterItemOnClickListener) :
    BaseAdapter<ChatbiTaskData, ItemEarnCoinsQuestBinding>() {

    interface AdapterItemOnClickListener {
        fun onClickListener(mChatbiTaskData: ChatbiTaskData)
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemEarnCoinsQuestBinding {
        return ItemEarnCoinsQuestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setData(binding: ItemEarnCoinsQuestBinding, data: ChatbiTaskData, position: Int) {
        binding.apply {
            // Visibility is set in both cases so that a reused binding never keeps earnings shown
            // from an earlier position.
            val earnVisibility = if (position == 0) View.VISIBLE else View.GONE
            listOf(allEarnLayout, todayEarn, allEarn).forEach { it.visibility = earnVisibility }
            todayEarn.text = data.todayEarn.toString()
            allEarn.text = data.allEarn.toString()
            Glide.with(context).load(data.imgSrc).into(layoutB)
            titleView.text = data.title
            infoView.text = data.info
            // A price of 20 shows as +20.
            chatbiPrice.text = "+${data.price}"
            buttonView.text = data.btnText
            // Both listeners are set again on each bind and replace the earlier ones, so a tap
            // reports the task bound last.
            buttonView.singleClick { listener.onClickListener(data) }
            root.singleClick { listener.onClickListener(data) }
        }
    }
}
