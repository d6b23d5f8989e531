package com.obtarel.framework.ext

/**
 * Returns null when the cast fails. Generic type arguments of T are not checked.
 */
inline fun <reified T> Any?.typeOfOrNull(): T? = this as? T

/**
 * Returns [ret] when [predicate] is true, otherwise this.
 */
fun <T> T.`let`(
    predicate: Boolean, ret: T
): T {
    return if (predicate) ret else this
}
