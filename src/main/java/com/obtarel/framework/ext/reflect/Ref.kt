/*
 * Read-write value handle; getNotNull runs its callback only for non-null values.
 */
package com.obtarel.framework.ext.reflect

interface Ref<T> {

    fun get(): T

    fun set(value: T)

    fun getNotNull(onGet: (T) -> Unit) {
        val value = get()
        if (value != null) {
            onGet(value)
        }
    }

}
