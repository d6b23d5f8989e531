/*
 * Fills one row per IntimateInfo contact: name, circular avatar, a relative time derived from
 * createTime, and a price that only signed-in users whose sex value is 1 can see. A video button
 * is bound with a call action but left invisible.
 */
package com.obtarel.michat.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.IntimateInfo
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import java.text.SimpleDateFormat
import java.util.Locale
import com.obtarel.michat.utils.TimeUtils

class MessageCallAdapter(layoutResId: Int) :
    BaseQuickAdapter<IntimateInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: IntimateInfo) {

        holder.setText(R.id.name, item.username)

        if (MiChatApplication.userInfo?.data?.user?.sex==1){
            holder.getView<TextView>(R.id.price).visibility = View.VISIBLE
            // The shown price is twice videoPrice; for example, 15 is rendered as 30 in the
            // video_price string.
            holder.setText(
                R.id.price,
                context.getString(R.string.video_price, "${item.videoPrice * 2}")
            )
        }else{
            holder.getView<TextView>(R.id.price).visibility = View.INVISIBLE
        }
        val avatarView: ImageView = holder.getView(R.id.avatar)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item.avatar))
            .transform(GlideCircleTransform())
            .into(avatarView)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // createTime must match the pattern exactly; a mismatch makes parse throw and stops this
        // row from binding.
        val date = format.parse(item.createTime)!!
        holder.setText(
            R.id.time,
            TimeUtils.getTimeFormatText(date)
        )
        val video: ImageView = holder.getView(R.id.video)
        // INVISIBLE keeps the button's layout space, so the row layout does not shift.
        video.visibility = View.INVISIBLE
        video.setOnClickListener {
            // The call is placed only when ActivityUtils.phoneIsVis() returns true.
            if (!ActivityUtils.phoneIsVis())return@setOnClickListener
            TXIMUtil.call("${item.id}",item.avatar,item.username)
        }
    }
}
