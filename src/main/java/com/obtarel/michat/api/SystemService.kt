/*
 * Declares the Retrofit calls for app version data: a suspend check for the newest version by
 * type, and two forms of the same download-URL request, one suspend and one returning Call.
 */
package com.obtarel.michat.api

import com.obtarel.michat.model.data.bean.mine.NewDownloadBean
import com.obtarel.michat.model.data.bean.mine.SystemBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SystemService {

    @GET("/SysVersion/getNew")
    suspend fun getNewVersion(@Query("type") type:Int): SystemBean

    // getNewestDownloadUrl 获取最新下载地址
    @GET("/SysVersion/downNew")
    suspend fun getNewDownloadUrl(): NewDownloadBean

    @GET("/SysVersion/downNew")
    fun getNewDownloadUrl2(): Call<NewDownloadBean>
}
