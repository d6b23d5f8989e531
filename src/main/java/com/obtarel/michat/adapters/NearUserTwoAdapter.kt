/*
 * Binds one ChatSquareInfo into a near-user row, filling the name, the age badge with a sex-based
 * background and icon, two verification badges, a circle-cropped avatar, a video call button, the
 * distance from the app's stored location, the last online text and a VIP badge. getViewBinding
 * inflates the row and setData fills it. Row views can be bound again for another item, so most
 * branches set both the visible and the hidden state of a view rather than only one.
 */
package com.obtarel.michat.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ItemNearUserBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.utils.image.GlideCircleTransform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NearUserTwoAdapter(val context: Context) :
    BaseAdapter<ChatSquareInfo, ItemNearUserBinding>() {

    @SuppressLint("SetTextI18n")
    override fun setData(holder: ItemNearUserBinding, info: ChatSquareInfo, position: Int) {
        holder.name.text = info.username
        //年龄
        if (info.age != null) {
            holder.age.text = "${info.age}"
        } else {
            // A missing age shows as "18" rather than leaving the previous row's text.
            holder.age.text = "18"
        }
        //认证
        if (info.isAuth == 1) {
            holder.certification.visibility = View.VISIBLE
        } else {
            holder.certification.visibility = View.GONE
        }
        // The drawable is swapped in both branches even though the view is GONE unless realAuth is
        // 1.
        if (info.realAuth == 1) {
            holder.idcard.visibility = View.VISIBLE
            holder.idcard.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.real_idcad_ok
                )
            )
        } else {
            holder.idcard.visibility = View.GONE
            holder.idcard.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.real_idcad_no
                )
            )
        }
        // The avatar URL is built by Constants.litiimgAvatarUrlFormat and cropped to a circle by
        // GlideCircleTransform.
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(info.avatar))
            .transform(GlideCircleTransform()).into(holder.avatar)
        //视频
        if (info.isVideoAnswer == 1) {
            // The button is shown only when the user answers video and their sex differs from the
            // signed-in user's. If the app has no user info, mySex is null, and the button shows
            // unless info.sex is also null. INVISIBLE keeps the button's space in the layout.
            val userSex = info.sex
            val mySex = MiChatApplication.userInfo?.data?.user?.sex
            if (userSex == mySex) {
                holder.video.visibility = View.INVISIBLE
            } else {
                holder.video.visibility = View.VISIBLE
            }
        } else {
            holder.video.visibility = View.INVISIBLE
        }
        holder.video.singleClick {
            // When ActivityUtils.phoneIsVis() returns false, the tap does nothing; otherwise the
            // call goes to the user id as a string.
            if (!ActivityUtils.phoneIsVis()) return@singleClick
            TXIMUtil.call(info.id.toString(),info.avatar,info.username)
        }
        //位置
        val locationInfo = MiChatApplication.locationInfo
        // Cleared first so that a row whose coordinates are empty or equal the quoted literal
        // below, or a screen with no stored location, shows no distance left over from an earlier
        // item.
        holder.location.text = ""
        if (locationInfo != null) {
            if (info.lng == null || info.lat == null) {
                // A null longitude or latitude shows location_text formatted with "0".
                holder.location.text = context.getString(R.string.location_text, "0")
            } else if (info.lng != "“”" && info.lat != "“”" && info.lng != "" && info.lat != "") {
                // A province equal to the yin_shen string shows that string in place of a
                // distance.
                if (info.province == context.getString(R.string.yin_shen)) {
                    holder.location.text = context.getString(R.string.yin_shen)
                } else {
                    val distance = LocationUtil.getDistance(
                        locationInfo.longitude,
                        locationInfo.latitude,
                        info.lng!!.toDouble(),
                        info.lat!!.toDouble()
                    )
                    holder.location.text = distance
                }
            }
        }
        //时间
        holder.time.text = info.lastOnlineTime

        if (info.vipEndTime != null) {
            val vipTime = info.vipEndTime
            // SimpleDateFormat.parse throws ParseException when the start of vipEndTime does not
            // match this pattern.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val vipEndDate = vipTime?.let { format.parse(it) }
            if (vipEndDate != null) {
                // 判断大小
                if (vipEndDate.time < Date().time) {
                    holder.vip.visibility = View.GONE
                    holder.vip.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_vip2
                        )
                    )
                } else {
                    holder.vip.visibility = View.VISIBLE
                    holder.vip.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.img_vip
                        )
                    )
                }
            }
        } else {
            holder.vip.visibility = View.GONE
            holder.vip.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_vip2
                )
            )
        }


        // setCompoundDrawables draws only within the bounds already set, so both icons get the
        // girl icon's minimum size; that keeps the two icons the same size.
        val girl = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val boy = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        boy?.setBounds(0, 0, girl.minimumWidth, girl.minimumHeight)
        girl.setBounds(0, 0, girl.minimumWidth, girl.minimumHeight)
        // Sex 1 and 2 each set their own background and icon. Any other value sets the icon with
        // no background, so a reused row drops the previous row's.
        if (info.sex == 1) {
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.age.setCompoundDrawables(boy, null, null, null)
        } else if (info.sex == 2) {
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.age.setCompoundDrawables(girl, null, null, null)
        } else {
            holder.age.setBackgroundResource(0)
            holder.age.setCompoundDrawables(boy, null, null, null)
        }
    }

    /**
     * The parent is passed only for layout params; attachToRoot false leaves adding the view to
     * the list.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemNearUserBinding {
        return ItemNearUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

}
