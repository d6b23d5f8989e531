/*
 * Shows each GiftInfo in a quick-adapter row with its price text and its icon loaded by Glide.
 */
package com.obtarel.michat.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.GiftInfo

class GiftListAdapter(layoutResId: Int) :
    BaseQuickAdapter<GiftInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GiftInfo) {
        // The price passes through toLong, so no decimal part is shown.
        holder.setText(R.id.gift_price, item.price.toLong().toString())
        val img = holder.getView<ImageView>(R.id.gift_img)
        Glide.with(context).load(item.icon).into(img)
    }
}
