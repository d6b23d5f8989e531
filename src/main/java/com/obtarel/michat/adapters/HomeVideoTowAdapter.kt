/*
 * Binds each PersonalVideoInfo into an ItemHomeDynamicBinding row: getViewBinding inflates the
 * row, and setData fills in the like count and liked state and loads the image from the video URL
 * formatted by Constants.litiimgUrlFormat.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemHomeDynamicBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.home.PersonalVideoInfo
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel

class HomeVideoTowAdapter (
        private val context: Context,
        private val viewModel: ChatSquareViewModel
) : BaseAdapter<PersonalVideoInfo, ItemHomeDynamicBinding>() {


    /**
     * Passes attachToRoot false, so the row gets the parent's layout params without being added to
     * the parent here.
     */
    override fun getViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemHomeDynamicBinding = ItemHomeDynamicBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )



    override fun setData(
        binding: ItemHomeDynamicBinding,
        data: PersonalVideoInfo,
        position: Int
    ) {
        binding.followCount.text = data.likeCount.toString()
        binding.like.isChecked = data.isLike
        // RoundedCorners(20) rounds the loaded bitmap with a 20 px radius after Glide has scaled
        // it to the view.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        Glide.with(context).load(Constants.litiimgUrlFormat(data.videoUrl)).apply(requestOptions).into(binding.image)
    }

}
