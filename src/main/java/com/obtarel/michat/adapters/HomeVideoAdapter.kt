/*
 * Binds personal video items into quick-adapter rows, each showing a like count, a like checkbox
 * and a rounded thumbnail loaded by Glide from the item's videoUrl. Checkbox changes go to one
 * optional OnLikeClickListener along with the bound item.
 */
package com.obtarel.michat.adapters

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.home.PersonalVideoInfo

class HomeVideoAdapter(layoutResId:Int) : BaseQuickAdapter<PersonalVideoInfo,BaseViewHolder>(layoutResId){
    override fun convert(holder: BaseViewHolder, item: PersonalVideoInfo) {
        val image=holder.getView<ImageView>(R.id.image)
        val like=holder.getView<CheckBox>(R.id.like)
        holder.setText(R.id.follow_count,item.likeCount.toString())
        // Cleared before isChecked is restored, so a recycled row's old listener does not report a
        // change for its previous item.
        like.setOnCheckedChangeListener(null)
        like.isChecked=item.isLike
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
        Glide.with(context).load(Constants.litiimgUrlFormat(item.videoUrl)).apply(options).into(image)
        // Set after the state is restored, so only later toggles are reported. With no listener
        // set, nothing happens.
        like.setOnCheckedChangeListener { buttonView, isChecked ->
            mOnLikeClickListener?.onLikeClick(isChecked,item)
        }
    }


    /**
     * 子条目部分控件点击监听接口
     */
    var mOnLikeClickListener: OnLikeClickListener? = null
    interface OnLikeClickListener {
        fun onLikeClick(isChecked: Boolean,item:PersonalVideoInfo)


    }
    /**
     * 子条目部分控件点击监听set方法
     * @param listener 点击监听接口类
     */
    fun setOnLikeClickListener(listener: OnLikeClickListener) {
        this.mOnLikeClickListener = listener
    }
}
