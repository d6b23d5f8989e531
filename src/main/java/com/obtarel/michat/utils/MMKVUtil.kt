/*
 * Wraps the process-wide default MMKV instance as a key-value store: put writes one of five
 * primitive types, the typed getters read them back with a zero, false or supplied fallback when
 * the key is absent, and clean and removeString delete data.
 */
package com.obtarel.michat.utils

import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

/**
 *    @function 类描述:键值对存储工具类
 */
object MMKVUtil {

    /**
     * Created on first use of any method, so MMKV must already be initialized by then; the !!
     * throws if defaultMMKV returns null.
     */
    private val kv by lazy { MMKV.defaultMMKV()!! }

    //添加数据
    fun put(key: String, value: Any) {
        // Any other type reaches error() and throws IllegalStateException; a Double such as 1.0 is
        // one example.
        when (value) {
            is Boolean -> kv.putBoolean(key, value)
            is String -> kv.putString(key, value)
            is Int -> kv.putInt(key, value)
            is Float -> kv.putFloat(key, value)
            is Long -> kv.putLong(key, value)
            else -> error("MkvUtil put error!")
        }
    }

    //获取Boolean类型
    fun getBoolean(key: String): Boolean {
        return kv.getBoolean(key, false)
    }

    //获取Float类型
    fun getFloat(key: String): Float {
        return kv.getFloat(key, 0f)
    }

    //获取Int类型
    fun getInt(key: String): Int {
        return kv.getInt(key, 0)
    }

    //获取Long类型
    fun getLong(key: String): Long {
        return kv.getLong(key, 0L)
    }

    //获取String类型
    fun getString(key: String): String? {
        return kv.getString(key, "")
    }

    //获取String类型
    fun getString(key: String, v: String): String? {
        return kv.getString(key, v)
    }

    //清空数据
    fun clean() {
        kv.clearAll()
    }

    //根据Key值删除数据
    fun removeString(key: String): SharedPreferences.Editor {
        return kv.remove(key)
    }
}
