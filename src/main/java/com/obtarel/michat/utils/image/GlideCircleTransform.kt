/*
 * A stateless Glide transformation that hands the work to Glide's circleCrop. Every instance is
 * equal to every other and has the same cache key, so the same source image maps to one cached
 * circular result.
 */
package com.obtarel.michat.utils.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops the image to a circle. */
class GlideCircleTransform : BitmapTransformation() {

    /**
     * The circle is cropped to fit the outWidth by outHeight that the request asked for.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is GlideCircleTransform

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.obtarel.michat.utils.image.GlideCircleTransform"
    }
}
