/*
 * Binds intimacy-ranking rows that show two avatars, the intimacy value and the rank, and reports
 * avatar taps through AdapterItemOnClickListener. An empty avatar URL is replaced by a fixed
 * default image. If the viewer is either party or passes the KeFu check, both avatars are cropped
 * to circles. Otherwise they are obscured: on Android Q and later by the caller's transformation,
 * and on earlier versions by loading them at a tiny size.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ItemIntimacyRankBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.SysIntimacyData
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.image.GlideCircleTransform

/**
 * transformation is used only in the obscured Q-and-later branch, and listener receives every
 * avatar tap.
 */
class IntimacyRankAdapter(
    val context: Context,
    val transformation: Transformation<Bitmap>,
    val listener: AdapterItemOnClickListener
) : BaseAdapter<SysIntimacyData, ItemIntimacyRankBinding>() {


    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemIntimacyRankBinding = ItemIntimacyRankBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )


    override fun setData(holder: ItemIntimacyRankBinding, data: SysIntimacyData, position: Int) {
        //头像为空时使用默认图
        var toUserAvatarUrl: String? = data.toUserAvatar
        // Copies are used so the defaults below replace only the URL that is loaded, not the data
        // object.
        var userAvatarUrl: String? = data.userAvatar
        if (TextUtils.isEmpty(data.userAvatar)) {
            userAvatarUrl = "http://assets.example//dyc/img/2022/07/28/16589976859551463247232.png"
        }
        if (TextUtils.isEmpty(data.toUserAvatar)) {
            toUserAvatarUrl = "http://assets.example//dyc/img/2022/07/28/1658997676659609001026.png"
        }

        //本人相关或客服查看时不设置模糊
        if ((data.userId == MiChatApplication.userId)
            || (data.toUserId == MiChatApplication.userId)
            ||KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())
        ) {
            // Reached when the current user is either party or passes the KeFu check; avatarB
            // always shows the user and avatarA the other party.
            Glide.with(context)
                .load(Constants.litiimgAvatarUrlFormat(userAvatarUrl))
                .transform(GlideCircleTransform()).into(holder.avatarB)
            Glide.with(context)
                .load(Constants.litiimgAvatarUrlFormat(toUserAvatarUrl))
                .transform(GlideCircleTransform()).into(holder.avatarA)

        } else {
            // Obscured avatars still go through Constants.litiimgAvatarUrlFormat here, while the
            // older-version branch below loads the raw URLs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.with(context).load(Constants.litiimgAvatarUrlFormat(userAvatarUrl))
                    .transform(transformation).into(holder.avatarB)
                Glide.with(context).load(Constants.litiimgAvatarUrlFormat(toUserAvatarUrl))
                    .transform(transformation).into(holder.avatarA)

            } else {

                // A default image is loaded at 50x50 and left readable, since there is no real
                // face to hide.
                if ("http://assets.example//dyc/img/2022/07/28/16589976859551463247232.png".equals(
                        userAvatarUrl
                    )
                ) {
                    Glide.with(context).load(userAvatarUrl).override(50, 50).into(holder.avatarB)
                } else {
                    // Decoding at 8x8 keeps almost no detail, so the view shows a coarse block
                    // image when it scales it up.
                    Glide.with(context).load(userAvatarUrl).override(8, 8).fitCenter()
                        .into(holder.avatarB)
                }
                if ("http://assets.example//dyc/img/2022/07/28/1658997676659609001026.png".equals(
                        toUserAvatarUrl
                    )
                ) {
                    Glide.with(context).load(toUserAvatarUrl).override(50, 50).into(holder.avatarA)
                } else {
                    Glide.with(context).load(toUserAvatarUrl).override(8, 8).fitCenter()
                        .into(holder.avatarA)
                }

            }
        }
                // Both texts are set on every bind so a reused row never keeps values from an
                // earlier item.
                holder.intimacy.text = data.intimacy.toString()
        holder.rownum.text =  data.rownum.toString()

        // Each bind replaces the previous listener, so a tap always reports this row's data;
        // avatarA passes true because it shows the other party.
        holder.avatarA.setOnClickListener {
            listener.avatarOnClickListener(data, true)
        }

        holder.avatarB.setOnClickListener {
            listener.avatarOnClickListener(data, false)
        }

    }




    interface AdapterItemOnClickListener {

        /**
         * isToUser is true for a tap on avatarA and false for a tap on avatarB.
         */
        fun avatarOnClickListener(data: SysIntimacyData, isToUser: Boolean)

    }

}
