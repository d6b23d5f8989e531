/*
 * Pairs a name with an Int drawable value for display.
 */
package com.obtarel.michat.model.data.bean.mine

data class VipPowerBean(
    val drawable: Int,
    val name: String
)
