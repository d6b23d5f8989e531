/*
 * Gives each distinct type key a sequential int in first-seen order, keeping the mapping in a pool
 * that is either supplied or created when first needed.
 */
package com.obtarel.framework.adapter

class ItemTypeUtil {

    /**
     * 类型池
     */
    private var typePool: MutableMap<Any, Int>? = null

    fun setTypePool(typePool: MutableMap<Any, Int>) {
        this.typePool = typePool
    }

    fun getIntType(type: Any): Int {
        if (typePool == null) {
            typePool = LinkedHashMap()
        }
        if (!typePool!!.containsKey(type)) {
            // A new key gets the current pool size, so ids run 0, 1, 2.
            typePool!![type] = typePool!!.size
        }
        return typePool!![type]!!
    }

}
