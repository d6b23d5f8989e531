/*
 * Fills income rows with message, time and amount, plus a balance line shown only when allChatbi
 * is positive.
 */
package com.obtarel.michat.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.mine.IncomeInfo

class IncomeAdapter(
    layoutResId: Int,
) : BaseQuickAdapter<IncomeInfo, BaseViewHolder>(layoutResId) {
    override fun convert(
        helper: BaseViewHolder,
        item: IncomeInfo
    ) {
        helper.setText(R.id.content, item.changeMsg)
            .setText(R.id.time, item.createTime)
        helper.setText(R.id.money, item.changeValue)
        // Both branches set visibility because rows are reused, so a balance of 0 hides the line
        // and 12 shows it.
        if (item.allChatbi>0)
        {
            helper .setGone(R.id.all_chatbi,false)
                .setText(R.id.all_chatbi,"实时余额: ${item.allChatbi}")
        }else{
            helper .setGone(R.id.all_chatbi,true)
        }
    }
}
