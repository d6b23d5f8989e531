/*
 * Shows the picked image paths as a grid with an extra add cell at the end while fewer than maxNum
 * are picked. Each click is passed to OnItemClickListener with the position captured at bind time.
 * dotAddImage and OkAddImage switch whether the add cell is visible, and isHide hides every delete
 * icon. Neither toggle calls notify, so they take effect on the next bind.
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

class PushDynamicAdapter(
    private val data: List<String>,
    private val maxNum: Int,
    private var isadd: Boolean = true,
    private val isHide: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The add cell still counts in getItemCount while hidden; only its view is set to GONE.
     */
    fun dotAddImage() {
        isadd = false
    }

    fun OkAddImage() {
        isadd = true
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val ADD_ITEM = 1
        private const val PIC_ITEM = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = if (viewType == ADD_ITEM) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_add, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_push_dynamic_picture, parent, false)
        }
        return when (viewType) {
            ADD_ITEM -> {
                AddViewHolder(view)
            }
            else -> {
                PicViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // With maxNum 9, three images give four items with the add cell last, and nine images give
        // nine items with no add cell.
        if (data.size < maxNum) {
            return data.size + 1
        }
        return data.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Corner radius 10 for picture thumbnails; DiskCacheStrategy.ALL below caches both the
        // source and the transformed result.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))

        when (holder) {
            is AddViewHolder -> {
                if (isadd) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.setOnClickListener {
                        // The position is captured now, so the listener gets the bind-time
                        // position even if the list changes before a rebind.
                        onItemClickListener?.onItemAddClick(position)
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                }

            }
            else -> {
                // Picture holders only occupy positions below data.size, so indexing data here
                // stays in range.
                Glide.with(holder.itemView.context).load(data[position]).apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                        (holder as PicViewHolder).pic
                    )
                holder.pic.setOnClickListener {
                    onItemClickListener?.onItemPicClick(position)
                }
                holder.del.visibility = if (isHide) View.GONE else View.VISIBLE
                holder.del.setOnClickListener {
                    onItemClickListener?.onItemDelClick(position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A full list has no add cell, so every position is a picture.
        if (data.size == maxNum) {
            return PIC_ITEM
        }
        // Otherwise only the last position is the add cell. With two images and maxNum 9, position
        // 2 is the add cell.
        if (position + 1 == itemCount) {
            return ADD_ITEM
        }
        return PIC_ITEM
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on each rebind.
         */
        val pic: ImageView = itemView.findViewById(R.id.ivImage)
        val del: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    fun setOnMyClickListener(onClickListener: OnItemClickListener?) {
        this.onItemClickListener = onClickListener
    }

    /**
     * Receivers of taps on a picture, the add cell and a picture's delete icon, each given the
     * adapter position.
     */
    interface OnItemClickListener {
        fun onItemPicClick(position: Int)
        fun onItemAddClick(position: Int)
        fun onItemDelClick(position: Int)
    }
}
