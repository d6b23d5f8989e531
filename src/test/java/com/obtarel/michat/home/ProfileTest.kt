package com.obtarel.michat.home

import backend.Backend
import backend.blocks
import backend.addDynamic
import backend.feedback
import backend.follows
import backend.resRelations
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.mediaFile
import com.obtarel.michat.pick
import com.obtarel.michat.view.activity.home.MoreDynamicActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var me: MutableMap<String, Any?>
    private lateinit var her: MutableMap<String, Any?>
    private val rel get() = me["id"] as Int to her["id"] as Int

    @Before
    fun clean() {
        Backend.reset()
        me = Backend.newUser(mapOf("sex" to 1, "username" to "阿明"))
        her = Backend.newUser(mapOf("sex" to 2, "username" to "小雨", "city" to "北京市", "videoPrice" to 20, "realAuth" to 1))
    }

    /** From the square: her profile shows her data; following her changes the relation, and 更多 can undo it. */
    private fun profile(): Phone = signedIn(me).waitForText("小雨").tap("小雨").waitForText("ID：10002")

    @Test
    fun dataAndFollow() {
        val phone = profile()
        listOf("北京市", "视频：40聊币/分钟", "已实名").forEach { assertNotNull(it, phone.find(it)) }
        phone.tap("关注").waitFor("the follow") { rel in follows && phone.find("关注") == null }
        assertEquals("关注成功", phone.toast)
        phone.tap("更多").tap("取消关注").waitFor("the unfollow") { rel !in follows }
    }

    /** Blocking asks first, then the block holds on the server; 更多 then offers to lift it. */
    @Test
    fun blockAndUnblock() {
        val phone = profile().tap("更多").tap("加入黑名单")
        assertFalse(rel in blocks)
        phone.tap("加入黑名单").waitFor("the block") { rel in blocks }
        phone.tap("更多").tap("移出黑名单").waitFor("the unblock") { rel !in blocks }
    }

    /** 举报 in 更多 opens the report page for her profile (source 1); the report reaches the server. */
    @Test
    fun report() {
        val phone = profile().tap("更多").tap("举报").tap("投诉类型").tap("拉人广告").tap("确定")
        phone.type(R.id.complaint_feedback_et, "骚扰我").pick(phone.mediaFile("shot.png")).tap("添加图片").tap("提交")
            .waitFor("the report") { feedback.any { it["subject_id"] == her["id"].toString() && it["source"] == "1" && it["content"] == "[拉人广告]骚扰我" } }
    }

    /** Turned while her profile shows her videos, the profile comes back with its tabs. */
    @Test
    fun rotate() {
        profile().tap("小视频").settle().rotate().waitForText("ID：10002").waitForText("小视频")
    }

    /** Her dynamics are on her profile; 查看更多 opens the whole list. */
    @Test
    fun dynamics() {
        val d = Backend.addDynamic(her, "今天的晚霞真好看")
        repeat(3) { resRelations += Triple(Backend.newUser()["id"] as Int, 31, d["id"].toString()) }
        val phone = profile().waitForText("3")
        phone.tap("查看更多").waitFor("her dynamics") { phone.top is MoreDynamicActivity }.waitForText("今天的晚霞真好看")
    }
}
