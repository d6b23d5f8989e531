/*
 * Immutable holder of version, link, status and update fields; only to_version_no has a default,
 * 0.
 */
package com.obtarel.michat.model.data.bean.mine

data class SystemInfo(
    val create_time: String,
    val down_count: Int,
    val id: Int,
    val link: String,
    val remarks: String,
    val status: Int,
    val type: Int,
    val version_no: Int,
    val is_coerce_update:Int,
    val to_version_no:Int=0,
    val adminSig :String)
