/*
 * Binds each ChargeInfo into a recharge row, formatting its chatbi amount and its price through
 * two string resources. The caller supplies the row layout.
 */
package com.obtarel.michat.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.mine.ChargeInfo

class RechargeAdapter(layoutResId: Int) : BaseQuickAdapter<ChargeInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ChargeInfo) {
        holder.setText(R.id.name,context.getString(R.string.price,item.chatbi.toString()))
        holder.setText(R.id.price,context.getString(R.string.money_text,item.price.toString()))
    }
}
