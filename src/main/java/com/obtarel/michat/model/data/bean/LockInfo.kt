/*
 * Wraps one LockData with a code, message and data count.
 */
package com.obtarel.michat.model.data.bean

data class LockInfo(
    val code: Int,
    val `data`: LockData,
    val dataCount: Int,
    val msg: String
)
