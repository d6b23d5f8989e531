package com.obtarel.michat.dynamic

import backend.Backend
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.mediaFile
import com.obtarel.michat.pick
import com.obtarel.michat.view.activity.dynamic.PushDynamicActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A user who signed up earlier. */
internal fun user(name: String, vararg fields: Pair<String, Any?>) = Backend.newUser(mapOf("username" to name, "sex" to 1) + fields)

/** Starts the app as [u], signed in earlier, and opens the 动态 tab. */
internal fun dynamicsAs(u: MutableMap<String, Any?>): Phone = Phone().launchSignedIn(u).waitForText("动态").tap("动态")

/** Publishes from the 动态 tab as the app's user does, then pulls the latest list down to show it. */
internal fun Phone.publish(text: String, vararg media: String, paid: Boolean = false): Phone {
    tap("发布动态").type(R.id.edit_input, text)
    if (media.isNotEmpty()) pick(*media.map { mediaFile(it) }.toTypedArray()).tap("添加照片/视频")
    if (paid) tap("照片收费")
    tap("发布").waitFor("the post to go out") { top !is PushDynamicActivity }
    return pullDown().waitForText(text)
}

/** [author] posted a dynamic earlier from another phone (the request the app sends); returns its id. */
internal fun posted(author: MutableMap<String, Any?>, content: String, media: String = "", price: Long = 0,
                    lng: String = "0.0", lat: String = "0.0"): Int {
    Backend.start()
    val token = (Backend.login(author)["tokenInfo"] as Map<*, *>)["tokenValue"] as String
    val q = mapOf("content" to content, "imgVideoList" to media, "audio" to "", "isTpsf" to if (price > 0) 1 else 0,
        "isSfzd" to 0, "photoPrice" to price, "lng" to lng, "lat" to lat, "pcd" to "", "address" to "")
        .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
    val c = URL("http://host-a.example/SysUserDynamic/send?$q").openConnection() as HttpURLConnection
    c.setRequestProperty("satoken", token)
    return (Backend.gson.fromJson(c.inputStream.reader(), Map::class.java)["data"] as Double).toInt()
}
