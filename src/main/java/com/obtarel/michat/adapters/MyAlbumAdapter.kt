/*
 * Shows a grid of image paths, up to maxNum pictures, with an optional trailing add cell.
 * getItemCount adds one slot while data holds fewer than maxNum entries, and getItemViewType makes
 * that last slot the add cell. onBindViewHolder then loads pictures with Glide, or shows or hides
 * the add cell according to isadd. Clicks on the add cell, a picture or its delete icon are
 * forwarded to the single OnItemClickListener registered through setOnMyClickListener.
 */
package com.obtarel.michat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtarel.michat.R

/**
 * @param data 数据源
 * @param maxNum 图片的最大数量
 * @param isadd 是否显示添加按钮
 * @param isHide 是否隐藏删除按钮
 */
class MyAlbumAdapter(
    private val data: List<String>,
    private val maxNum: Int,
    private var isadd: Boolean = true,
    private val isHide: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    companion object {
        private const val ADD_ITEM = 1
        private const val PIC_ITEM = 2
    }

    /**
     * Only changes the flag. The add cell reflects it once it is rebound, so callers must trigger
     * a refresh.
     */
    fun dotAddImage() {
        isadd = false
    }

    fun OkAddImage() {
        isadd = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADD_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_add, parent, false)
                AddViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_push_dynamic_picture, parent, false)
                PicViewHolder(view)
            }
        }
    }

    /**
     * With maxNum 9, three pictures give four items, the fourth being the add cell; nine pictures
     * give exactly nine items.
     */
    override fun getItemCount() = if (data.size < maxNum) data.size + 1 else data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        if (holder is AddViewHolder) {
            if (isadd) {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemAddClick(position)
                }
            } else {
                // When hidden, the slot still exists in the item count; it only takes no space.
                holder.itemView.visibility = View.GONE
            }
        } else {
            Glide.with(holder.itemView.context).load(data[position]).apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((holder as PicViewHolder).pic)

            holder.pic.setOnClickListener {
                onItemClickListener?.onItemPicClick(position)
            }
            // isHide defaults to true, so delete icons stay hidden unless the caller passes false.
            holder.del.visibility = if (isHide) View.GONE else View.VISIBLE
            holder.del.setOnClickListener {
                onItemClickListener?.onItemDelClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A full list has no add slot, so every position is a picture.
            data.size == maxNum -> PIC_ITEM
            // Otherwise the extra slot from getItemCount, at index data.size, is the add cell.
            position + 1 == itemCount -> ADD_ITEM
            else -> PIC_ITEM
        }
    }

    fun setOnMyClickListener(onClickListener: OnItemClickListener?) {
        this.onItemClickListener = onClickListener
    }

    /** 事件回调 */
    interface OnItemClickListener {
        /** 添加 */
        fun onItemAddClick(position: Int)

        /** 图片 */
        fun onItemPicClick(position: Int)

        /** 删除 */
        fun onItemDelClick(position: Int)
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pic: ImageView = itemView.findViewById(R.id.ivImage)
        val del: ImageView = itemView.findViewById(R.id.ivDelete)

    }
}
