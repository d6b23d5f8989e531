/*
 * Immutable pair of a Boolean check flag and a password string.
 */
package com.obtarel.michat.model.data.bean.mine

data class TeenModeBean(
    val check: Boolean,
    val password: String,
)
