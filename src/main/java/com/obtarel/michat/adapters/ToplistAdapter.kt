/*
 * Binds each TopListInfo row of the list: the username shown only as asterisks, the invite count
 * and reward amount inserted into string resources, and the avatar loaded by Glide as a circle.
 */
package com.obtarel.michat.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.TopListInfo
import com.obtarel.michat.utils.image.GlideCircleTransform

class ToplistAdapter(layoutResId: Int) : BaseQuickAdapter<TopListInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: TopListInfo) {
        // Masks the username with one asterisk per character
        var name = ""
        // An empty username leaves the name field blank; a five-character name shows five
        // asterisks.
        item.username.indices.forEach { i ->
            name += "*"
        }
        holder.setText(R.id.name, name)
        holder.setText(R.id.count, context.getString(R.string.invite_count, item.peopleCount.toString()))
        holder.setText(R.id.money, context.getString(R.string.money_text, item.rewardCount.toString()))

        val avatar = holder.getView<ImageView>(R.id.avatar)
        // The URL comes from Constants.litiimgAvatarUrlFormat applied to item.avatar, and
        // GlideCircleTransform crops the image round.
        Glide.with(context)
                .load(Constants.litiimgAvatarUrlFormat(item.avatar))
                .transform(GlideCircleTransform())
                .into(avatar)
    }
}
