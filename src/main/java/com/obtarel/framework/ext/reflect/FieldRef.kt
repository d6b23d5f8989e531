/*
 * Reads and writes one reflected field of an owner held through a WeakReference, so this Ref does
 * not keep the owner alive; each access runs inside tryOrNull or tryOr.
 */
package com.obtarel.framework.ext.reflect

import com.libraries.utils.tryOr
import com.libraries.utils.tryOrNull
import java.lang.ref.WeakReference
import java.lang.reflect.Field

class FieldRef<T>(val field: Field, val target: WeakReference<Any?>) : Ref<T> {

    constructor(field: Field, target: Any) : this(field, WeakReference<Any?>(target))

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = tryOrNull { field[target.get()] as T } as T

    override fun set(value: T) {
        tryOr {
            field[target.get()] = value
        }
    }

}
