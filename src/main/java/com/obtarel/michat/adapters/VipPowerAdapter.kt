/*
 * Fills a VIP privilege row, loading the item's drawable into the image with Glide and setting its
 * name.
 */
package com.obtarel.michat.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.mine.VipPowerBean

class VipPowerAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipPowerBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: VipPowerBean) {
        val view = holder.getView<ImageView>(R.id.imageView)
        // Glide loads outside the binding call, so the picture can appear after the text.
        Glide.with(context).load(item.drawable).into(view)
        holder.setText(R.id.name, item.name)
    }
}
