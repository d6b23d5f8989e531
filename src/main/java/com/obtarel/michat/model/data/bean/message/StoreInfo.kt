/*
 * Mutable store entry with coordinates kept as strings; fileUrl defaults to null when omitted.
 */
package com.obtarel.michat.model.data.bean.message

data class StoreInfo(
    var name: String,
    var address: String,
    var thumUrl: String?,
    var lat: String,
    var lng: String,
    var isSelected: Boolean,
    var fileUrl:String?=null,
)
