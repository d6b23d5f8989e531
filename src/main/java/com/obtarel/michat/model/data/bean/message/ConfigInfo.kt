/*
 * Holds one set of app configuration values as read-only, non-null properties: text settings,
 * price lists kept as unparsed strings, integer fields, and host and download strings.
 */
package com.obtarel.michat.model.data.bean.message

/**
 * As a data class, its equality, hashing, toString and copy use every constructor property, and
 * each property must be supplied when it is built.
 */
data class ConfigInfo(
    val appName:String,
    val appVersionLog:String,
    val appVersionNo:String,

    val jinyongWord:String,
    val ncjyWord:String,
    val pljyWord:String,

    val logoUrl:String,

    val yhjfPriceList:String,
    val yhjfPriceMax:Int,
    val audioPrices:String,
    val videoPrices:String,
    val chargePrices:String,
    val wxPayType : Int,
    val yueTxsj: String,
    val nianTxsj: String,
    val lockDataA:String,
    val lockDataB:String,
    val lockDataC:String,

    val dtKeFuId : Int,
    val txKeFuId : Int,
    val txxcKeFuId : Int,
    val tsKeFuId : Int,
    val zpKeFuId : Int,
    val nsKeFuId : Int,

    val canSendFileA : Int,
    val canSendFileB : Int,
    val txRealAuth: Int,
    val hdRealAuth: Int,

    val appHost: String,
    val appDownload: String,
)
