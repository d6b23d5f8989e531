/*
 * Shows the chosen image paths as a grid of pictures, followed by one add tile while fewer than
 * maxNum paths are present. getItemCount and getItemViewType together decide whether the last
 * position is the add tile. onBindViewHolder then loads each path with Glide and routes taps on
 * the add tile, a picture or its delete icon to the listener. dotAddImage and OkAddImage only flip
 * isadd and call no notify method, so the add tile changes only when it is next bound.
 */
package com.obtarel.michat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtarel.michat.R

/**
 * 发布动态中的图片列表适配器
 */
class PushDynamicAdapterTwo(private val data: List<String>, private val maxNum: Int, private var isadd: Boolean = true,private val isHide:Boolean = false) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any code
     * other than ADD_ITEM inflates the picture layout.
     */
    companion object {
        private const val ADD_ITEM = 1
        private const val PIC_ITEM = 2
    }

    fun dotAddImage() {
        isadd = false
    }

    fun OkAddImage() {
        isadd = true
    }

    /**
     * 加号布局
     */
    inner class AddViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * 图片布局
     */
    inner class PicViewHolder(itemView: View) : ViewHolder(itemView) {
        val pic: ImageView = itemView.findViewById(R.id.ivImage)
        val del: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    /**
     * item 的事件接口
     */
    interface OnItemClickListener {
        fun onItemAddClick(position: Int)
        fun onItemPicClick(position: Int)
        fun onItemDelClick(position: Int)
    }
    /**
     * Stays null until setOnMyClickListener is called; taps made before then are ignored by the
     * safe calls.
     */
    private var onItemClickListener:OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        if (viewType == ADD_ITEM) {
            return AddViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_and_video_add, parent, false))
        }
        return PicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_push_dynamic_picture, parent, false))
    }

    override fun getItemCount(): Int {
        // For example, maxNum 9 with 3 paths gives 4 positions, the last being the add tile; with
        // 9 paths it gives 9 positions and no add tile.
        return if (data.size < maxNum) data.size + 1 else data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(10))
        if (holder is AddViewHolder) {
            if(isadd) {
                holder.itemView.visibility = VISIBLE
                holder.itemView.setOnClickListener {
                    // The position is captured when the item is bound, so the listener gets the
                    // position as of that bind.
                    onItemClickListener?.onItemAddClick(position)
                }
            }else{
                // The tile still counts as a position; it is only made invisible.
                holder.itemView.visibility = GONE
            }
        } else {
            // The cast holds because every non-add type inflates a PicViewHolder. The position
            // indexes data directly because the add tile only ever sits after the last path.
            Glide.with((holder as PicViewHolder).itemView.context).load(data[position])
                .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.pic)
            holder.pic.setOnClickListener {
                onItemClickListener?.onItemPicClick(position)
            }
            // When isHide is set at construction, every picture's delete icon is hidden.
            holder.del.visibility = if(!isHide)VISIBLE else GONE
            holder.del.setOnClickListener {
                onItemClickListener?.onItemDelClick(position)
            }
        }
    }

    /**
     * 当选择了图片的数量等于要选择的数量时，最后一项使用此 item 布局（不显示加号）；否则，显示此布局
     */
    override fun getItemViewType(position: Int): Int {
        // With exactly maxNum paths, getItemCount adds no extra position, so every position is a
        // picture.
        if (data.size == maxNum) {
            return PIC_ITEM
        }
        // With 3 paths and maxNum 9, itemCount is 4, so position 3 is the add tile and positions 0
        // to 2 are pictures.
        return if (position + 1 == itemCount) ADD_ITEM else PIC_ITEM
    }

    fun setOnMyClickListener(onClickListener: OnItemClickListener?) {
        onItemClickListener = onClickListener
    }
}
