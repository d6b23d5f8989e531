/*
 * Binds each RelationInfo into an ItemMessageRelationBinding row for the BaseAdapter base class,
 * which calls getViewBinding to inflate a row and setData to fill it. setData loads a
 * circle-cropped avatar and shows the name, either the yin_shen string or the area, the follow
 * toggle, and an age badge whose background and icon follow info.sex. A click on the follow toggle
 * goes to the RelationFansViewModelA passed in, which gets followPerson or cancelPerson with the
 * user id as a string. Every view is set on every bind, so a recycled row keeps nothing from the
 * item it showed before.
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
import com.obtarel.michat.databinding.ItemMessageRelationBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.RelationFansViewModelA

class RelationFansAdapterA(
    val context: Context, val mViewModel: RelationFansViewModelA
) : BaseAdapter<RelationInfo, ItemMessageRelationBinding>() {

    /**
     * attachToRoot is false so the list attaches the row itself, while parent still supplies the
     * layout params.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMessageRelationBinding {
        return ItemMessageRelationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    @SuppressLint("SetTextI18n")
    override fun setData(
        binding: ItemMessageRelationBinding,
        info: RelationInfo,
        position: Int
    ) {
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(info.avatar))
            .transform(GlideCircleTransform()).into(binding.messageRelationAvatar)
        binding.messageRelationName.text = info.username
        // isHideAddress is read as a non-null Boolean, and true shows the yin_shen string in place
        // of the area.
        info.isHideAddress.let {
            if (it) {
                binding.messageRelationLocal.text = context.getString(R.string.yin_shen)
            } else {
                binding.messageRelationLocal.text = info.area
            }
        }
        binding.messageRelationFollowed.apply {
            // isFollow may be null, and == true treats null as not followed. The label is chosen
            // from the box state just set, so the text and the box always agree after a bind.
            isChecked = info.isFollow == true
            text = if (isChecked) "已关注" else "关 注"
        }
        // A null age shows the fixed text "18", and any other value is shown as it is.
        if (info.age == null) {
            binding.messageRelationAge.text = "18"
        } else {
            binding.messageRelationAge.text = info.age
        }
        // A missing resource throws here. setCompoundDrawables draws nothing without bounds, so
        // both icons get drawableWoman's size to match each other.
        val drawableWoman = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val drawableMan = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        drawableMan?.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        drawableWoman.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        // Any sex other than 1 or 2 clears the background and icon, so a reused view does not keep
        // the earlier row's look.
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
        // The handler reads isChecked when it runs, not the isFollow captured at bind. It only
        // calls the view model, so the label set above changes only on the next bind.
        binding.messageRelationFollowed.singleClick {
            val userId = info.userId
            if (binding.messageRelationFollowed.isChecked) {
                mViewModel.followPerson(userId.toString())
            } else {
                mViewModel.cancelPerson(userId.toString())
            }
        }
    }
}
