package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtarel.michat.databinding.ItemMineGiftBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.ToMineGiftInfo
import com.obtarel.michat.utils.image.GlideCircleTransform

/**
 * Paged list of gifts the user received: sender avatar and name, gift name and count, and time.
 */
class ToMineGiftAdapter(private val context: Context) :
    PagingDataAdapter<ToMineGiftInfo, ToMineGiftAdapter.ToMineGiftViewHolder>(ToMineGiftDiff) {

    class ToMineGiftViewHolder(val binding: ItemMineGiftBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToMineGiftViewHolder {
        return ToMineGiftViewHolder(ItemMineGiftBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ToMineGiftViewHolder, position: Int) {
        // Null is a paging placeholder; the row stays as it was until the item loads.
        val item = getItem(position) ?: return
        holder.binding.apply {
            Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item.sysUserAvatar))
                .transform(GlideCircleTransform()).into(avatar)
            name.text = item.sysUserUsername
            content.text = "送给你"
            giftName.text = "${item.sysGiftName} x${item.count}"
            time.text = item.createTime
        }
    }

    private object ToMineGiftDiff : DiffUtil.ItemCallback<ToMineGiftInfo>() {
        override fun areItemsTheSame(oldItem: ToMineGiftInfo, newItem: ToMineGiftInfo) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ToMineGiftInfo, newItem: ToMineGiftInfo) = oldItem == newItem
    }
}
