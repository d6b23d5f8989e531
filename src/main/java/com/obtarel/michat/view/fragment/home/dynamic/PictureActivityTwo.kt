/*
 * Shows one image full screen and picks a layout from its shape. Glide decodes the "picture_info"
 * path as a full-size Bitmap into a custom target. onResourceReady puts tall images into imageView
 * inside scrollView, and all other images into imageView0, hiding the unused container. The
 * loading indicator is hidden on both success and failure.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBActivity
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.obtarel.michat.databinding.ActivityPictureTwoBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PictureActivityTwo : BaseVBActivity<ActivityPictureTwoBinding>()  {
    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, false)
        val imagePath = intent.getStringExtra("picture_info")
        LogUtil.d("===mzw===", "imagePath : $imagePath")
        // Spaces at either end of the path are trimmed before loading; a null extra stays null.
        Glide.with(this)
            .asBitmap()
            .load(imagePath?.trim())
            .into(object : CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 获取图片的宽度和高度
                    val width = resource.width
                    val height = resource.height
                    LogUtil.d("===mzw===", "w: $width , h: $height")
                    // 根据宽高比例判断图片的形态
                    if (height.toFloat() / width > 1.7) {
                        mBinding.imageView0.visibility=View.GONE
                        mBinding.scrollView.visibility = View.VISIBLE
                        mBinding.imageView.setImageBitmap(resource)
                        mBinding.imgLoading.visibility = View.GONE
                        // 长图
                    } else {
                        mBinding.imageView0.visibility=View.VISIBLE
                        mBinding.scrollView.visibility = View.GONE
                        mBinding.imageView0.setImageBitmap(resource)
                        mBinding.imgLoading.visibility = View.GONE
                        // 非长图
                    }
                }
                // Only logs; neither image view is cleared here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 加载被清除时的操作
                    LogUtil.d("===mzw===", "onLoadCleared : $placeholder")
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    LogUtil.d("===mzw===", "onLoadFailed : $imagePath")
                    mBinding.imgLoading.visibility = View.GONE
                }
            })


    }

    override fun initClick() {
        super.initClick()
        // A tap on imageView, the view used for long images, closes the viewer.
        mBinding.imageView.singleClick {
            finish()
        }
    }
}
