/*
 * Fills ItemMessageRelationFollowBinding rows from RelationInfo through BaseAdapter's
 * getViewBinding and setData hooks. Each row shows a circle-cropped avatar, the name, the yin_shen
 * string or the area, and an age badge styled by info.sex. Unlike the fans adapter, it sets no
 * click handlers and never touches the follow box, so that view keeps whatever state it already
 * has.
 */
package com.obtarel.michat.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemMessageRelationFollowBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.image.GlideCircleTransform

class RelationFollowAdapterA(
    val context: Context
) : BaseAdapter<RelationInfo, ItemMessageRelationFollowBinding>() {

    /**
     * attachToRoot is false so the list attaches the row itself.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMessageRelationFollowBinding {
        return ItemMessageRelationFollowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun setData(
        binding: ItemMessageRelationFollowBinding,
        info: RelationInfo,
        position: Int
    ) {
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(info.avatar))
            .transform(GlideCircleTransform()).into(binding.messageRelationAvatar)
        binding.messageRelationName.text = info.username
        // isHideAddress is read as a non-null Boolean, and true shows yin_shen in place of the
        // area.
        info.isHideAddress.let {
            if (it) {
                binding.messageRelationLocal.text = context.getString(R.string.yin_shen)
            } else {
                binding.messageRelationLocal.text = info.area
            }
        }
        // A null age shows "18". The text is set on every bind, so a reused row never keeps an old
        // age.
        if (info.age == null) {
            binding.messageRelationAge.text = "18"
        } else {
            binding.messageRelationAge.text = info.age
        }
        // A missing resource throws here. Both icons take drawableWoman's size because
        // setCompoundDrawables needs bounds.
        val drawableWoman = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val drawableMan = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        drawableMan?.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        drawableWoman.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        // Other sex values clear the age badge's background and icon.
        if (info.sex == 1) {
            binding.messageRelationAge.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            binding.messageRelationAge.setCompoundDrawables(drawableMan, null, null, null)
        } else if (info.sex == 2) {
            binding.messageRelationAge.setBackgroundResource(R.drawable.shape_message_relation_sex)
            binding.messageRelationAge.setCompoundDrawables(drawableWoman, null, null, null)
        } else {
            binding.messageRelationAge.setBackgroundResource(0)
            binding.messageRelationAge.setCompoundDrawables(null, null, null, null)
        }
    }
}
