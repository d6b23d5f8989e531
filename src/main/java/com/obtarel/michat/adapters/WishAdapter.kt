/*
 * Fills a wish-list row with a gift's name, icon and remaining count, and paints the row
 * background with a rounded top-to-bottom gradient built from the item's comma-separated color
 * list.
 */
package com.obtarel.michat.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.home.WishInfo

class WishAdapter(layoutResId: Int) :
    BaseQuickAdapter<WishInfo, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: WishInfo) {
        val view = holder.getView<RelativeLayout>(R.id.layout)
        holder.setText(R.id.gift_name, item.sysGiftName)
        holder.setText(
            R.id.gift_count,
            context.getString(R.string.count_text, (item.count - item.completeCount).toString())
        )
        val imageView = holder.getView<ImageView>(R.id.gift_image)
        Glide.with(context).load(item.sysGiftIcon).into(imageView)
        val split = item.bgTheme.split(",")
        val list = ArrayList<Int>()
        for (s in split) {
            // Each piece must contain '#', and the text after it gets an "FF" alpha prefix, so
            // "#112233,#445566" yields opaque 0xFF112233 and 0xFF445566.
            list.add(Color.parseColor("#FF" + s.split("#")[1]))
        }
        val drawable: GradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, list.toIntArray())
        drawable.cornerRadius = 30F
        view.background = drawable
    }
}
