/*
 * A Glide transformation that draws the source into a smaller pooled bitmap, blurs it, and returns
 * that smaller bitmap. The cache key, equals and hashCode all depend on radius and sampling, so
 * Glide's caches keep different blur settings apart.
 */
package com.obtarel.michat.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.obtarel.michat.utils.BlurUtil
import java.security.MessageDigest

/**
 * Blurs the image: it is first shrunk by sampling (2 gives half width and height), then blurred
 * with the given radius by BlurUtil's stack blur.
 */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int = 1) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division with a floor of 1 pixel. For example, a 1080×720 image with sampling 4
        // gives 270×180, and an image 3 pixels wide gives 1.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // Scaling the canvas by 1/sampling makes the full source fit the smaller bitmap. The
            // filter flag smooths the downscale.
            scale(1f / sampling, 1f / sampling)
            drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        // If doBlur returns null, the shrunk bitmap is returned unblurred.
        return BlurUtil.doBlur(bitmap, radius, true) ?: bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * Consistent with equals: equal radius and sampling always give equal hashes.
     */
    override fun hashCode() = ID.hashCode() + radius * 1000 + sampling * 10

    private companion object {
        const val ID = "com.obtarel.michat.utils.image.BlurTransformation"
    }
}
