/*
 * Fills the view pager with one page per URL through an inline RecyclerView adapter, then jumps to
 * the requested page. Each page shows its own spinner while Glide loads and hides it on either
 * outcome, so the activity-wide spinner is hidden at once.
 */
package com.obtarel.michat.view.fragment.home.dynamic

import com.obtarel.michat.base.BaseVBActivity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtarel.michat.databinding.ActivityPictureAlbumBinding
import com.obtarel.michat.databinding.ActivityPictureAlbumItemBinding
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import dagger.hilt.android.AndroidEntryPoint

/**
 * Swipes through an album. "picture_info" is the comma-separated list of picture URLs, "position"
 * the one to open first; tapping a picture closes the screen.
 */
@AndroidEntryPoint
class PictureAlbumActivity : BaseVBActivity<ActivityPictureAlbumBinding>() {

    /**
     * Keeps the item binding so the bind code reaches the image and spinner views directly.
     */
    class PictureHolder(val binding: ActivityPictureAlbumItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, false)
        /**
         * Each piece is trimmed, so "a.jpg, b.jpg" yields the two URLs "a.jpg" and "b.jpg"; a
         * missing extra yields an empty list and no pages.
         */
        val pictures = intent.getStringExtra("picture_info")?.split(",")?.map { it.trim() } ?: emptyList()
        mBinding.imgLoading.visibility = View.GONE
        mBinding.viewPager.adapter = object : RecyclerView.Adapter<PictureHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                PictureHolder(ActivityPictureAlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount() = pictures.size

            override fun onBindViewHolder(holder: PictureHolder, position: Int) {
                val binding = holder.binding
                // Shown on every bind because a recycled holder may have hidden it for an earlier
                // picture.
                binding.imgLoading.visibility = View.VISIBLE
                // position stays below pictures.size because getItemCount returns that size.
                Glide.with(this@PictureAlbumActivity).load(pictures[position])
                    .addListener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean
                        ): Boolean {
                            binding.imgLoading.visibility = View.GONE
                            // Returning false lets Glide go on to update the target as usual.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable?>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {
                            binding.imgLoading.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.imageView)
                binding.imageView.singleClick { finish() }
            }
        }
        /**
         * ViewPager2 clamps the index to the page range, so position 7 in a three-picture album
         * opens the last page; false skips the scroll animation.
         */
        mBinding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
