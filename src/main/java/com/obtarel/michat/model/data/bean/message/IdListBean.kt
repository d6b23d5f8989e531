/*
 * Holds one list of Ints in the read-only property t.
 */
package com.obtarel.michat.model.data.bean.message

data class IdListBean(
    val t: List<Int>
)
