/*
 * Binds a paged list of fans, as RelationInfo rows, to the item_message_relation layout and fills
 * avatar, name, location, age and sex badge as RelationAdapter does. Here the follow checkbox
 * follows each item's isFollow flag, and its label switches between the two follow texts. Row
 * clicks go to the shared RelationAdapter.RelationClickListener. Checkbox taps call
 * RelationFansViewModel directly to follow or unfollow by userId.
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

class RelationFansAdapter(private val context: Context,
                          private val listener: RelationAdapter.RelationClickListener,
                          private val mViewModel: RelationFansViewModel)
    : PagingDataAdapter<RelationInfo, RelationFansAdapter.RelationFansViewHolder>(RelationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationFansViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_relation, parent, false)
        return RelationFansViewHolder(view)
    }

    override fun onBindViewHolder(holder: RelationFansViewHolder, position: Int) {
        // This is null for a paging placeholder, so the reads below use item?.
        val item = getItem(position)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item?.avatar))
            .transform(GlideCircleTransform()).into(holder.userAvatar)
        holder.userName.text = item?.username
        if (item?.isHideAddress == true) {
            holder.userLocal.text = context.getString(R.string.yin_shen)
        } else {
            holder.userLocal.text = item?.area
        }
        // The box is unchecked when the item is null or isFollow is false. It is set on every
        // bind, so a recycled row never keeps the state of another row.
        holder.followed.isChecked = item?.isFollow ?: false
        // The label comes from the checked state just set: checked shows "已关注" and unchecked shows
        // "关注".
        holder.followed.text = if (holder.followed.isChecked) "已关注" else "关注"
        // A missing age, or a null item, shows the fixed text "18".
        if (item?.age == null) {
            holder.userAge.text = "18"
        } else {
            holder.userAge.text = item.age
        }
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!  //女
        val drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_na_home)  //男
        // Both icons take the minimum size of icon_nv_home as bounds, which setCompoundDrawables
        // needs. Sex 1 uses icon_na_home and sex 2 uses icon_nv_home.
        drawable1?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Sex values other than 1 and 2 clear the age label's background and icon.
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

        // Only whole-row clicks reach the listener; the checkbox has its own handler below.
        holder.itemView.singleClick {
            listener.onClickListener(item, position, it)
        }
        // isChecked is read when the tap is handled, not taken from bind time. Checked calls
        // followPerson and unchecked calls cancelPerson, each with userId as a string. Placeholder
        // rows are ignored. For example, a row bound with isFollow false whose box is checked at
        // that moment calls followPerson.
        holder.followed.singleClick {
            item?.let {
                if (holder.followed.isChecked) {
                    //关注
                    mViewModel.followPerson(item.userId.toString())
                } else {
                    //取关
                    mViewModel.cancelPerson(item.userId.toString())
                }
            }
        }
    }

    /**
     * Finds the row's views once per holder, so later binds reuse them.
     */
    inner class RelationFansViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userAvatar = itemView.findViewById<ImageView>(R.id.message_relation_avatar)
        val userName = itemView.findViewById<TextView>(R.id.message_relation_name)
        val userLocal = itemView.findViewById<TextView>(R.id.message_relation_local)
        val userAge = itemView.findViewById<TextView>(R.id.message_relation_age)
        val followed = itemView.findViewById<CheckBox>(R.id.message_relation_followed)
    }
}
