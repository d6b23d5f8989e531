package com.obtarel.michat.home

import backend.Backend
import backend.crashReports
import com.obtarel.michat.Phone
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Background jobs: the dynamics tab locates the phone and its place reaches the server; a crash is reported. */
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
        Thread { throw IllegalStateException("后台出错") }.apply { start(); join() }
        phone.waitFor("the crash report") { crashReports.any { "后台出错" in it["stackTrace"].orEmpty() } }
    }
}
