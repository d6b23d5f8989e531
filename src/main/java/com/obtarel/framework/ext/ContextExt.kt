/*
 * Context extensions that show or hide the soft keyboard through the input method service and read
 * the app's label and debuggable flag, turning lookup failures into null or false.
 */
package com.obtarel.framework.ext

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.libraries.utils.tryOrNull

val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Context.showKeyboard(et: EditText) {
    et.requestFocus()
    inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyboard(view: View) {
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.getAppName(): String? {
    return tryOrNull {
        val pm = packageManager
        val app = pm.getApplicationInfo(packageName, 0)
        // A label that is a CharSequence but not a String yields null.
        pm.getApplicationLabel(app) as? String?
    }
}

fun Context.isDebugApp() = tryOrNull<Boolean> {
    applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
} ?: false
