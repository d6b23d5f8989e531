package com.obtarel.michat.home

import backend.Backend
import backend.banners
import backend.crashReports
import com.obtarel.michat.R
import com.obtarel.michat.view.activity.home.NoticeActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.home.SearchContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareTest {
    private lateinit var me: MutableMap<String, Any?>

    @Before
    fun clean() {
        Backend.reset()
        me = Backend.newUser(mapOf("sex" to 1, "username" to "阿明", "city" to "北京市"))
        Backend.newUser(mapOf("sex" to 2, "username" to "小雨", "city" to "北京市"))
        Backend.newUser(mapOf("sex" to 2, "username" to "晓晓", "city" to "上海市"))
    }

    /** The square lists the other users under its tabs; a banner opens its target and its click is counted. */
    @Test
    fun squareAndBanner() {
        val phone = signedIn(me).waitForText("小雨").waitForText("晓晓")
        assertNull(phone.find("阿明"))
        phone.tap("平台公告").waitFor("the notice") { phone.top is NoticeActivity }
        assertEquals(1, banners.first { it["title"] == "平台公告" }["click_count"])
    }

    /** 畅聊 lists users too, one without an avatar among them. */
    @Test
    fun freeChat() {
        Backend.users.values.first { it["username"] == "晓晓" }["avatar"] = null
        signedIn(me).waitForText("小雨").tap("畅聊").waitForText("晓晓").settle()
        assertEquals(emptyList<Any>(), crashReports)
    }

    /** 本地 lists the users of the city the location reports. */
    @Test
    fun localUsers() {
        System.setProperty("michat.location", "31.23,121.47,上海市,上海市,黄浦区,南京东路,上海市黄浦区南京东路")
        try {
            val phone = signedIn(me).waitForText("小雨").tap("本地")
            phone.waitFor("the same-city list") { phone.find("晓晓") != null && phone.find("小雨") == null }
        } finally {
            System.clearProperty("michat.location")
        }
    }

    /** Search by nickname opens the results, then a profile; a search that finds nobody says so; terms are kept. */
    @Test
    fun search() {
        val phone = signedIn(me).waitForText("小雨").tap("搜索")
        phone.type(R.id.input, "没有这个人").tap("搜索")
        assertEquals("没有查到相关内容", phone.toast)
        phone.type(R.id.input, "小雨").tap("搜索").waitFor("the results") { phone.top is SearchContentActivity }
        phone.tap("小雨").waitFor("the profile") { phone.top is PersonalHomeActivity }.waitForText("ID：10002")
        phone.back().tap("返回").tap("搜索").waitForText("没有这个人")
    }
}
