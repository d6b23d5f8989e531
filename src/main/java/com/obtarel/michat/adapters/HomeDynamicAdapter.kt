/*
 * Pages DynamicInfo items into RecyclerView rows, each showing the first entry of imgVideoList as
 * a rounded cover, plus a like checkbox and a like count. PagingDataAdapter may return null for
 * placeholder items, so binding reads every field through safe calls. Each holder keeps its last
 * Glide target in coverTarget so the next bind can cancel it, and the custom target blurs the
 * cover when isTpsf is 1. Row taps go to AdapterListener with the item, the view and the bound
 * position.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.obtarel.michat.R
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo

class HomeDynamicAdapter(
    private val context: Context,
    private val listener: AdapterListener
) :
    PagingDataAdapter<DynamicInfo, HomeDynamicAdapter.HomeDynamicViewHolder>(
        HomeDynamicDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDynamicViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_dynamic, parent, false)
        return HomeDynamicViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: HomeDynamicViewHolder, position: Int) {
        var item = getItem(position)
        // The cover is the first comma-separated entry: "a.jpg,b.mp4" loads "a.jpg", and a null
        // item loads null.
        val split = item?.imgVideoList?.split(",")
        holder.lick.isChecked = item?.isLike == true
        holder.count.text = item?.likeCount?.toString() ?: ""
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
        // Cancelling the previous target first stops an earlier, slower load from painting into
        // this reused holder; Glide then calls onLoadCleared.
        Glide.with(context).clear(holder.coverTarget)
        holder.coverTarget = Glide.with(context).load(split?.get(0)).apply(options).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                if (item?.isTpsf == 1) {
                    // stackBlur with radius 25 runs on a bitmap copy of the loaded drawable.
                    val blurredCover: Bitmap = ImageUtils.stackBlur(ConvertUtils.drawable2Bitmap(resource), 25)
                    holder.image.setImageBitmap(blurredCover)
                } else {
                    holder.image.setImageDrawable(resource)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.image.setImageDrawable(placeholder)
            }

        })
        // Placeholder rows drop the click listener, so a recycled view does not fire for its
        // previous item.
        if (item != null) {
            holder.onItemClick(item ,position ,listener)
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    inner class HomeDynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val lick: CheckBox = itemView.findViewById(R.id.like)
        val count: TextView = itemView.findViewById(R.id.follow_count)
        var coverTarget: Target<Drawable>? = null


        /**
         * The item and position are captured at bind time and passed unchanged on each tap.
         */
        fun onItemClick(info : DynamicInfo ,position: Int ,listener: AdapterListener){
            itemView.setOnClickListener {
                listener.onItemClickListener(info, it ,position)
            }
        }
    }
}
