/*
 * Pairs a chatbi amount with an integer price in one immutable entry.
 */
package com.obtarel.michat.model.data.bean.mine

data class ChargeInfo(val chatbi: Int,
                      val price: Int)
