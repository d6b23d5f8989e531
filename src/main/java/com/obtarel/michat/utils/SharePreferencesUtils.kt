/*
 * Reads and writes single string, int and boolean values, or whole maps of strings or ints, in a
 * SharedPreferences file whose name the caller passes in. Every call opens the file again through
 * getSharePreferences, so the object holds no state and its methods can be called in any order.
 * Writes are staged on an editor and saved with commit before the method returns. When a key is
 * missing, reads return an empty string, 0 or false.
 */
package com.obtarel.michat.utils

import android.content.Context
import android.content.SharedPreferences

object SharePreferencesUtils {//共享参数工具类 不推荐存数据
    private val TAG = SharePreferencesUtils::class.java.name

    /**
     * MODE_PRIVATE lets only this app read or write the file.
     */
    private fun getSharePreferences(context: Context, fileName: String): SharedPreferences {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    fun getStrValue(context: Context, fileName: String, key: String?): String? {
        val sp = getSharePreferences(context, fileName)
        return sp.getString(key, "")
    }

    fun getIntValue(context: Context, fileName: String, key: String?): Int {
        val sp = getSharePreferences(context, fileName)
        // A stored 0 and a missing key both return 0, so callers can't tell them apart.
        return sp.getInt(key, 0)
    }

    fun getBooleanValue(context: Context, fileName: String, key: String?): Boolean {
        val sp = getSharePreferences(context, fileName)
        return sp.getBoolean(key, false)
    }

    fun putBooleanValue(context: Context, fileName: String, key: String?, value: Boolean) {
        val sp = getSharePreferences(context, fileName)
        val editor = sp.edit()
        editor.putBoolean(key, value)
        // commit writes synchronously on the calling thread and blocks until the write is done.
        editor.commit()
        editor.clear()
    }

    fun putStringValue(context: Context, fileName: String, key: String?, value: String?) {
        val sp = getSharePreferences(context, fileName)
        val editor = sp.edit()
        editor.putString(key, value)
        editor.commit()
        editor.clear()
    }

    fun putIntValue(context: Context, fileName: String, key: String?, value: Int) {
        val sp = getSharePreferences(context, fileName)
        val editor = sp.edit()
        editor.putInt(key, value)
        editor.commit()
        editor.clear()
    }

    fun putMapStringValue(
        context: Context,
        fileName: String,
        editorValue: MutableMap<String, String>?
    ) {
        val sp = getSharePreferences(context, fileName)
        val editor = sp.edit()
        // editorValue must be non-null, or !! throws; all entries go into one commit.
        for ((key, value) in editorValue!!) {
            editor.putString(key, value)
        }
        editor.commit()
        // The caller's map is emptied after saving, so it can't be reused expecting its old
        // entries.
        editorValue.clear()
    }

    fun putMapIntegerValue(
        context: Context,
        fileName: String,
        editorValue: MutableMap<String, Int?>?
    ) {
        val sp = getSharePreferences(context, fileName)
        val editor = sp.edit()
        for ((key, value) in editorValue!!) {
            // A null value throws before commit, so none of that map's entries are saved.
            editor.putInt(key, value!!)
        }
        editor.commit()
        editorValue.clear()
    }
}
