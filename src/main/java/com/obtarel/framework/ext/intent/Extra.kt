/*
 * Field annotation kept at runtime, so reflection can read its name value.
 */
package com.obtarel.framework.ext.intent

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Extra(val name: String = "")
