/*
 * Wraps a lambda taking a position and a model as an OnModelClickListener that forwards both
 * arguments.
 */
@file:JvmName("BaseViewHolderKt")

package com.obtarel.framework

fun <T> ((Int, T) -> Unit).asOnModelClick(): OnModelClickListener<T> {
    return object : OnModelClickListener<T> {
        override fun onModelClick(position: Int, model: T) {
            this@asOnModelClick(position, model)
        }
    }
}
