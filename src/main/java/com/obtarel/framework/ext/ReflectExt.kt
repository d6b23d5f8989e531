package com.obtarel.framework.ext

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obtarel.framework.ext.intent.Extra
import java.lang.reflect.Field

/**
 * The field [name] declared by this object's class or a superclass, or null; [accessible] opens a
 * private one.
 */
fun Any.field(name: String, accessible: Boolean = false): Field? {
    var cls: Class<*>? = javaClass
    while (cls != null) {
        val field = cls.declaredFields.firstOrNull { it.name == name }
        if (field != null) {
            if (accessible) field.isAccessible = true
            return field
        }
        cls = cls.superclass
    }
    return null
}

/**
 * The value of the field [name] of [target] (see [field]); throws when there is no such field.
 */
fun getFieldValue(target: Any, name: String, accessible: Boolean): Any? =
    (target.field(name, accessible) ?: throw NoSuchFieldException(name)).get(target)

/**
 * Fills the fragment's [Extra] fields from its arguments.
 */
fun injectArgs(fragment: Fragment) = injectExtras(fragment, fragment.arguments)

/**
 * Fills the activity's [Extra] fields from its intent's extras.
 */
fun Activity.injectIntent() = injectExtras(this, intent?.extras)

/**
 * Each field marked [Extra] in the app's classes of [target] takes the extra keyed by the
 * annotation's name (or the field's name) when [extras] holds that key.
 */
@Suppress("DEPRECATION")
private fun injectExtras(target: Any, extras: Bundle?) {
    if (extras == null) return
    var cls: Class<*>? = target.javaClass
    while (cls != null && !cls.name.startsWith("android")) {
        for (field in cls.declaredFields) {
            val extra = field.getAnnotation(Extra::class.java) ?: continue
            val key = extra.name.ifEmpty { field.name }
            if (extras.containsKey(key)) {
                field.isAccessible = true
                field.set(target, extras.get(key))
            }
        }
        cls = cls.superclass
    }
}
