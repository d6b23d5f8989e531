/*
 * Binds one row of the earnings ranking list from an EarnRankingListData and its position: rank
 * number and size, a top-three decoration, circular avatar, sex badge, age, profit label, city and
 * name color. Only the position decides rank styling, so the order of the list given to the
 * adapter is the ranking. Rows of other users hide the name, blurred on Android Q and later and
 * shown as asterisks before that, while the logged-in user's own row shows it plainly. Avatar taps
 * reach the listener only when KeFuUtils.isKeFu accepts the current user's id.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ItemEarnRankingListBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.EarnRankingListData
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.image.GlideCircleTransform

/**
 * 收益排行榜列表适配器
 */
class EarnRankingListAdapter(
    val context: Context,
    val listener: AdapterItemOnClickListener
) : BaseAdapter<EarnRankingListData, ItemEarnRankingListBinding>() {

    /**
     * Callback for avatar taps; it receives the userId of the tapped row.
     */
    interface AdapterItemOnClickListener {
        fun avatarOnClickListener(userId: Int)
    }

    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemEarnRankingListBinding {
        return ItemEarnRankingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setData(holder: ItemEarnRankingListBinding, data: EarnRankingListData, position: Int) {
        // Position is zero-based, so the first row shows 1; text size steps down from 25 to 22 to
        // 20, then 18 for every later row.
        holder.rowNum.text = (position + 1).toString()
        when (position) {
            0 -> holder.rowNum.textSize = 25F
            1 -> holder.rowNum.textSize = 22F
            2 -> holder.rowNum.textSize = 20F
            else -> holder.rowNum.textSize = 18F
        }

        // Only the first three positions get a decoration image; every other row sets it GONE,
        // which also hides a decoration left on a recycled view.
        when (position) {
            0 -> {
                holder.avatarViewDecorate.visibility = View.VISIBLE
                holder.avatarViewDecorate.setImageResource(R.drawable.live_list_one_img)
            }
            1-> {
                holder.avatarViewDecorate.visibility = View.VISIBLE
                holder.avatarViewDecorate.setImageResource(R.drawable.live_list_two_img)
            }
            2 -> {
                holder.avatarViewDecorate.visibility = View.VISIBLE
                holder.avatarViewDecorate.setImageResource(R.drawable.live_list_three_img)
            }
            else->{
                holder.avatarViewDecorate.visibility = View.GONE
            }
        }

        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(data.avatar))
            .transform(GlideCircleTransform())
            .into(holder.avatarView)

        // The icon_nv_home drawable must exist because !! throws otherwise; both icons take its
        // minimum size as bounds, so the two badges render at the same size.
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val nanDrawable = ContextCompat.getDrawable(context, R.drawable.icon_na_home)

        //这一步必须要做,否则不会显示.
        nanDrawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        // sex values 1 and 2 each pick a background and an icon; any other value clears both, so a
        // recycled row keeps no old badge.
        if (data.sex == 1) {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.sexIv.setImageDrawable(nanDrawable)
        } else if (data.sex == 2) {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.sexIv.setImageDrawable(drawable)
        } else {
            holder.liSex.setBackgroundResource(0)
            holder.sexIv.setImageDrawable(null)
        }
        holder.age.text = data.age.toString()
        holder.intimacyView.text = "收益值："+data.profitChatbi.toString()
        holder.location.text = data.city

        val currentTime = System.currentTimeMillis()
        val vipEndTimeStamp = data.vipEndTimeStamp
        // vipEndTimeStamp is compared with System.currentTimeMillis, so it is read as epoch
        // milliseconds; an end time equal to now still counts and gives a red name.
        if (vipEndTimeStamp >= currentTime) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        }
        // The current user's id is passed as a string, or as null when no user info is loaded.
        if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())){
            holder.avatarView.setOnClickListener {
                listener.avatarOnClickListener(data.userId)
            }
        }

        // A null current id never equals data.userId, so with no user loaded every row is treated
        // as someone else's.
        if (data.userId == MiChatApplication.userInfo?.data?.user?.id) {
            holder.rowNum.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color))
            holder.nameView.text = data.username
        } else {
            holder.rowNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_02))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!TextUtils.isEmpty(data.username)) {
                    // The name is padded by one space on each side and the span runs to length +
                    // 2, so it covers the whole string; for "Ann" the text " Ann " is blurred over
                    // 0..5 with radius 8.
                    val spannableString = SpannableString(" ${data.username} ")
                    val maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
                    spannableString.setSpan(
                        MaskFilterSpan(maskFilter),
                        0,
                        data.username.length + 2,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    holder.nameView.text = spannableString
                } else {
                    holder.nameView.text = data.username
                }
            } else {
                // One asterisk per character, so "Ann" shows as "***", with letter spacing of 0.1
                // em.
                var name = ""
                for (i in data.username.indices) {
                    name += "*"
                }
                holder.nameView.letterSpacing = (0.1).toFloat()
                holder.nameView.text = name

            }

        }
    }
}
