/*
 * Declares the contract for tracking open activities: registering and removing them, finding them
 * by class, reading the topmost one, and finishing all of them, all but one class, or the older
 * duplicates of a class.
 */
package com.obtarel.framework.widget

import android.app.Activity

/**
 * ActivityManager is the singleton that implements it.
 */
interface IActivityManager {
    /**
     * 添加Activity
     */
    fun add(activity: Activity)

    /**
     * 删除Activity
     */
    fun remove(activity: Activity)

    /**
     * 通过class获取具体的Activity
     */
    fun getActivitiesByClassName(clazz: Class<*>): List<Activity>

    /**
     * 通过class获取具体的Activity
     * 只取第一个。如果都是同个Activity可以用这个
     */
    fun getActivityByClassName(clazz: Class<*>): Activity?

    /**
     * 获取当前的Activity（最上层）
     */
    fun getLastest(): Activity?

    /**
     * 判断该activity是否为最上层
     */
    fun isTheLastest(activity: Activity): Boolean


    /**
     * 获取所有的Activity
     */
    fun getAll(): List<Activity>

    /**
     * 结束所有的Activity
     */
    fun finishAll()

    /**
     * 通过class保留一个class当前的activity销毁其他activity
     */
    fun clearComplexOfThis(clazz: Class<*>)


    /**
     * 结束除该class以外的所有Activity
     */
    fun finishWithout(clazz: Class<Activity>)
}
