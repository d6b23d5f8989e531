/*
 * Shows ImagesBean pictures, each with a checkbox, and lets at most one be selected. A checkbox
 * click copies its state into the item, clears every other item in the shared list, records the
 * item's position in mPosition and redraws the list. Tapping the picture opens PictureActivity and
 * passes the path under "picture_info".
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity

class ImageSelectorAdapter(
    c: Context,
    layoutResId: Int,
    private val bean: MutableList<ImagesBean>
) : BaseQuickAdapter<ImagesBean, BaseViewHolder>(layoutResId, bean) {

    /**
     * Null until the first checkbox click, then the position of the last clicked item, even if
     * that click unchecked it.
     */
    var mPosition: Int? = null
    var mContext = c
    override fun convert(holder: BaseViewHolder, item: ImagesBean) {
        val imageView = holder.getView<ImageView>(R.id.image)
        val view = holder.getView<CheckBox>(R.id.image_check)
        Glide.with(context).load(item.path).into(imageView)
        view.isChecked = item.isSelected
        view.singleClick {
            it.isClickable = false
            item.isSelected = it.isChecked
            mPosition = getItemPosition(item)
            // Walks the list the adapter shows, so checking item 2 while item 0 is selected leaves
            // only item 2 selected.
            for (bean1 in bean) {
                if (bean1 != item)
                    bean1.isSelected = false
            }
            this.notifyDataSetChanged()
            view.isClickable = true
        }
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PictureActivity::class.java
                    ).putExtra("picture_info", item.path)
                )
            }
        })
    }


}
