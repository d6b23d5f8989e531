/*
 * Top-level helpers for finding the foreground activity and for starting an activity named by a
 * reified type parameter. The lookups cast with as?, so they yield null instead of throwing when
 * there is no top activity or it has another type. The start overloads exist for
 * AppCompatActivity, Fragment and Context, taking flags, a Bundle, or key-value pairs packed into
 * a fresh Bundle.
 */
package com.obtarel.framework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.framework.ext.put

fun getTopActivity() = ActivityUtils.getTopActivity() as? AppCompatActivity
/**
 * JvmName keeps Java callers on topActivity(), since the default getter name would clash with the
 * getTopActivity function above.
 */
@get:JvmName("topActivity")
val topActivity get() = getTopActivity()
/**
 * Star projections accept any BaseActivity whatever its binding and view model types.
 */
fun getTopBaseActivity() = ActivityUtils.getTopActivity() as? BaseActivity<*, *>

inline fun <reified T : Activity> AppCompatActivity.startActivity(withFlags: Int = 0) {
    val intent = Intent(this, T::class.java)
    // Zero means no extra flags; addFlags ORs the given bits into the intent.
    if (withFlags != 0) {
        intent.addFlags(withFlags)
    }
    startActivity(intent)
}

inline fun <reified T : Activity> AppCompatActivity.startActivity(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivity(withFlags: Int = 0) {
    // The host activity serves as the package context, so call this only while the fragment is
    // attached.
    val intent = Intent(activity, T::class.java)
    if (withFlags != 0) {
        intent.addFlags(withFlags)
    }
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivity(bundle: Bundle) {
    val intent = Intent(activity, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The result comes back to this fragment's onActivityResult with the same requestCode.
 */
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int) {
    val intent = Intent(activity, T::class.java)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> Fragment.startActivityForResult(bundle: Bundle, requestCode: Int) {
    val intent = Intent(activity, T::class.java)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivity(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * Pairs are written into a new Bundle in argument order through the put extension, then attached
 * with putExtras.
 */
inline fun <reified T : Activity> AppCompatActivity.startActivity(vararg data: Pair<String, Any?>) {
    val bundle = Bundle()
    data.forEach {
        bundle.put(it)
    }
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Fragment.startActivity(vararg data: Pair<String, Any?>) {
    val bundle = Bundle()
    data.forEach {
        bundle.put(it)
    }
    val intent = Intent(activity, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}
