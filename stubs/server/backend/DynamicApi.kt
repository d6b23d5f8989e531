/*
 * Serves the app's dynamics, their comments, paid-photo unlocks and reports from the top-level
 * collections below, which every handler changes under the lock Backend.handle holds around it. A
 * stored dynamic keeps only what was sent. Each reply passes it through view, which adds the
 * signed-in viewer's counts and flags from comments, resRelations, purchases and follows, and list
 * routes then slice the result with page. The clearer added to Backend.resets empties this state
 * and restarts both id counters.
 */
package backend

/** The prices a paid photo may be given, as the server configures them (/SpCfg/photoSfPrice). */
var photoPrices = "10,20,50,100"

/** Dynamics by id, as sent (the viewer-dependent fields are computed per reply). */
val dynamics = LinkedHashMap<Int, MutableMap<String, Any?>>()
/** Comments by id; comment_id 0 is a comment on the dynamic, else the comment it answers. */
val comments = LinkedHashMap<Int, MutableMap<String, Any?>>()
/** Paid photos bought: (user, dynamic). */
val purchases = HashSet<Pair<Int, Int>>()
/** Reports (/SysFeedback/submit) as sent. */
val feedback = ArrayList<Map<String, String>>()
/**
 * Ids rise from 1 and addDynamic draws from this same counter, so the insertion order of dynamics
 * is also id order.
 */
private var nextDynamicId = 1
private var nextCommentId = 1

