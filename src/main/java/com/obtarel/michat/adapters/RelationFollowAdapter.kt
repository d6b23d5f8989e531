/*
 * Shows paged RelationInfo rows in item_message_relation_follow views; PagingDataAdapter supplies
 * the rows and compares them through RelationFllowDiffCallback, and RelationFollowViewHolder looks
 * up each row's child views once per holder. onBindViewHolder fills the avatar, name, location and
 * a sex-styled age badge. It then sends clicks on the whole row and on the follow box to the one
 * RelationClickListener, passing the clicked view so the listener can tell the two apart. getItem
 * may return null for an unloaded position, so every field read goes through ?. and a null item
 * gets empty or default text. The follow box is set checked on every bind.
 */
package com.obtarel.michat.adapters

import android.annotation.SuppressLint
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

class RelationFollowAdapter(
    private val context: Context, private val listener: RelationClickListener,private val mViewModel: RelationFansViewModel?=null
) : PagingDataAdapter<RelationInfo, RelationFollowAdapter.RelationFollowViewHolder>(
    RelationFllowDiffCallback()
) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelationFollowViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item?.avatar))
            .transform(GlideCircleTransform()).into(holder.userAvatar)
        holder.userName.text = item?.username
        // == true treats a null item or a null flag as not hidden, so the area is shown, and a
        // null area leaves the text empty.
        if (item?.isHideAddress == true) {
            holder.userLocal.text = context.getString(R.string.yin_shen)
        } else {
            holder.userLocal.text = item?.area
        }
        // A null item also lands here and shows "18".
        if (item?.age == null) {
            holder.userAge.text = "18"
        } else {
            holder.userAge.text = item?.age
        }
        // A missing resource throws here. Bounds are required by setCompoundDrawables, and both
        // icons share drawableWoman's size.
        val drawableWoman = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val drawableMan = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        drawableMan?.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        drawableWoman.setBounds(0, 0, drawableWoman.minimumWidth, drawableWoman.minimumHeight)
        // Values other than 1 or 2, including a null item, clear the background and icon.
        if (item?.sex == 1) {
            holder.userAge.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.userAge.setCompoundDrawables(drawableMan, null, null, null)
        } else if (item?.sex == 2) {
            holder.userAge.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.userAge.setCompoundDrawables(drawableWoman, null, null, null)
        } else {
            holder.userAge.setBackgroundResource(0)
            holder.userAge.setCompoundDrawables(null, null, null, null)
        }

        // Both handlers capture item and position as of this bind and pass the view that was
        // clicked, either itemView or the follow box.
        holder.itemView.singleClick {
            listener.onClickListener(item, position, it)
        }
        holder.followed.singleClick { v ->
            listener.onClickListener(item, position, v)
        }
        // This is set after the listeners and regardless of the item, so every row bound here
        // starts with the box checked, whatever it showed before it was recycled.
        holder.followed.isChecked=true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationFollowViewHolder {
        return RelationFollowViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_relation_follow, parent, false)
        )
    }

    /**
     * Each holder looks up its five views once, when onCreateViewHolder builds it, so each bind
     * reuses these fields instead of searching the view tree.
     */
    inner class RelationFollowViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val userAvatar: ImageView = itemView.findViewById(R.id.message_relation_avatar)
        val userName: TextView = itemView.findViewById(R.id.message_relation_name)
        val userLocal: TextView = itemView.findViewById(R.id.message_relation_local)
        val userAge: TextView = itemView.findViewById(R.id.message_relation_age)
        val followed: CheckBox = itemView.findViewById(R.id.message_relation_followed)
    }

    interface RelationClickListener {
        fun onClickListener(info: RelationInfo?, position: Int, view: View)
    }
}
