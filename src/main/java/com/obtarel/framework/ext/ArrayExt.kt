/*
 * Helpers that pick the first usable value from several candidates, and that index and format
 * arrays.
 */
package com.obtarel.framework.ext

/**
 * 返回字符串链表中首个非空字符串
 */
fun or(vararg ss: String?) = ss.firstOrNull { !it.isNullOrEmpty() }

/**
 * 返回函数链表中首个非空返回值
 */
fun <T> or(vararg blocks: () -> T?) = blocks.firstNotNullOfOrNull { it() }

/**
 * The explicit JVM name avoids a signature clash with the generic lambda overload, because both
 * erase to an array of functions.
 */
@JvmName("or_2")
fun or(vararg blocks: () -> String): String {
    blocks.forEach { val s = it(); if (s.isNotEmpty()) return s }
    return ""
}

fun <T> Array<out T>.getOrNull(position: Int): T? {
    return if (position < size && position >= 0) this[position] else null
}

fun <T> Array<T>.remGet(position: Int): T {
    // Wraps the index by remainder: position 7 on an array of size 3 reads index 1.
    return this[position % size]
}

fun ByteArray.toHexString(): String {
    // Subtracting MIN_VALUE shifts each byte up by 128, so -128 prints as 0, 0 as 80 and 127 as
    // ff, and the values are joined with commas.
    return joinToString { Integer.toHexString(it - Byte.MIN_VALUE) }
}

fun ShortArray.toHexString(): String {
    // Uses the same shift by 32768, so 0 prints as 8000.
    return joinToString { Integer.toHexString(it - Short.MIN_VALUE) }
}

fun DoubleArray.format(): String {
    return joinToString {
        it.format()
    }
}

/**
 * Returns the first non-null argument, or null when all arguments are null or none are given.
 */
fun <T> or(vararg os: T?) = os.firstNotNullOfOrNull { it }
