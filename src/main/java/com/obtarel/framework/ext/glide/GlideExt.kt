/*
 * Extension functions start a Glide load of a URL into an ImageView through the shared manager,
 * varying the crop or fit transform, corner rounding, placeholder and error drawables, and whether
 * caches are bypassed. After starting the load, each stores the URL as a view tag under
 * R.id.glide. The Dp5 variants only convert 5 dp to pixels and delegate.
 */
package com.obtarel.framework.ext.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.obtarel.framework.BaseApplication
import com.obtarel.framework.R

/**
 * A single shared manager on the application context, so loads are not tied to any screen's
 * lifecycle. It is created on first use, so BaseApplication.getInstance() must be set by then.
 */
val sManager: RequestManager by lazy { Glide.with(BaseApplication.getInstance()) }

/**
 * CenterCrop runs before RadiusTransform, so the corners are rounded on a bitmap already cropped
 * to the view's shape.
 */
fun ImageView.loadUrlRadius(url: String?, radius: Int) {
    sManager.load(url)
        .transform(CenterCrop(), RadiusTransform(radius))
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    // into() returns before the image loads, so the tag records the requested URL, not a finished
    // one.
    setTag(R.id.glide, url)
}

/**
 * Unlike loadUrlRadius, this neither reads nor writes the memory or disk cache, so every call
 * fetches the source again.
 */
fun ImageView.loadUrlRadiusSkip(url: String?, radius: Int) {
    sManager.load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .transform(CenterCrop(), RadiusTransform(radius))
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}

fun ImageView.loadUrlRadiusDp5Skip(url: String?) {
    // dp2px scales by screen density; for example, 5 dp at density 3.0 gives 15 px.
    loadUrlRadiusSkip(url, SizeUtils.dp2px(5f))
}

fun ImageView.loadUrlRadiusDp5(url: String?) {
    loadUrlRadius(url, SizeUtils.dp2px(5f))
}

fun ImageView.loadUrlTopRadiusDp5(url: String?) {
    loadUrlTopRadius(url, SizeUtils.dp2px(5f))
}

fun ImageView.loadUrlTopRadius(url: String?, radius: Int) {
    sManager.load(url)
        .transform(CenterCrop(), TopRadiusTransform(radius))
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}

fun ImageView.loadUrl(url: String?) {
    loadUrl(url, R.drawable.ic_placeholder)
}

fun ImageView.loadUrl(url: String?, @DrawableRes placeHolder: Int) {
    sManager.load(url)
        .transform(CenterCrop())
        .placeholder(placeHolder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}

/**
 * With no placeholder or error drawable, the view stays empty while loading and after a failure.
 */
fun ImageView.loadUrlAvatar(url: String?) {
    sManager.load(url)
        .transform(CenterCrop(), RoundTransform())
        .into(this)
    setTag(R.id.glide, url)
}

fun ImageView.loadUrlSkipMemory(url: String?) {
    sManager.load(url)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .transform(CenterCrop())
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}

/**
 * FitCenter scales the whole image to fit inside the view without cropping.
 */
fun ImageView.fitCenter(url: String?) {
    sManager.load(url)
        .transform(FitCenter())
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}

fun ImageView.imageNoPlace(url: String?) {
    sManager.load(url)
        .transform(CenterCrop())
        .into(this)
    setTag(R.id.glide, url)
}

fun ImageView.circleBack(url: String?) {
    sManager.load(url)
        .transform(CenterCrop())
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .into(this)
    setTag(R.id.glide, url)
}
