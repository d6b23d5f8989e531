/*
 * Wraps a nullable CheckApplyInfo, so readers must handle its absence.
 */
package com.obtarel.michat.model.data.bean.mine

data class CheckApplyBean(val code: Int ,
                         val data: CheckApplyInfo? ,
                         val dataCount: Int,
                         val msg: String)
