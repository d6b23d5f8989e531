/*
 * Binds each SelectChatInfo row: the user name, the video price formatted through a string
 * resource, and the avatar loaded by Glide as the cover layout's background.
 */
package com.obtarel.michat.adapters

import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.home.SelectChatInfo

class SelectChatAdapter(layoutRes: Int) :
    BaseQuickAdapter<SelectChatInfo, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: SelectChatInfo) {
        var view = holder.getView<RelativeLayout>(R.id.cover)
        holder.setText(R.id.name, item.username)
        holder.setText(R.id.price, context.getString(R.string.price, item.video_price.toString()))

        // Corners are rounded with radius 10, and the bitmap is requested at 20 by 20 pixels
        // before it is set as a background.
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
            .override(20, 20)
        val avatar = item.avatar
        // The avatar URL in the tag lets the Glide callback skip a recycled view that has since
        // been bound to another avatar.
        view.tag = avatar
        Glide.with(context)
            .load(item.avatar)
            .apply(options)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (view.tag == avatar) view.background = resource
                }
            })
    }
}
