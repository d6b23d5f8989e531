/*
 * Address text plus longitude and latitude held as strings; only longitude is read-only.
 */
package com.obtarel.michat.model.data.bean.login

data class AddressBean(
    var province: String,
    var city: String,//北京市
    var area: String,//东城区
    var address: String,
    val longitude: String,////经度
    var latitude: String,//纬度
    )
