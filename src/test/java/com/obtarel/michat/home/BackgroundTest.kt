/*
 * Checks what a signed-in session does away from the visible screens. The location in the
 * michat.location system property must reach the user's city and area on the backend. An exception
 * thrown on a plain thread must appear in crashReports. A push payload handed to the start
 * activity must open the sender's chat. The property is set before each test and cleared after it,
 * so other tests in the same JVM run without a location.
 */
package com.obtarel.michat.home

import backend.Backend
import backend.crashReports
import android.content.Intent
import com.obtarel.michat.Phone
import com.obtarel.michat.view.activity.AppStartPagerActivity
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.MessageChatActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Background jobs and pushes: the place and crashes reach the server; a tapped push opens its chat. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    @Before
    fun clean() {
        Backend.reset()
        System.setProperty("michat.location", "31.23,121.47,上海市,上海市,黄浦区,南京东路,上海市黄浦区南京东路")
    }

    @After
    fun place() {
        System.clearProperty("michat.location")
    }

    @Test
    fun thePlaceAndACrashReachTheServer() {
        val me = Backend.newUser(mapOf("sex" to 1))
        val phone = Phone().launchSignedIn(me).waitForText("动态").tap("动态").waitFor("the place") { me["city"] == "上海市" && me["area"] == "黄浦区" }
        // Joining waits until the exception has reached the default uncaught handler. The report
        // can still arrive later, so the next line polls for it instead of asserting at once.
        Thread { throw IllegalStateException("后台出错") }.apply { start(); join() }
        phone.waitFor("the crash report") { crashReports.any { "后台出错" in it["stackTrace"].orEmpty() } }
    }

    /** A push tapped in the notification bar (JMessageExtra) starts the app again, which opens the sender's chat. */
    @Test
    fun aPushOpensTheChat() {
        val her = Backend.newUser(mapOf("username" to "小红", "sex" to 2))
        val phone = Phone().launchSignedIn(Backend.newUser(mapOf("sex" to 1))).also { p -> p.waitFor("home") { p.top is HomeActivity } }
        val push = """{"n_extras":{"fromUserId":"${her["id"]}","fromUserName":"小红","page":"MessageChatActivity"}}"""
        phone.close().open(Intent(phone.app, AppStartPagerActivity::class.java).putExtra("JMessageExtra", push))
            .waitFor("the chat") { phone.top is MessageChatActivity }.waitForText("小红")
    }
}
