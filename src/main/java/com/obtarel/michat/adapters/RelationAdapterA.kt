/*
 * Binds a non-paged list of RelationInfo rows, kept by BaseAdapter, to an
 * ItemMessageRelationBinding and fills the same avatar, name, location, age and sex badge as the
 * paged relation adapters. getViewBinding inflates each row's binding and setData fills it for one
 * item. The follow checkbox is always shown checked. Tapping it asks RelationFriendViewModelA to
 * cancel the relation by the row's friendId, so this adapter needs no click listener of its own.
 */
package com.obtarel.michat.adapters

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
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.RelationFriendViewModelA

class RelationAdapterA(
    val context: Context,
    val mViewModel: RelationFriendViewModelA
) : BaseAdapter<RelationInfo, ItemMessageRelationBinding>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemMessageRelationBinding {
        return ItemMessageRelationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setData(binding: ItemMessageRelationBinding, info: RelationInfo, position: Int) {
        // Logs the whole info object on every bind under the "===dev===" tag.
        LogUtil.d("===dev===","info: ${info}")
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(info.avatar))
            .transform(GlideCircleTransform()).into(binding.messageRelationAvatar)
        binding.messageRelationName.text = info.username
        // Here info is non-null, so isHideAddress is read directly; a hidden address shows the
        // yin_shen string in place of area.
        if (info.isHideAddress) {
            binding.messageRelationLocal.text = context.getString(R.string.yin_shen)
        } else {
            binding.messageRelationLocal.text = info.area
        }
        // A null age shows the fixed text "18".
        if (info.age == null) {
            binding.messageRelationAge.text = "18"
        } else {
            binding.messageRelationAge.text = info.age
        }
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!  //女
        val drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_na_home)  //男
        // Both icons take the minimum size of icon_nv_home as bounds, which setCompoundDrawables
        // needs. Sex 1 gets icon_na_home, sex 2 gets icon_nv_home, and any other value clears the
        // badge's background and icon.
        drawable1?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (info.sex == 1) {
            binding.messageRelationAge.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            binding.messageRelationAge.setCompoundDrawables(drawable1, null, null, null)
        } else if (info.sex == 2) {
            binding.messageRelationAge.setBackgroundResource(R.drawable.shape_message_relation_sex)
            binding.messageRelationAge.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.messageRelationAge.setBackgroundResource(0)
            binding.messageRelationAge.setCompoundDrawables(null, null, null, null)
        }

        // A tap always asks to cancel, because every row here is shown as followed. friendId, not
        // userId, names the person, and it is passed as a string.
        binding.messageRelationFollowed.singleClick {
            info?.let {
                mViewModel.cancelPerson(it.friendId.toString())
            }
        }
        // This is reset on every bind, so a recycled row shows as followed again.
        binding.messageRelationFollowed.isChecked = true
    }

}
