/*
 * Immutable pair of an id and a count, compared by both.
 */
package com.obtarel.michat.model.data.bean.mine

data class HelpWishJson(
    val id: Int,
    val count: Int
)
