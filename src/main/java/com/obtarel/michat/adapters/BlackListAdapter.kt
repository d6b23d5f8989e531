/*
 * Binds paged blacklist entries into rows showing avatar, name, age, area and a sex-specific
 * badge. PagingDataAdapter diffs pages with BlackListDiffUtil, and each bind reads the item at
 * that position, which is null while it is a placeholder. Tapping a row opens that user's home
 * screen, and tapping remove hands the friend id to the listener the host supplies.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.obtarel.michat.view.activity.home.PersonalHomeActivity

class BlackListAdapter(private val context: Context, private val listener: BlackListListener) :
    PagingDataAdapter<RelationInfo, BlackListAdapter.BlackListViewHolder>(BlackListDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        return BlackListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_black_list, parent, false)
        )
    }

    /**
     * Every field access is null-safe because getItem returns null for placeholders; a null item
     * shows empty text and gets no sex styling.
     */
    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(item?.avatar))
            .transform(GlideCircleTransform())
            .into(holder.avatar)
        holder.name.text = item?.username
        holder.age.text =
            item?.age ?: "18"
        holder.location.text = item?.area

        //根据性别设置不同icon和背景
        val ic_nv = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        // Both icons take the nv icon's minimum size so the badge stays the same size for either
        // sex; setCompoundDrawables draws nothing without bounds.
        val ic_na = ContextCompat.getDrawable(context, R.drawable.icon_na_home)?.apply {

            setBounds(0, 0, ic_nv.minimumWidth, ic_nv.minimumHeight)
        }
        ic_nv.setBounds(0, 0, ic_nv.minimumWidth, ic_nv.minimumHeight)
        // Only sex 1 and 2 restyle the badge; other values keep whatever background and icon a
        // recycled holder last had.
        if (item != null && item.sex == 1) {
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.age.setCompoundDrawables(ic_na, null, null, null)
        } else if (item != null && item.sex == 2) {
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.age.setCompoundDrawables(ic_nv, null, null, null)
        }
        holder.itemView.singleClick {
            context.startActivity(
                Intent(
                    context,
                    PersonalHomeActivity::class.java
                ).putExtra(
                    "user_id",
                    item?.friendId.toString()
                )
            )
        }
        holder.remove.singleClick {
            // Nothing is sent for a null placeholder item.
            item?.let {
                listener.onRemoveListener(it.friendId)
            }
        }
    }

    inner class BlackListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.avatar)
        val name: TextView = itemView.findViewById(R.id.name)
        val age: TextView = itemView.findViewById(R.id.age)
        val location: TextView = itemView.findViewById(R.id.location)
        val remove: TextView = itemView.findViewById(R.id.remove)
    }

    interface BlackListListener {
        fun onRemoveListener(userId: Int)
    }
}
