// Stand-in for com.libraries.utils' try helpers: run a block, swallowing what it throws.
package com.libraries.utils

/** The block's result, or null when it throws. */
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    null
}

/** Runs the block; what it throws goes to [or]. */
inline fun tryOr(or: (Exception) -> Unit = {}, block: () -> Unit) = try {
    block()
} catch (e: Exception) {
    or(e)
}
