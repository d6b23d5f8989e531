/*
 * Opens navigation to a given point in an external map app when its package is installed, and
 * otherwise tells the user and opens that package's store page; isAvilible supplies the installed
 * check.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.net.URISyntaxException

object MapUtils {

    /**
     * Gathers the name of every installed package the system reports and then checks membership,
     * so each call walks the whole list.
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        // 获取packagemanager
        val packageManager = context.packageManager
        // 获取所有已安装程序的包信息
        val packageInfos = packageManager.getInstalledPackages(0)
        // 定义一个装载应用程序名的集合
        val packageNames = mutableListOf<String>()
        // 循环遍历包信息对象
        for (i in packageInfos.indices) {
            // 得到应用程序的包名
            val pn = packageInfos[i].packageName
            packageNames.add(pn)
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName)
    }

    /**
     * 启动到高德地图
     */
    fun ToGaode(context: Context, lat: String, lng: String, poiname: String) {
        val gaode = "com.autonavi.minimap"
        if (isAvilible(context, gaode)) {
            try {
                // The coordinates and place name are spliced into the URI as given; if the parser
                // rejects the string, the catch below logs it and nothing opens.
                val intent = Intent.getIntent("androidamap://navi?sourceApplication=michat&poiname=$poiname&lat=$lat&lon=$lng&dev=0")
                context.startActivity(intent)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else {
            // Without the app, the store's details page for the same package id is opened after
            // the toast.
            ToastUtils.showShortToast(context, "您尚未安装高德地图")
            val uri = Uri.parse("market://details?id=$gaode")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }
}
