/*
 * Shows one image full screen. initView reads the "picture_info" extra and has Glide load it into
 * imageView, with a listener that hides the loading indicator; a tap on the image closes the
 * activity.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBActivity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtarel.michat.databinding.ActivityPictureBinding
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PictureActivity : BaseVBActivity<ActivityPictureBinding>()  {
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, false)
        // If the extra is missing, this is null and Glide reports a failed load, so onLoadFailed
        // still hides the indicator.
        val imagePath = intent.getStringExtra("picture_info")
        LogUtil.d("===mzw===", "imagePath : $imagePath")
        Glide.with(this)
            .load(imagePath)
            .addListener(object: RequestListener<Drawable?> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide apply its normal failure handling. The loading
                    // indicator is hidden, as on success.
                    mBinding.imgLoading.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    mBinding.imgLoading.visibility = View.GONE
                    // Returning false leaves Glide to set the drawable on imageView itself; the
                    // listener only hides the indicator.
                    return false
                }
            })
            .into(mBinding.imageView)

    }

    override fun initClick() {
        super.initClick()
        // A single tap on the shown image closes the viewer.
        mBinding.imageView.singleClick {
            finish()
        }
    }
}
