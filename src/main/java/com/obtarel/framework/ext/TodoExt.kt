package com.obtarel.framework.ext

/**
 * @Description:    TODO 相关扩展
 */


/**
 * 提示 TODO:打开页面
 */
fun String.toDoPage() = toastOnDebug("TODO: 打开$this"+"页面")

/**
 * 提示 TODO:功能待完善
 */
fun String.toDo() = toastOnDebug("TODO: $this")

/**
 * 提示 TODO:数据结构待明确
 */
fun String.toDoData(){}
