/*
 * Fills a list row with a VIP option's name and formatted price.
 */
package com.obtarel.michat.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.mine.VipInfo

class VipInfoAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipInfo, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: VipInfo) {
        holder.setText(R.id.name, item.name)
        // Price is stored in hundredths and shown via Double.toString, so 1990 becomes "19.9" and
        // 2000 becomes "20.0".
        holder.setText(
            R.id.price,
            context.getString(R.string.vip_money, (item.price / 100.0).toString())
        )
    }
}
