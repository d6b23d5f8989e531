/*
 * Robolectric tests that drive the app's 动态 feature against the in-process Backend: publishing
 * photos, video and voice, the followed and nearby tabs, comments, deletion, reports, likes, paid
 * photos and the media viewers. Each test seeds users and dynamics, taps through a Phone, then
 * checks both the screen and the backend's collections (dynamics, comments, purchases,
 * resRelations, feedback, follows). Phone.page reads the texts of one fragment of the tab, so a
 * test can tell which list a dynamic landed in.
 */
package com.obtarel.michat.dynamic

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.comments
import backend.dynamics
import backend.feedback
import backend.follows
import backend.purchases
import backend.resRelations
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.mediaFile
import com.obtarel.michat.pick
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.dynamic.PushDynamicActivity
import com.obtarel.michat.view.activity.home.MoreDynamicActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.ILikeDynamicActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.view.fragment.home.dynamic.DynamicFollowFragment
import com.obtarel.michat.view.fragment.home.dynamic.DynamicNearFragment
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DynamicTest {
    /**
     * Resetting before each test keeps the collections empty at the start, which the single(),
     * size and isEmpty checks depend on.
     */
    @Before
    fun clean() = Backend.reset()

    /**
     * The view is cast straight to TextView, so an absent id or a view of another kind throws
     * instead of giving null.
     */
    private fun Phone.text(id: Int) = (byId(id) as TextView).text.toString()

    /** The texts a page of the 动态 tab shows. */
    private fun Phone.page(cls: Class<out Fragment>): List<String> {
        // Flattens the fragment tree depth first, each fragment followed by its children, so a
        // page nested inside another fragment is still found.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val out = ArrayList<String>()
        // Collects every TextView's text in view-tree order, descending into each ViewGroup.
        fun walk(v: View) { if (v is TextView) out += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        // single() demands exactly one attached fragment of the class, and requireView() demands
        // that it already has its view.
        walk(all((top as FragmentActivity).supportFragmentManager.fragments).single { cls.isInstance(it) }.requireView())
        return out
    }

    @Test
    fun aDynamicPublishedWithTwoPhotosShowsInTheLatestListAndItsAuthorsList() {
        val alice = user("Alice")
        val phone = dynamicsAs(alice).publish("春天来了", "a.png", "b.png")
        // Each of the two published photos shows its own 照片 label.
        assertEquals(2, phone.count("照片"))
        // Each photo went to the object storage and is served back by its URL.
        val urls = (dynamics.values.single()["imgVideoList"] as String).split(",")
        // The URL stored for each photo serves back the same bytes as the local file the picker
        // returned.
        assertArrayEquals(File(phone.app.filesDir, "a.png").readBytes(), URL(urls[0]).readBytes())
        assertArrayEquals(File(phone.app.filesDir, "b.png").readBytes(), URL(urls[1]).readBytes())
        posted(user("Bob"), "别人的动态")
        // The author's page (PersonalHomeActivity) lists all of a user's dynamics here.
        phone.open(Intent(phone.app, MoreDynamicActivity::class.java).putExtra("user_id", alice["id"] as Int)).waitForText("春天来了")
        assertTrue(phone.top is MoreDynamicActivity)
        // The list is filtered by user_id, so Bob's dynamic must not appear on Alice's list.
        assertEquals(null, phone.find("别人的动态"))
    }

    @Test
    fun aVideoWithAVoiceClipIsPublished() {
        val phone = dynamicsAs(user("Alice")).tap("发布动态").type(R.id.edit_input, "听我说")
        // pick() sets what the next picker returns, so it has to come before the tap that opens
        // the picker; the 2000 ms hold records the voice clip.
        phone.tap("语音").hold(R.id.iv_recording, 2000).pick(phone.mediaFile("v.mp4")).tap("添加照片/视频").tap("发布")
            .waitFor("the post to go out") { phone.top !is PushDynamicActivity }
        val d = dynamics.values.single()
        assertTrue(d["imgVideoList"].toString().endsWith(".mp4"))
        assertTrue(d["audio"].toString().endsWith(".m4a"))
        // The two-second hold is stored as an audioSecond of 2.
        assertEquals(2, d["audioSecond"])
    }

    @Test
    fun theFollowedTabShowsFollowedUsersAndTheNearbyTabDynamicsWithAPlace() {
        val alice = user("Alice")
        val carol = user("Carol")
        // Only this dynamic has coordinates, so only it should show on the nearby tab.
        posted(user("Bob"), "就在附近", lng = "116.40", lat = "39.91")
        posted(carol, "关注的人发的")
        // Each pair is follower to followed: Alice follows Carol.
        follows += alice["id"] as Int to carol["id"] as Int
        val phone = dynamicsAs(alice).tap("关注")
        phone.waitFor("the followed list") { "关注的人发的" in phone.page(DynamicFollowFragment::class.java) }
        assertFalse("就在附近" in phone.page(DynamicFollowFragment::class.java))
        phone.tap("附近").waitFor("the nearby list") { "就在附近" in phone.page(DynamicNearFragment::class.java) }
        assertFalse("关注的人发的" in phone.page(DynamicNearFragment::class.java))
    }

    @Test
    fun aCommentShowsUnderTheDynamicAndAnEmptyOneIsNotSent() {
        posted(user("Bob"), "周末去爬山")
        val phone = dynamicsAs(user("Alice")).waitForText("周末去爬山").tap("周末去爬山")
        // Submitting the empty box must neither toast nor store a comment.
        phone.submit(R.id.edit)
        assertEquals(null, phone.toast)
        assertTrue(comments.isEmpty())
        phone.type(R.id.edit, "一起去").submit(R.id.edit).waitForText("一起去")
        assertEquals("发送成功", phone.toast)
        // The detail's comment count follows the single stored comment.
        assertEquals("1", phone.text(R.id.comment_count))
    }

    @Test
    fun iDeleteMyCommentAndMyDynamic() {
        val alice = user("Alice")
        posted(user("Bob"), "别人的动态")
        posted(alice, "旧动态")
        val phone = dynamicsAs(alice).waitForText("旧动态").tap("旧动态")
        phone.type(R.id.edit, "写错了").submit(R.id.edit).waitForText("写错了")
        // Deleting the comment removes it from the backend as well as from the screen.
        phone.tap("删除评论").tap("确定").waitFor("the comment to go") { phone.find("写错了") == null }
        assertTrue(comments.isEmpty())
        // Deleting the dynamic leaves its detail page, and the list no longer shows it.
        phone.tap("更多").tap("删除动态").tap("确定").waitFor("the list without it") { phone.top !is PersonalDynamicActivity && phone.find("旧动态") == null }
        assertEquals(listOf("别人的动态"), dynamics.values.map { it["content"] })
    }

    @Test
    fun aDynamicIsReportedWithAScreenshot() {
        val id = posted(user("Bob"), "加我微信")
        val phone = dynamicsAs(user("Alice")).waitForText("加我微信").tap("加我微信")
        phone.tap("更多").tap("举报").tap("投诉类型").tap("拉人广告").tap("确定").type(R.id.complaint_feedback_et, "发广告")
        phone.pick(phone.mediaFile("shot.png")).tap("添加图片").tap("提交").waitFor("the report") { feedback.isNotEmpty() }
        val f = feedback.single()
        assertEquals(id.toString(), f["rel_id"])
        // The report carries the dynamic's id as rel_id and "2" as its source.
        assertEquals("2", f["source"])
        // The picked screenshot is uploaded, and its URL is stored with the report.
        assertTrue(f["image_list"]!!.startsWith("http://"))
        phone.waitFor("the detail again") { phone.top is PersonalDynamicActivity }
    }

    @Test
    fun aLikeCountsOnceShowsInMyLikesAndIsTakenBack() {
        posted(user("Bob"), "看日落")
        val phone = dynamicsAs(user("Alice")).waitForText("看日落").tap("赞")
        phone.waitFor("the like") { phone.text(R.id.like_count) == "1" }
        assertEquals(1, resRelations.size)
        // MineFragment's 收藏的话题 opens this list.
        phone.open(Intent(phone.app, ILikeDynamicActivity::class.java)).waitForText("看日落").tap("看日落")
        assertTrue(phone.top is PersonalDynamicActivity)
        assertEquals("1", phone.text(R.id.like_count))
        phone.tap("赞").waitFor("the like taken back") { phone.text(R.id.like_count) == "0" }
        assertTrue(resRelations.isEmpty())
    }

    @Test
    fun aPaidPhotoIsBoughtOnceAndTheBalanceFallsByItsPrice() {
        val bob = dynamicsAs(user("Bob", "sex" to 2)).publish("私房照", "a.png", "b.png", paid = true)
        // Publishing with paid set stores a photo price of 10, held as a Long.
        assertEquals(10L, dynamics.values.single()["photoPrice"])
        // Bob's app closes before Alice's starts, so only one app runs at a time.
        bob.close()
        val alice = user("Alice", "chatbi" to 100)
        val phone = dynamicsAs(alice).waitForText("私房照")
        // Until the buyer pays, both photos are labelled 付费照片.
        assertEquals(2, phone.count("付费照片"))
        phone.tap("照片").waitForText("该主播开通了照片收费")
        assertEquals("10", phone.text(R.id.price))
        phone.tap("立即支付").waitFor("the purchase") { phone.toast == "支付成功" }
        assertEquals(90, alice["chatbi"])
        // Once bought, the photo opens the album with no second charge: the balance stays at 90
        // and one purchase is stored.
        phone.tap("照片").waitFor("the album") { phone.top is PictureAlbumActivity }
        assertEquals(90, alice["chatbi"])
        assertEquals(1, purchases.size)
    }

    @Test
    fun aPhotoBoughtOnItsPageUnlocksThereAndTheCommentsStay() {
        // This dynamic starts with one photo priced at 10.
        posted(user("Bob", "sex" to 2), "私房照", "http://miliaooss.oss-cn-beijing.aliyuncs.com/x.png", price = 10)
        val phone = dynamicsAs(user("Alice", "chatbi" to 100)).waitForText("私房照").tap("私房照")
        // Two comments: one of them has the dynamic's id.
        phone.type(R.id.edit, "好看").submit(R.id.edit).waitForText("好看")
        phone.type(R.id.edit, "真好看").submit(R.id.edit).waitForText("真好看")
        phone.tap("照片").tap("立即支付").waitFor("the purchase") { phone.toast == "支付成功" }
        // After the purchase settles, both comments are still stored once each, and one purchase
        // is recorded.
        phone.settle()
        assertEquals(2, comments.size)
        assertEquals(1, purchases.size)
    }

    @Test
    fun aPhotoBoughtFromHisListUnlocksInItsOwnRow() {
        val bob = user("Bob", "sex" to 2)
        posted(bob, "私房照", "http://miliaooss.oss-cn-beijing.aliyuncs.com/x.png", price = 10)
        posted(bob, "看日落")
        // Alice's app is launched directly, and the test waits for the 动态 tab before opening Bob's
        // list.
        val phone = Phone().launchSignedIn(user("Alice", "chatbi" to 100)).waitForText("动态")
        phone.open(Intent(phone.app, MoreDynamicActivity::class.java).putExtra("user_id", bob["id"] as Int)).waitForText("私房照")
        phone.tap("照片").tap("立即支付").waitFor("the purchase") { phone.toast == "支付成功" }
        // After the purchase, each of Bob's dynamics still shows in exactly one row.
        assertEquals(1, phone.count("看日落"))
        assertEquals(1, phone.count("私房照"))
    }

    @Test
    fun aLowBalanceLeadsToRecharge() {
        posted(user("Bob"), "贵的照片", "http://miliaooss.oss-cn-beijing.aliyuncs.com/x.png", price = 50)
        val carol = user("Carol", "chatbi" to 5)
        // A balance of 5 against a price of 50 sends the buyer to recharge, with no charge and no
        // purchase.
        val phone = dynamicsAs(carol).waitForText("贵的照片").tap("照片").tap("立即支付")
        phone.waitFor("the recharge screen") { phone.top is MineRechargeActivity }
        assertEquals(5, carol["chatbi"])
        assertTrue(purchases.isEmpty())
    }

    @Test
    fun photosOpenInTheViewerOrAlbumAndVideosInThePlayer() {
        val bob = user("Bob")
        val oss = "http://miliaooss.oss-cn-beijing.aliyuncs.com"
        // Three kinds of post: a video, a single photo and two photos, each opening its own screen
        // below.
        posted(bob, "一段视频", "$oss/v.mp4")
        posted(bob, "一张照片", "$oss/one.png")
        posted(bob, "两张照片", "$oss/x.png,$oss/y.png")
        val phone = dynamicsAs(user("Alice")).waitForText("两张照片")
        phone.tap("照片").waitFor("the album") { phone.top is PictureAlbumActivity }
        // A post with one photo opens the single-picture viewer, not the album.
        phone.tap("查看照片").scrollTo("一张照片").tap("一张照片").tap("照片").waitFor("the viewer") { phone.top is PictureActivity }
        // A video post opens the video player.
        phone.tap("查看照片").back().scrollTo("播放视频").tap("播放视频").waitFor("the player") { phone.top is DynamicVideoActivity }
    }
}
