/*
 * Binds a paged list of RelationInfo rows to the item_message_relation layout, showing avatar,
 * name, location, age and an age badge styled by sex. PagingDataAdapter supplies the items and
 * compares them with RelationDiffCallback. Each bound row sends both whole-row clicks and
 * follow-checkbox clicks to the one RelationClickListener and passes the clicked view, so the
 * listener can tell the two apart. The follow checkbox is always shown checked.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.RelationInfo
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.RelationFansViewModel

class RelationAdapter(private val context: Context,
                      private val listener: RelationClickListener,
                      private val mViewModel: RelationFansViewModel? = null,/* 粉丝ViewModel */)
    : PagingDataAdapter<RelationInfo, RelationAdapter.RelationViewHolder>(RelationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_relation, parent, false)
        return RelationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        // getItem returns null for a paging placeholder row, so every read below goes through
        // item?. and a null item leaves the name and area text empty.
        val item = getItem(position)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item?.avatar))
            .transform(GlideCircleTransform()).into(holder.userAvatar)
        holder.userName.text = item?.username
        // A hidden address shows the yin_shen string resource in place of area; a null item falls
        // to the else branch.
        if (item?.isHideAddress == true) {
            holder.userLocal.text = context.getString(R.string.yin_shen)
        } else {
            holder.userLocal.text = item?.area
        }
        // A missing age, or a null item, shows the fixed text "18" so the badge is never blank.
        if (item?.age == null) {
            holder.userAge.text = "18"
        } else {
            holder.userAge.text = item.age
        }
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!  //女
        val drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_na_home)  //男
        // Both icons get the minimum size of icon_nv_home as bounds, so they draw at the same
        // size; setCompoundDrawables only draws drawables whose bounds are already set.
        drawable1?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only sex 1 and 2 style the age label. Any other value clears its background and icon.
        if (item?.sex == 1) {
            holder.userAge.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.userAge.setCompoundDrawables(drawable1, null, null, null)
        } else if (item?.sex == 2) {
            holder.userAge.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.userAge.setCompoundDrawables(drawable, null, null, null)
        } else {
            holder.userAge.setBackgroundResource(0)
            holder.userAge.setCompoundDrawables(null, null, null, null)
        }

        // Row and checkbox clicks call the same listener method, and only the view argument tells
        // them apart; position is the value captured when the row was bound.
        holder.itemView.singleClick {
            listener.onClickListener(item, position, it)
        }
        holder.followed.singleClick {
            listener.onClickListener(item, position, it)
        }
        // This is set again on every bind, so a recycled holder is never left unchecked; every row
        // in this adapter shows as followed.
        holder.followed.isChecked = true
    }

    /**
     * RelationFansAdapter uses this callback too; info is null when the clicked row is a
     * placeholder.
     */
    interface RelationClickListener {
        fun onClickListener(info: RelationInfo?, position: Int, view: View)
    }

    /**
     * Finds the row's views once per holder, so later binds reuse them.
     */
    inner class RelationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userAvatar = itemView.findViewById<ImageView>(R.id.message_relation_avatar)
        val userName = itemView.findViewById<TextView>(R.id.message_relation_name)
        val userLocal = itemView.findViewById<TextView>(R.id.message_relation_local)
        val userAge = itemView.findViewById<TextView>(R.id.message_relation_age)
        val followed = itemView.findViewById<CheckBox>(R.id.message_relation_followed)
    }
}
