package com.obtarel.framework.ext.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformations of the image loaders in GlideExt. The cache key holds the class and the
 * radius, so differently cut copies of one url are cached apart.
 */
abstract class KeyedTransform(private val radius: Int) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray())
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as KeyedTransform).radius == radius

    override fun hashCode() = javaClass.name.hashCode() * 31 + radius
}

/** Rounds all four corners by [radius] px. */
class RadiusTransform(private val radius: Int) : KeyedTransform(radius) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)
}

/** Rounds the two top corners by [radius] px. */
class TopRadiusTransform(private val radius: Int) : KeyedTransform(radius) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius.toFloat(), radius.toFloat(), 0f, 0f)
}

/** Cuts the image to a circle. */
class RoundTransform : KeyedTransform(0) {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
}
