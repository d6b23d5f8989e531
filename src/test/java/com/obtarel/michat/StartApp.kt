package com.obtarel.michat

import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the app from its launcher activity under Robolectric, with the
 * stand-ins, prints each screen, then works through the steps given in -Dsteps, separated by ';':
 *   tap <text or #id>   type #<id> <text>   back   wait <text>   (in a text, {code} is the last SMS code)
 *   pick <name.png|name.mp4>   (the next photo/video picker the app opens picks such a file)   drag #<id> <dy>
 * With -Duser=<id> the app starts as that stand-in user, signed in earlier (Phone.launchSignedIn); with
 * -Duser="sex=2,vip=true" as a new user with those fields.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        Backend.start()
        val user = System.getProperty("user")?.let { u ->
            if ('=' !in u) Backend.users[u.toInt()] ?: error("no user $u")
            else Backend.newUser(u.split(',').associate { f ->
                val v = f.substringAfter('=')
                f.substringBefore('=') to (v.toIntOrNull() ?: v.toBooleanStrictOrNull() ?: v)
            })
        }
        val phone = if (user != null) Phone().launchSignedIn(user) else Phone().launch()
        println(phone.screen())
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            val verb = step.substringBefore(' ')
            val arg = step.substringAfter(' ', "").replace("{code}", Backend.smsCodes.values.lastOrNull() ?: "")
            when (verb) {
                "tap" -> if (arg.startsWith("#")) phone.tap(id(phone, arg)) else phone.tap(arg)
                "type" -> phone.type(id(phone, arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                "back" -> phone.back()
                "wait" -> phone.waitForText(arg)
                "pick" -> phone.pick(phone.mediaFile(arg))
                "drag" -> phone.drag(id(phone, arg.substringBefore(' ')), arg.substringAfter(' ').toFloat())
                else -> error("unknown step: $step")
            }
            println(phone.screen())
        }
    }

    private fun id(phone: Phone, name: String) =
        phone.app.resources.getIdentifier(name.removePrefix("#"), "id", phone.app.packageName)
}
