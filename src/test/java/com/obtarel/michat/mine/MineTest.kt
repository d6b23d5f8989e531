package com.obtarel.michat.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.Backend
import backend.giveGift
import backend.godApplies
import backend.invited
import backend.ossFiles
import backend.recordLook
import backend.selfieApplies
import backend.videos
import backend.wishes
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.mediaFile
import com.obtarel.michat.pick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.EditDataActivity
import com.obtarel.michat.view.activity.mine.MinePictureActivity
import com.obtarel.michat.view.activity.mine.SelfPhotoActivity
import com.obtarel.michat.view.activity.mine.SelfVideoActivity
import com.obtarel.michat.view.activity.mine.VideoActivity
import com.obtarel.michat.view.activity.mine.WishActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private lateinit var me: MutableMap<String, Any?>

    @Before
    fun clean() {
        Backend.reset()
        me = Backend.newUser(mapOf("username" to "小美", "sex" to 2, "chatbi" to 30, "profitChatbi" to 70))
    }

    /** The 我的 tab of [u], signed in earlier. */
    private fun mine(u: MutableMap<String, Any?> = me) = Phone().launchSignedIn(u).waitForText("我的").tap("我的").waitForText("ID：${u["id"]}")

    /** Ends [phone]'s session; another user finds me on the square and opens my profile. */
    private fun seenByAnother(phone: Phone, name: String = "小美"): Phone {
        phone.close()
        val his = Phone().launchSignedIn(Backend.newUser(mapOf("sex" to 1))).waitForText(name).tap(name)
        return his.waitFor("my profile") { his.top is PersonalHomeActivity }
    }

    /** My page: name, id, coins (both kinds), the goddess entry of a woman. */
    @Test
    fun profile() {
        val phone = mine()
        listOf("小美", "100", "成为女神").forEach { assertTrue(it, phone.find(it) != null) }
    }

    /** A new nickname is saved, shows on my page and on my profile as another user sees it; an empty one is refused. */
    @Test
    fun nickname() {
        val phone = mine().tap("编辑资料").waitForText("昵称")
        phone.tap(R.id.select_name).type(R.id.input, "").tap("确定")
        phone.says("昵称不能为空")
        assertEquals("小美", me["username"])
        phone.tap(R.id.select_name).type(R.id.input, "小新").tap("确定").waitFor("the save") { me["username"] == "小新" }
        phone.back().waitForText("小新")
        seenByAnother(phone, "小新")
    }

    /** A picked avatar is uploaded and saved as my avatar; a later save keeps it. */
    @Test
    fun avatar() {
        val phone = mine().tap("编辑资料").waitForText("头像")
        phone.pick(phone.mediaFile("face.png")).tap(R.id.select_avatar).says("保存成功,等待审核")
        val avatar = me["avatar"]
        assertTrue(avatar.toString().substringAfterLast('/') in ossFiles.keys.map { it.substringAfterLast('/') })
        phone.tap(R.id.select_name).type(R.id.input, "小新").tap("确定").waitFor("the save") { me["username"] == "小新" }
        assertEquals(avatar, me["avatar"])
    }

    /** A photo added to my album is uploaded and saved; the album shows it on my profile. */
    @Test
    fun album() {
        val phone = mine().tap("编辑资料").waitForText("我的相册").tap("添加图片")
        phone.waitFor("the album") { phone.top is MinePictureActivity }
        phone.pick(phone.mediaFile("a.png")).tap("添加图片").waitForText("已选图片").tap(R.id.bar_right)
        phone.waitFor("the save") { phone.top is EditDataActivity && me["imageList"].toString().startsWith("http") }
        phone.waitForText("已选图片")
        val his = seenByAnother(phone).tapInside(R.id.banner)
        his.waitFor("the photo") { his.top is PictureActivity }
        assertEquals(me["imageList"], his.top.intent.getStringExtra("picture_info"))
    }

    /** Hiding my place is for VIPs: others are told so; a VIP's place hides and shows again. */
    @Test
    fun hideLocation() {
        var phone = mine().tap("编辑资料").tap("一键隐藏地区")
        assertEquals("VIP才可以使用此功能", phone.toast)
        me["vip"] = true
        phone.close()
        phone = mine().tap("编辑资料").tap("一键隐藏地区").waitForText("取消隐藏地区")
        assertEquals(1, me["isHideAddress"])
        phone.tap("取消隐藏地区").waitForText("一键隐藏地区")
    }

    /** The video selfie is recorded, uploaded and submitted for review; while under review it can't be sent again. */
    @Test
    fun selfVideo() {
        val phone = mine().tap("视频认证").also { assertTrue(it.top is SelfVideoActivity) }
        phone.pick(phone.mediaFile("me.mp4")).tap("录制视频").tap("提交认证").says("申请已提交")
        assertEquals(2, selfieApplies[me["id"]]!!["type"])
        phone.tap("视频认证").says("正在进行申请中，无需重复申请")
        assertTrue(phone.top !is SelfVideoActivity)
    }

    /** Prices can be set once verified: a price picked from the config's list and a switch turned off reach the server. */
    @Test
    fun prices() {
        me["isAuth"] = 1
        val phone = mine().tap(R.id.voice_select).drag(R.id.wheel, -150f).tap("确定")
        phone.waitFor("the voice price") { me["audioPrice"] != 0 }
        phone.waitForText("${me["audioPrice"]}聊币/分钟")
        phone.tap(R.id.video_pay).tap("确认").waitFor("video answering off") { me["isVideoAnswer"] == 2 }
    }

    /** Without the selfie check a price can't be set: the app sends the user to the video selfie. */
    @Test
    fun pricesNeedSelfie() {
        val phone = mine().tap(R.id.voice_select)
        assertEquals("你还没有进行自拍认证无法使用此功能", phone.toast)
        assertTrue(phone.top is SelfVideoActivity)
    }

    /** Super messages are accepted after a confirmation, and refused again. */
    @Test
    fun superMessages() {
        val phone = mine().tap(R.id.accept_super_message).tap("确认")
        phone.waitFor("accepting") { me["isSuperMessage"] == 1 }
        phone.tap(R.id.accept_super_message).tap("确认").waitFor("refusing") { me["isSuperMessage"] == 2 }
    }

    /** A woman who passed the video selfie applies to be a goddess; before it, the app sends her to the selfie. */
    @Test
    fun goddess() {
        var phone = mine().tap("成为女神").tap("申请成为女神").says("请先进行自拍验证")
        assertTrue(phone.top is SelfVideoActivity)
        selfieApplies[me["id"] as Int] = linkedMapOf("id" to 1, "userId" to me["id"], "imageList" to "v.mp4", "type" to 2, "status" to 2,
            "remark" to "", "createTime" to Backend.now(), "handleTime" to Backend.now())
        phone.close()
        phone = mine().tap("成为女神").waitForText("女神特权").tap("申请成为女神")
        phone.waitFor("the application") { godApplies[me["id"]]?.get("status") == 1 }
    }

    /** The photo selfie (its entry is hidden on my page): a photo taken is shown, then submitted. */
    @Test
    fun selfPhoto() {
        val phone = mine().let { it.open(Intent(it.app, SelfPhotoActivity::class.java)) }
        phone.pick(phone.mediaFile("me.png")).tap("拍照认证").waitForText("提交认证").tap("提交认证").says("申请已提交")
        assertEquals(1, selfieApplies[me["id"]]!!["type"])
    }

    /** A short video is published, then shows in my video list, is shared (to WeChat, absent here), liked and deleted. */
    @Test
    fun videos() {
        val phone = mine().tap("发布小视频")
        phone.pick(phone.mediaFile("trip.mp4")).tap("上传视频")
        phone.type(R.id.input, "周末去爬山").tap("发布").says("发布成功")
        assertEquals("周末去爬山", videos.single()["title"])
        phone.tap("我的主页").tap("小视频").tap("查看更多").tap(R.id.follow_count).waitFor("the video") { phone.top is VideoActivity }
        phone.tap("分享").tap(R.id.friendScope).says("您还没有安装微信")
        phone.tap("点赞").waitForText("1")
        assertEquals(1, videos.single()["likeCount"])
        phone.tap(R.id.delete_by_video_id).tap("确定").waitFor("the delete") { videos.isEmpty() }
    }

    /** Gifts others gave me, with who gave them. */
    @Test
    fun gifts() {
        val him = Backend.newUser(mapOf("username" to "阿明", "sex" to 1))
        Backend.giveGift(him["id"] as Int, me["id"] as Int, 2, 3)
        mine().tap("收到的礼物").waitForText("棒棒糖 x3").waitForText("阿明")
    }

    /** Who viewed me: only a VIP sees the viewers. */
    @Test
    fun lookMe() {
        val him = Backend.newUser(mapOf("username" to "阿明", "sex" to 1))
        recordLook(him["id"] as Int, me["id"] as Int)
        val phone = mine().tap("谁看过我")
        assertTrue(phone.find("阿明") == null)
        phone.close()
        me["vip"] = true
        mine().tap("谁看过我").waitForText("阿明").waitForText("共有 1 人看过你")
    }

    /** People nearby, filtered by sex. */
    @Test
    fun nearby() {
        Backend.newUser(mapOf("username" to "阿明", "sex" to 1)); Backend.newUser(mapOf("username" to "小雨", "sex" to 2))
        val phone = mine().tap("附近的人").waitForText("阿明").waitForText("小雨")
        phone.tap("筛选").tap("男").tap("确定").waitFor("only men") { phone.find("小雨") == null }
        phone.waitForText("阿明")
    }

    /** The earnings ranking of this month ranks by the gifts received; my place shows below it. */
    @Test
    fun earnings() {
        val him = Backend.newUser(mapOf("username" to "阿明", "sex" to 1))
        Backend.newUser(mapOf("username" to "小雨", "sex" to 2)).also { Backend.giveGift(him["id"] as Int, it["id"] as Int, 5, 1) }
        Backend.giveGift(him["id"] as Int, me["id"] as Int, 3, 2)
        mine().tap("收益排行榜").waitForText("小雨").waitForText("我的排名：2")
    }

    /** The weekly intimacy ranking pairs giver and receiver by the gifts between them. */
    @Test
    fun intimacy() {
        val him = Backend.newUser(mapOf("username" to "阿明", "sex" to 1))
        Backend.giveGift(him["id"] as Int, me["id"] as Int, 3, 2)
        val phone = mine().tap("亲密周榜")
        phone.waitFor("the pair's score") { phone.count("20") == 1 }
    }

    /** A wish list of gifts is posted for this week. */
    @Test
    fun wishes() {
        mine().tap("发布心愿").waitForText("玫瑰").tap(R.id.check).tap("+").tap(R.id.push_wish).says("心愿发布完成")
        assertEquals(listOf(1, 2), wishes.single().let { listOf(it["giftId"], it["count"]) })
    }

    /** Helping someone's wish (the list opens from outside the app's screens): I give a gift of it and pay for it, if I have the coins. */
    @Test
    fun helpWish() {
        val her = Backend.newUser(mapOf("sex" to 2))
        wishes += linkedMapOf("id" to 1, "userId" to her["id"], "giftId" to 3, "count" to 2, "completeCount" to 0, "bgTheme" to "#6CC1F7,#1CA1F6",
            "weekNo" to (System.currentTimeMillis() / 604800000).toInt(), "createTime" to Backend.now(), "completeTime" to null)
        me["chatbi"] = 5
        val phone = mine().let { it.open(Intent(it.app, WishActivity::class.java).putExtra("wish_info", """{"dataCount":1,"data":[{"userId":${her["id"]}}]}""")) }
        phone.waitForText("爱心").tap("爱心").waitForText("赠送").tap("+").tap("赠送").says("聊币不足，请先充值")
        me["chatbi"] = 100
        phone.tap("赠送").says("赠送成功")
        assertEquals(listOf(1, 90), listOf(wishes.single()["completeCount"], me["chatbi"]))
    }

    /** Invites: my figures, the share link copied, then the records of those I brought in, and the men among them. */
    @Test
    fun invites() {
        Backend.invited(me["id"] as Int, Backend.newUser(mapOf("username" to "阿明", "sex" to 1)), 5.0)
        val phone = mine().tap("邀请好友")
        phone.waitFor("my reward") { phone.count("5") == 1 }
        phone.tap(R.id.layout_man).tap("复制链接").says("复制成功")
        val hisId = me["id"] as Int + 1
        phone.tap(R.id.invite_list).waitForText("邀请明细").waitForText("邀请了新用户 $hisId").waitForText("+5.0")
        phone.tap("邀请的男生").waitForText("用户 $hisId")
    }
}

/** Taps the first clickable view inside the view of this id (a banner's page). */
fun Phone.tapInside(id: Int): Phone {
    fun first(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
    first(byId(id) ?: throw AssertionError("no view $id\n${screen()}"))!!.performClick()
    return settle()
}

/** Waits for the app to say [text] in a toast. */
fun Phone.says(text: String) = waitFor("the toast \"$text\"") { toast == text }
