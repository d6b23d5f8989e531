/*
 * Fills one row per LookMeInfo visitor record in a BaseQuickAdapter list: location, name, visit
 * time, circular avatar, age badge and a call button. The badge style, the call button's
 * visibility and the name colour depend on item fields compared with the signed-in user's profile
 * in MiChatApplication and with the current clock. Each of these branches sets both outcomes
 * explicitly, because recycled rows would otherwise keep the previous item's styling.
 */
package com.obtarel.michat.adapters

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.LookMeInfo
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil

class LookMeAdapter(layoutResId: Int) :
    BaseQuickAdapter<LookMeInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: LookMeInfo) {
        val avatar: ImageView = holder.getView(R.id.avatar)
        val age: TextView = holder.getView(R.id.age)
        val name: TextView = holder.getView(R.id.name)
        val call: TextView = holder.getView(R.id.call)
        val location: TextView = holder.getView(R.id.location)

        // A null or empty province falls back to the fixed placeholder text.
        if (item.province != null && item.province != "") {
            location.text = item.province
        } else {
            location.text = "火星"
        }
        name.text = item.username
        holder.setText(R.id.date, item.lookTime)


        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(item.avatar))
            .transform(GlideCircleTransform())
            .into(avatar)

        age.text = "${item.age}"

        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.icon_nv_home
        )!!

        val drawable_man = ContextCompat.getDrawable(
            context,
            R.drawable.icon_na_home
        )
        // Both icons get the bounds of the sex 2 icon, so the badge icon has the same size
        // whichever one is shown. setCompoundDrawables uses the drawable's bounds as set, so
        // without this step the icon would have zero size.
        drawable_man?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only sex 1 and 2 restyle the age badge. Any other value clears the background and icon.
        if (item.sex == 1) {
            age.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            age.setCompoundDrawables(drawable_man, null, null, null)
        } else if (item.sex == 2) {
            age.setBackgroundResource(R.drawable.shape_message_relation_sex)
            age.setCompoundDrawables(drawable, null, null, null)
        } else {
            age.setBackgroundResource(0)
            age.setCompoundDrawables(null, null, null, null)
        }

        // The call button is hidden, while keeping its space, when the visitor has the same sex
        // value as the signed-in user.
        if (item.sex == MiChatApplication.userInfo?.data?.user?.sex) {
            call.visibility = View.INVISIBLE
        } else {
            call.visibility = View.VISIBLE
        }

        val currentTime: Long = System.currentTimeMillis()
        val vipEndTime: Long = item.vipEndTimeStamp
        // vipEndTimeStamp is compared with epoch milliseconds, inclusively: an end of 1000 at a
        // clock of 1000 still counts as VIP and gets the red name.
        if (vipEndTime >= currentTime) {
            name.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            name.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        }

        call.singleClick {
            TXIMUtil.startChat(context as Activity,"${item.id}",item.username)
        }

    }
}
