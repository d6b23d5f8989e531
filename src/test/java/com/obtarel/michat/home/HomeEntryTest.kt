package com.obtarel.michat.home

import backend.Backend
import backend.addLock
import backend.locks
import backend.newUserRedpacks
import com.obtarel.michat.Phone
import com.obtarel.michat.settings.atLocalHour
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.TimeZone
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new Phone is a new process of the app: the session it held in memory is gone. */
fun freshProcess() {
    MiChatApplication.userInfo = null
    MiChatApplication.userId = null
    MiChatApplication.userSig = null
    MiChatApplication.appLock = false
    MiChatApplication.locationInfo = null
    DialogHelper.mXingJiPingJiaDialog = null
}

fun signedIn(user: MutableMap<String, Any?>): Phone {
    freshProcess()
    return Phone().launchSignedIn(user)
}

@RunWith(RobolectricTestRunner::class)
class HomeEntryTest {
    @Before
    fun clean() = Backend.reset()

    /** Home has four tabs and, with the server's version the same as this build's, no update prompt. */
    @Test
    fun homeTabs() {
        val phone = signedIn(Backend.newUser(mapOf("sex" to 1))).waitForText("聊场")
        listOf("首页", "动态", "消息", "我的").forEach { assertNotNull(it, phone.find(it)) }
        phone.tap("我的").tap("首页").waitForText("聊场")
        assertNull(phone.find("发现新版本"))
    }

    /** A minor with real-name authentication gets youth mode: only dynamics and mine. */
    @Test
    fun youthMode() {
        atLocalHour(12) // by day (from 22:00 the app locks itself for the night)
        val phone = signedIn(Backend.newUser(mapOf("sex" to 1, "realAuth" to 1, "age" to 16))).waitForText("我的")
        assertNotNull(phone.find("动态"))
        assertNull(phone.find("首页"))
        assertNull(phone.find("消息"))
        TimeZone.setDefault(null)
    }

    /** A waiting new-user red packet is shown and credited on entering home. */
    @Test
    fun newUserRedPacket() {
        val u = Backend.newUser(mapOf("sex" to 1))
        newUserRedpacks[u["id"] as Int] = 20
        val phone = signedIn(u).waitForText("恭喜获得新人红包")
        assertNotNull(phone.find("20"))
        phone.tap("开心收下")
        assertEquals(20, u["chatbi"])
        assertNull(newUserRedpacks[u["id"]])
    }

    /** A newer version on the server prompts an update on entering home. */
    @Test
    fun updatePrompt() {
        System.setProperty("michat.version", "2")
        try {
            signedIn(Backend.newUser(mapOf("sex" to 1))).waitForText("发现新版本").tap("以后再说")
        } finally {
            System.clearProperty("michat.version")
        }
    }

    /** After a lock ended, entering home asks to rate the locked user; the rating reaches her star. */
    @Test
    fun ratingAfterLockEnded() {
        val me = Backend.newUser(mapOf("sex" to 1))
        val her = Backend.newUser(mapOf("sex" to 2, "username" to "小雨"))
        Backend.addLock(me["id"] as Int, her["id"] as Int, 30, 5)
        val phone = signedIn(me).waitForText("请为TA评分")
        assertNotNull(phone.find("小雨"))
        phone.tap("确定").waitFor("the rating") { locks[0]["evaluate"] == 5.0 }
        assertEquals(5.0f, her["star"])
    }
}
