/*
 * Binds a list of media URL strings to grid cells, each holding an image view plus play and suo
 * overlay icons. convert shows the play icon for URLs ending in mp4. It starts a Glide load of the
 * URL passed through Constants.litiimgUrlFormat only when the cell's image view is new to the
 * adapter or is tagged with a different URL. The tips value and the isPorch flag choose between a
 * rounded-corner load and a BlurTransformation load with suo shown. When that load fails, a jpg or
 * png URL is retried once with a query suffix and the same corner or blur treatment.
 */
package com.obtarel.michat.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.image.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * tips is fixed at construction, while porch only seeds isPorch and can be replaced later through
 * setPorch.
 */
class PhotoAdapter(layoutResId: Int, private val tips: Int?, porch: Boolean?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    private var isScrolling = false

    /**
     * Null behaves like false in convert, because only an explicit true selects the unblurred
     * branch when tips is 1.
     */
    private var isPorch: Boolean? = porch

    /**
     * Keyed by the image view's hashCode, so an entry means a load has already been started into
     * that view. Entries are added in convert and nothing here removes them.
     */
    private val map: MutableMap<Int, ImageView> = mutableMapOf()

    fun setScrolling(isScrolling: Boolean) {
        this.isScrolling = isScrolling
    }

    /**
     * The new value only affects cells whose URL or view changes afterwards. A cell already bound
     * to the same URL skips every load, so it keeps its old blur and suo state until its data
     * changes.
     */
    fun setPorch(isPorch: Boolean) {
        this.isPorch = isPorch
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val play = holder.getView<ImageView>(R.id.play)
        val suo = holder.getView<ImageView>(R.id.suo)
        // For "a/b.mp4" this is "mp4" and play is shown. For a string with no dot, such as "abc",
        // the whole string is returned, so play stays hidden.
        val lastSegment = item.substringAfterLast('.')
        if (lastSegment == "mp4") {
            play.visibility = View.VISIBLE
        } else {
            play.visibility = View.GONE
        }
        // A 20 pixel corner radius. It is shared by the first load and the fallback loads in both
        // unblurred branches, so a retried image looks the same as the intended one.
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
        // The first bind of a given ImageView, or a bind to a different URL, starts a load. Later
        // binds of the same view to the same URL skip every Glide call and leave suo as already
        // set, but play is still updated above.
        if (map[imageView.hashCode()] == null || imageView.getTag(R.id.imageView) != item) {
            // Recording the view before the tag means the next bind of this view with the same
            // item fails both halves of the check above and does no work.
            map[imageView.hashCode()] = imageView
            imageView.setTag(R.id.imageView, item)
            suo.visibility = View.GONE
            // Example: tips null or 2 takes the rounded load. tips 1 with isPorch true takes the
            // same rounded load. tips 1 with isPorch null or false takes the blurred load with suo
            // visible.
            if (null == tips || tips != 1) {
                Glide.with(context!!)
                    .load(Constants.litiimgUrlFormat(item))
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtil.d("===tag===", "加载失败。。。。。。")
                            // The retry is dispatched to the main thread, because Glide's into
                            // must be called there. The IO scope only hosts the switch and does no
                            // work of its own.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    // 加载失败逻辑
                                    val suffix = Constants.getSuffix(item)
                                    // Only jpg and png suffixes are retried. Any other suffix,
                                    // including an mp4 URL, leaves the view as Glide's failed
                                    // request left it.
                                    if ("jpg" == suffix) {
                                        Glide.with(context!!)
                                            .load(item + "?x-oss-process=image/interlace,1/format,jpg")
                                            .apply(options)
                                            .into(imageView)

                                    } else if ("png" == suffix) {
                                        Glide.with(context!!)
                                            .load(item + "?x-oss-process=image/interlace,1/format,png")
                                            .apply(options)
                                            .into(imageView)
                                    }
                                }
                            }
                            // Returning false lets Glide run its normal failure handling on the
                            // target, while the retry above is queued separately.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the loaded drawable into the image
                            // view itself.
                            return false
                        }
                    })
                    .apply(options)
                    .into(imageView)
            } else {
                // The load and its fallback here match the first branch: rounded corners, with no
                // blur and no suo icon.
                if (isPorch == true) {
                    Glide.with(context!!)
                        .load(Constants.litiimgUrlFormat(item))
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                LogUtil.d("===tag===", "加载失败。。。。。。")
                                CoroutineScope(Dispatchers.IO).launch {
                                    withContext(Dispatchers.Main) {
                                        // 加载失败逻辑
                                        val suffix = Constants.getSuffix(item)
                                        if ("jpg" == suffix) {
                                            Glide.with(context!!)
                                                .load("$item?x-oss-process=image/interlace,1/format,jpg")
                                                .apply(options)
                                                .into(imageView)
                                        } else if ("png" == suffix) {
                                            Glide.with(context!!)
                                                .load("$item?x-oss-process=image/interlace,1/format,png")
                                                .apply(options)
                                                .into(imageView)
                                        }
                                    }
                                }
                                // As in the first branch, false keeps Glide's own failure handling
                                // for the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        .apply(options)
                        .into(imageView)
                } else {
                    // suo is hidden before each load and only made visible here.
                    suo.visibility = View.VISIBLE
                    // The blurred load applies BlurTransformation instead of the rounded options,
                    // so these images get no corner rounding.
                    Glide.with(context!!)
                        .load(Constants.litiimgUrlFormat(item))
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                LogUtil.d("===tag===", "加载失败。。。。。。")
                                CoroutineScope(Dispatchers.IO).launch {
                                    withContext(Dispatchers.Main) {
                                        // 加载失败逻辑
                                        val suffix = Constants.getSuffix(item)
                                        if ("jpg" == suffix) {
                                            // The fallback reuses the same BlurTransformation
                                            // arguments as the main load, so a retried image stays
                                            // blurred rather than appearing sharp.
                                            Glide.with(context!!)
                                                .load("$item?x-oss-process=image/interlace,1/format,jpg")
                                                .transform(BlurTransformation(context!!, 25, 3))
                                                .into(imageView)
                                        } else if ("png" == suffix) {
                                            Glide.with(context!!)
                                                .load("$item?x-oss-process=image/interlace,1/format,png")
                                                .transform(BlurTransformation(context!!, 25, 3))
                                                .into(imageView)
                                        }
                                    }
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // False lets Glide set the blurred drawable into the view.
                                return false
                            }
                        })
                        .transform(BlurTransformation(context!!, 25, 3))
                        .into(imageView)
                }
            }
        }
    }
}
