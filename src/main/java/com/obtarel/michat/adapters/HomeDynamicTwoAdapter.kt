/*
 * Binds dynamic-feed items into at most four cells, each showing a like checkbox, a like count and
 * the first entry of the item's comma-separated media list loaded with Glide. Items whose isTpsf
 * is 1 get a blurred image, and all others get rounded corners. When the first load fails, the
 * listener records the failed request and switches to the main thread. If the view still holds
 * that request, it reloads the raw first entry with an image-processing query picked by its jpg or
 * png suffix, keeping the same transformation.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.databinding.ItemHomeDynamicBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.image.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every Glide request goes through this context, so loads follow its lifecycle rather than the
 * item view's.
 */
class HomeDynamicTwoAdapter(val context: Context) :
    BaseAdapter<DynamicInfo, ItemHomeDynamicBinding>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemHomeDynamicBinding {
        return ItemHomeDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun setData(holder: ItemHomeDynamicBinding, info: DynamicInfo, position: Int) {
        // Only index 0 is ever read, so "a.jpg,b.mp4" yields "a.jpg". A null list makes each
        // get(0) give null through the safe call, and an empty string splits into one empty entry.
        val imgVideoList = info.imgVideoList?.split(",")
        holder.like.isChecked = info.isLike
        holder.followCount.text = info.likeCount.toString()
        // Used only by the non-blurred branch and its retry.
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
        // A value of 1 blurs with BlurTransformation(context, 25, 3), and any other value rounds
        // corners by 20 pixels.
        if(info.isTpsf==1){
                Glide.with(context).load(Constants.litiimgUrlFormat(imgVideoList?.get(0)))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {

                            LogUtil.d("===mzw===","加载失败。。。。。。");
                            // Retry with the original image, asking the server for an interlaced copy
                            val failedRequest = target?.request
                            // The coroutine starts on IO but does all its work after switching to
                            // Main, because Glide's into must run on the main thread, so the retry
                            // runs once this callback has returned.
                            CoroutineScope(Dispatchers.IO).launch {

                                withContext(Dispatchers.Main) {
                                    // Skip the retry if the view has since been rebound to another request.
                                    if (target?.request !== failedRequest) return@withContext

                                    // A null path or a suffix other than jpg or png starts no
                                    // retry and leaves the failed load in place.
                                    val suffix = Constants.getSuffix(imgVideoList?.get(0))
                                    if (suffix=="jpg"){
                                        // Uses the raw first entry rather than the formatted URL,
                                        // and keeps the blur so the retry looks like the first
                                        // attempt.
                                        Glide.with(context).load(imgVideoList?.get(0)+"?x-oss-process=image/interlace,1/format,jpg")
                                            .transform(BlurTransformation(context, 25, 3))
                                            .into(holder.image)


                                    }else if (suffix=="png"){
                                        Glide.with(context).load(imgVideoList?.get(0)+"?x-oss-process=image/interlace,1/format,png")
                                            .transform(BlurTransformation(context, 25, 3)).into(holder.image)

                                    }
                                }
                            }



                            // Returning false lets Glide carry on with its own failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into the image view.
                            return false
                        }
                    }).transform(BlurTransformation(context, 25, 3)).into(holder.image)
        }else{
            Glide.with(context).load(Constants.litiimgUrlFormat(imgVideoList?.get(0))).listener(object:
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {

                    LogUtil.d("===mzw===","加载失败。。。。。。");
                    // Captured for the same request-identity check as the blurred branch.
                    val failedRequest = target?.request
                        CoroutineScope(Dispatchers.IO).launch {

                    withContext(Dispatchers.Main) {
                            // Skip the retry if the view has since been rebound to another request.
                            if (target?.request !== failedRequest) return@withContext

                            val suffix = Constants.getSuffix(imgVideoList?.get(0))
                            if (suffix=="jpg"){
                                // The retry reuses the rounded-corner options.
                                Glide.with(context).load(imgVideoList?.get(0)+"?x-oss-process=image/interlace,1/format,jpg")
                                    .apply(options).into(holder.image)
                            }else if (suffix=="png"){
                                Glide.with(context).load(imgVideoList?.get(0)+"?x-oss-process=image/interlace,1/format,png")
                                    .apply(options).into(holder.image)
                            }

                        }

                    }




                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).apply(options).into(holder.image)
        }

    }

    override fun getItemCount(): Int {
        // Caps the cells at four: 7 items show 4, 2 show 2, and an empty list shows none.
        return if (data.size < 4) {
            data.size
        } else {
            4
        }
    }
}
