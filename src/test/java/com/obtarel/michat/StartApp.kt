package com.obtarel.michat

import android.content.Intent
import backend.Backend
import com.obtarel.michat.view.activity.HomeActivity
import com.tencent.imsdk.v2.IMStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the app from its launcher activity under Robolectric, with the
 * stand-ins, prints each screen, then works through the steps given in -Dsteps, separated by ';':
 *   tap <text or #id>   type #<id> <text>   back   wait <text>   (in a text, {code} is the last SMS code)
 *   user <name> [field=value ...]   makes a backend user named <name> ({name} in a later step is its id)
 *   signin <name>   closes the app and starts it again as <name>, signed in earlier
 *   open <activity under view.activity> [extra=value ...]   starts a screen as a link or push would
 *   picture <file name>   puts a picture in the phone's gallery
 *   im <from> <to> <text or {json}>   <from> sends <to> a text (or the app's custom message) over the IM stand-in
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        var phone = Phone().launch()
        val users = HashMap<String, MutableMap<String, Any?>>()
        println(phone.screen())
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            println("> $step")
            val verb = step.substringBefore(' ')
            var arg = step.substringAfter(' ', "").replace("{code}", Backend.smsCodes.values.lastOrNull() ?: "")
            for ((name, u) in users) arg = arg.replace("{$name}", u["id"].toString())
            val words = arg.split(' ')
            when (verb) {
                "tap" -> if (arg.startsWith("#")) phone.tap(id(phone, arg)) else phone.tap(arg)
                "type" -> phone.type(id(phone, arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                "back" -> phone.back()
                "wait" -> phone.waitForText(arg)
                "user" -> users[words[0]] = Backend.newUser(mapOf("username" to words[0]) +
                    words.drop(1).associate { w -> w.substringBefore('=').let { it to w.substringAfter('=').let { v -> v.toIntOrNull() ?: v } } })
                "signin" -> phone = phone.close().let { Phone().launchSignedIn(users.getValue(arg)) }.apply { waitFor("home") { top is HomeActivity } }
                "open" -> phone.open(Intent().setClassName(phone.app, "com.obtarel.michat.view.activity." + words[0]).apply {
                    words.drop(1).forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) } })
                "picture" -> phone.addPicture(arg)
                "im" -> arg.substringAfter(' ').substringAfter(' ').let { m ->
                    if (m.startsWith("{")) IMStandIn.sendCustom(words[0], words[1], m.toByteArray()) else IMStandIn.sendText(words[0], words[1], m)
                    phone.settle() }
                else -> error("unknown step: $step")
            }
            println(phone.screen())
        }
    }

    private fun id(phone: Phone, name: String) =
        phone.app.resources.getIdentifier(name.removePrefix("#"), "id", phone.app.packageName)
}
