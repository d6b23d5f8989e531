package com.obtarel.framework.ext.reflect

/**
 * isAccessible 设置为 true 时代表是私有字段
 *
 * name 不为空时，代表这个 Field 名字是该值
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldName(val isAccessible: Boolean = false, val name: String = "")
