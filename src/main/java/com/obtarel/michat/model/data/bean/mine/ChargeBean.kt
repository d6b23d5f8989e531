/*
 * Wraps a list of ChargeInfo entries with a count, code and message.
 */
package com.obtarel.michat.model.data.bean.mine

data class ChargeBean(val code:Int,
                      val data:List<ChargeInfo>,
                      val dataCount:Int,
                      val msg: String)