internal fun Backend.installDynamic() {
    resets += {
        dynamics.clear(); comments.clear(); purchases.clear(); feedback.clear()
        nextDynamicId = 1; nextCommentId = 1; photoPrices = "10,20,50,100"
    }

    // Reads a count that may be any Number or a numeric string, truncating toward zero: 7L gives
    // 7, "12.9" gives 12, and null or "abc" give 0.
    fun num(v: Any?) = (v as? Number)?.toInt() ?: v?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    // A dynamic as the viewer sees it: every field the app's DynamicInfo reads.
    fun view(d: Map<String, Any?>, viewer: Int): Map<String, Any?> {
        // The copy made below leaves the stored dynamic untouched. An author missing from users
        // yields a null username, an empty avatar and isHideAddress 0 instead of an error.
        val id = d["id"] as Int
        val author = d["userId"] as Int
        val u = users[author] ?: emptyMap()
        return LinkedHashMap(d).apply {
            put("commentCount", comments.values.count { it["subject_id"] == id })
            // Likes are resRelations triples of kind 31 whose third item is the dynamic id as a
            // string; isPurch is true for the author without a purchase.
            put("likeCount", resRelations.count { it.second == 31 && it.third == id.toString() })
            put("isLike", Triple(viewer, 31, id.toString()) in resRelations)
            put("isPurch", author == viewer || (viewer to id) in purchases)
            put("isFollow", (viewer to author) in follows)
            put("sysUserUsername", u["username"]); put("sysUserAvatar", u["avatar"] ?: "")
            put("sysUserSex", u["sex"]?.toString()); put("sysUserAge", u["age"]?.toString())
            put("isHideAddress", num(u["isHideAddress"]))
        }
    }

    fun page(c: Backend.Call, items: List<Map<String, Any?>>): Map<String, Any?> {
        // A pageNo or pageSize below 1 becomes 1, and the start is capped at the list size so
        // subList never runs past the end. With 25 items and pageSize 10, pageNo 3 gives items 20
        // to 24 and pageCount 3, and pageNo 5 gives an empty page.
        val no = (c.int("pageNo") ?: 1).coerceAtLeast(1)
        val size = (c.int("pageSize") ?: 10).coerceAtLeast(1)
        val from = ((no - 1) * size).coerceAtMost(items.size)
        return linkedMapOf("code" to 200, "msg" to "ok", "data" to items.subList(from, (from + size).coerceAtMost(items.size)),
            "dataCount" to items.size, "pageCount" to (items.size + size - 1) / size, "pageNo" to no, "pageSize" to size,
            "startIndex" to from)
    }

    fun feed(c: Backend.Call, keep: (Map<String, Any?>) -> Boolean): Map<String, Any?> {
        // c.userId throws Unauthorized without a valid satoken, which handle turns into fail(401).
        // Reversing insertion order puts the newest dynamic first.
        val me = c.userId
        return page(c, dynamics.values.reversed().filter(keep).map { view(it, me) })
    }

    route("/SysUserDynamic/getListByLately") { c -> feed(c) { true } }
    route("/SysUserDynamic/getLateDynamicForYouthMode") { c -> feed(c) { true } }
    route("/SysUserDynamic/getListByUserIdSee") { c -> val me = c.userId; feed(c) { (me to it["userId"]) in follows } }
    route("/SysUserDynamic/getListByLike") { c -> val me = c.userId; feed(c) { Triple(me, 31, it["id"].toString()) in resRelations } }
    // Without a userId parameter, the signed-in user's own dynamics are listed.
    route("/SysUserDynamic/getListByUserId") { c -> val who = c.int("userId") ?: c.userId; feed(c) { it["userId"] == who } }
    // Dynamics that carry a place, nearest to the given point first.
    route("/SysUserDynamic/getListByNearby") { c ->
        val me = c.userId
        val lng = c.param("lng")?.toDoubleOrNull() ?: 0.0
        val lat = c.param("lat")?.toDoubleOrNull() ?: 0.0
        fun at(d: Map<String, Any?>, k: String) = d[k].toString().toDoubleOrNull() ?: 0.0
        // A missing point counts as (0, 0). Only dynamics whose lng and lat both parse above zero
        // are kept, so dynamics sent without a place (stored as "0.0") never appear. Order is by
        // squared difference in degrees: from (116, 39), a dynamic at (116.1, 39) scores 0.01 and
        // comes before one at (117, 40), which scores 2.
        page(c, dynamics.values.filter { at(it, "lng") > 0 && at(it, "lat") > 0 }
            .sortedBy { Math.pow(at(it, "lng") - lng, 2.0) + Math.pow(at(it, "lat") - lat, 2.0) }.map { view(it, me) })
    }

    route("/SysUserDynamic/send") { c ->
        val me = c.userId
        val content = c.param("content").orEmpty()
        val media = c.param("imgVideoList").orEmpty()
        val audio = c.param("audio").orEmpty()
        if (content.isBlank() && media.isBlank() && audio.isBlank()) return@route fail(500, "动态内容不能为空")
        // A dynamic is paid only when isTpsf is 1 and it carries media; otherwise photoPrice is
        // stored as 0, whatever was sent.
        val paid = if (c.int("isTpsf") == 1 && media.isNotBlank()) 1 else 0
        val id = nextDynamicId++
        dynamics[id] = linkedMapOf("id" to id, "userId" to me, "content" to content, "imgVideoList" to media, "audio" to audio,
            "audioSecond" to (c.int("audioSecond") ?: 0), "address" to c.param("address").orEmpty(), "landmark" to "",
            "pcd" to c.param("pcd").orEmpty(), "city" to c.param("city").orEmpty(),
            "lng" to (c.param("lng") ?: "0.0"), "lat" to (c.param("lat") ?: "0.0"), "isTpsf" to paid,
            "photoPrice" to if (paid == 1) (c.param("photoPrice")?.toLongOrNull() ?: 0L) else 0L, "isSfzd" to (c.int("isSfzd") ?: 0),
            "createTime" to now(), "forwardByDynamic" to "", "forwardById" to 0, "isForward" to 0, "rice" to 0,
            "seeCount" to 0, "status" to 1, "type" to 1)
        ok(id, "发布成功")
    }
    route("/SysUserDynamic/deleteByIdByWeb") { c ->
        val me = c.userId
        val d = dynamics[c.int("id")] ?: return@route fail(500, "动态不存在")
        if (d["userId"] != me) return@route fail(500, "只能删除自己的动态")
        dynamics.remove(d["id"])
        // Answers share their parent's subject_id, so this drops every comment under the dynamic,
        // and the next line drops its likes.
        comments.values.removeIf { it["subject_id"] == d["id"] }
        resRelations.removeIf { it.second == 31 && it.third == d["id"].toString() }
        ok(null, "删除成功")
    }
    // The dynamic is looked up before c.userId is read, so a missing id answers "动态不存在" even to a
    // request that is not signed in.
    route("/SysUserDynamic/getByIdByWeb") { c -> ok(view(dynamics[c.int("id")] ?: return@route fail(500, "动态不存在"), c.userId)) }
    route("/SpCfg/photoSfPrice") { ok(photoPrices) }
    // Unlocks a dynamic's paid photos for the buyer once; the price moves from the buyer's balance to the author's earnings.
    route("/SysUserDynamic/buyPhoto") { c ->
        val me = c.userId
        val d = dynamics[c.int("id")] ?: return@route fail(500, "动态不存在")
        // Free dynamics, the author's own dynamics and ones already bought answer success without
        // charging.
        if (d["isTpsf"] != 1 || d["userId"] == me || (me to d["id"]) in purchases) return@route ok(null, "已解锁")
        val price = (d["photoPrice"] as Long).toInt()
        val buyer = c.user!!
        if (num(buyer["chatbi"]) < price) return@route fail(501, "余额不足，请先充值")
        // With price 20 and balance 50, the buyer is left with 30 and the author's profitChatbi
        // gains 20. If the author is gone from users, that credit is skipped, but the buyer is
        // still charged and the purchase recorded.
        buyer["chatbi"] = num(buyer["chatbi"]) - price
        users[d["userId"]]?.let { it["profitChatbi"] = num(it["profitChatbi"]) + price }
        purchases += me to d["id"] as Int
        ok(null, "支付成功")
    }

    // Comments on a dynamic (type 11), newest first, each with its answers oldest first.
    route("/SerComment/getListByWeb") { c ->
        c.userId
        // A missing subject_id matches no comment, since addComment always stores an Int
        // subject_id.
        val subject = c.int("subject_id")
        fun info(m: Map<String, Any?>) = LinkedHashMap(m).apply {
            // Answers get an empty sonList, so the tree is at most two levels deep; answers keep
            // insertion order, oldest first.
            put("sonList", comments.values.filter { it["comment_id"] == m["id"] }.map { LinkedHashMap(it).apply { put("sonList", emptyList<Any>()) } })
        }
        page(c, comments.values.filter { it["subject_id"] == subject && it["comment_id"] == 0 }.reversed().map { info(it) })
    }
    route("/SerComment/addComment") { c ->
        val me = c.userId
        val content = c.param("content").orEmpty()
        if (content.isBlank()) return@route fail(500, "评论内容不能为空")
        val subject = c.int("subject_id") ?: 0
        if (subject !in dynamics) return@route fail(500, "动态不存在")
        val parent = c.int("comment_id") ?: 0
        // A nonzero parent must exist and belong to the same dynamic, or the reply is "评论不存在".
        if (parent != 0 && comments[parent]?.get("subject_id") != subject) return@route fail(500, "评论不存在")
        // The writer's name and avatar are stored as the request sends them, not copied from
        // users; type defaults to 11.
        val id = nextCommentId++
        comments[id] = linkedMapOf("id" to id, "subject_id" to subject, "type" to (c.int("type") ?: 11), "user_id" to me,
            "content" to content, "comment_id" to parent, "apply_id" to (c.int("apply_id") ?: 0),
            "apply_name" to c.param("apply_name").orEmpty(), "sys_user_username" to c.param("sys_user_username").orEmpty(),
            "sys_user_avatar" to c.param("sys_user_avatar").orEmpty(), "create_time" to now())
        ok(id, "评论成功")
    }
    // A comment goes with its answers: /delete by the dynamic's author, /deleteByWeb by the comment's writer.
    fun deleteComment(c: Backend.Call, allowed: (Map<String, Any?>, Int) -> Boolean): Any {
        val me = c.userId
        val m = comments[c.int("id")] ?: return fail(500, "评论不存在")
        if (!allowed(m, me)) return fail(500, "无权删除该评论")
        comments.remove(m["id"])
        // Only direct answers of the deleted comment go with it.
        comments.values.removeIf { it["comment_id"] == m["id"] }
        return ok(null, "删除成功")
    }
    route("/SerComment/delete") { c -> deleteComment(c) { m, me -> dynamics[m["subject_id"]]?.get("userId") == me } }
    route("/SerComment/deleteByWeb") { c -> deleteComment(c) { m, me -> m["user_id"] == me } }


    route("/SysFeedback/submit") { c ->
        c.userId
        if (c.param("content").isNullOrBlank()) return@route fail(500, "请填写举报内容")
        // The added user_id pair replaces any user_id the request sent, so the stored report names
        // the signed-in caller.
        feedback += c.params + ("user_id" to c.userId.toString())
        ok(null, "提交成功")
    }
}

/** A dynamic of [u] with every field the app's DynamicInfo reads. */
fun Backend.addDynamic(u: Map<String, Any?>, content: String, extra: Map<String, Any?> = emptyMap()) = linkedMapOf<String, Any?>(
    "id" to nextDynamicId++, "userId" to u["id"], "content" to content, "createTime" to now(), "address" to "", "audio" to "",
    "audioSecond" to 0, "commentCount" to 0, "forwardByDynamic" to null, "forwardById" to 0, "imgVideoList" to "",
    "isFollow" to false, "isForward" to 0, "isLike" to false, "isPurch" to false, "isSfzd" to 0, "landmark" to "", "isTpsf" to 0,
    "lat" to null, "likeCount" to 0, "lng" to null, "pcd" to null, "rice" to 0, "seeCount" to 0, "status" to 1,
    "sysUserAge" to u["age"].toString(), "sysUserAvatar" to u["avatar"], "sysUserSex" to u["sex"].toString(),
    "sysUserUsername" to u["username"], "type" to 1, "photoPrice" to 0L, "isHideAddress" to 0
).apply { putAll(extra); dynamics[this["id"] as Int] = this }
