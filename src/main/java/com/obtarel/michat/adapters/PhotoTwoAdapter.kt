/*
 * Shows a list of media URLs as rounded thumbnails and marks items whose URL ends in mp4 with a
 * play icon. When tips is 1 and isPorch is not true, each image is blurred and the suo overlay is
 * shown instead. To skip reloading, it keeps the last URL bound to each ImageView, keyed by the
 * view's hashCode. setPorch changes isPorch later, and a null porch acts like false.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemDynamicImageBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.image.BlurTransformation

class PhotoTwoAdapter(
    val context: Context,
    private val tips: Int?,
    porch: Boolean?) :
    BaseAdapter<String, ItemDynamicImageBinding>() {

    /**
     * Keyed by the ImageView's hashCode. An image loads on the first bind of a given
     * ImageView and whenever that view is bound to a different URL; other binds skip the load.
     */
    private val map = mutableMapOf<Int, ImageView>()
    /**
     * Entries are added for each new ImageView and never removed.
     */
    private val boundUrls = mutableMapOf<Int, String>()
    private var isPorch: Boolean? = porch

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDynamicImageBinding {
        return ItemDynamicImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * This affects only views loaded afterwards and does not trigger a rebind.
     */
    fun setPorch(isPorch: Boolean) {
        this.isPorch = isPorch
    }

    override fun setData(binding: ItemDynamicImageBinding, item: String, position: Int) {
        // The comparison is case-sensitive and takes everything after the last dot. "clip.mp4"
        // gives "mp4", but "clip.MP4" or "clip.mp4?x=1" gets no play icon.
        if (item.substringAfterLast('.') == "mp4") {
            binding.play.visibility = View.VISIBLE
        } else {
            binding.play.visibility = View.GONE
        }
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        if (map[binding.imageView.hashCode()] == null || boundUrls[binding.imageView.hashCode()] != item) {
            map[binding.imageView.hashCode()] = binding.imageView
            boundUrls[binding.imageView.hashCode()] = item
            // Hidden before branching, so only the blurred branch shows the overlay.
            binding.suo.visibility = View.GONE
            // A null tips, or any value other than 1, always loads the plain rounded image
            // regardless of isPorch.
            if (tips!=null&&tips==1){
                if (isPorch == true){
                    Glide.with(context).load(Constants.litiimgUrlFormat(item))
                        .apply(requestOptions).into(binding.imageView)
                }else{
                    binding.suo.visibility=View.VISIBLE
                    // The blurred load uses BlurTransformation instead of the rounded-corner
                    // options.
                    Glide.with(context).load(Constants.litiimgUrlFormat(item))
                        .transform(
                            BlurTransformation(context, 25, 3)
                        )
                        .into(
                            binding.imageView
                        )
                }
            }else{
                Glide.with(context).load(Constants.litiimgUrlFormat(item))
                    .apply(requestOptions).into(binding.imageView)
            }
        }
    }
}
