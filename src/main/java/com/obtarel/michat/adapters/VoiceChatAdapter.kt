/*
 * Renders each voice chat line with a partly masked sender name and a message shown either as a
 * picture entry or as plain text. A non-blank imageUrl picks the picture path, which shows and
 * loads the image, prefixes the content and uses a fixed accent color; otherwise the image is
 * hidden and the text is white.
 */
package com.obtarel.michat.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.VoiceChatBean
import com.tencent.liteav.demo.beauty.utils.ResourceUtils

class VoiceChatAdapter(layoutResId: Int) :
    BaseQuickAdapter<VoiceChatBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: VoiceChatBean) {
        val name = getUserName(item.userName)
        holder.setText(R.id.voice_chat_name, context.getString(R.string.voice_chat_name, name))
        val view = holder.getView<TextView>(R.id.voice_chat_content)
        val imageView = holder.getView<ImageView>(R.id.voice_chat_image)

        val content: String
        // Both branches set visibility and text color because rows are recycled, and leaving
        // either unset would carry the previous item's state into this row.
        if (item.imageUrl.trim().isNotEmpty()) {
            imageView.visibility = View.VISIBLE
            content = "送出" + item.content
            view.setTextColor(ResourceUtils.getColor("#74EEFD"))
            Glide.with(context).load(item.imageUrl).into(imageView)
        } else {
            imageView.visibility = View.GONE
            content = item.content
            view.setTextColor(ColorUtils.getColor(com.obtarel.michat.R.color.white))
        }

        view.text = content
    }

    /** Masks the middle of a user name with "**", keeping the first and last characters. */
    private fun getUserName(userName: String): String {
        // Four-character names containing any non-alphanumeric character, such as "a#cd", are
        // returned unmasked.
        if (userName.length == 4) {
            var f = false
            for (c in userName) {
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                } else {
                    f = true
                }
            }
            if (f) {
                return userName
            }
        }
        var name: String = userName

        // Names of three characters or fewer are returned as they are.
        if (userName.isNotEmpty() && userName.length > 3) {
            val first = userName.take(1)
            val second = userName.substring(1, 2)
            val last = userName.takeLast(1)
            val secondLast = userName.substring(userName.length - 2, userName.length - 1)
            var c = "" + first
            val firstIsAlnum = first in "a".."z" || first in "A".."Z" || first in "0".."9"
            val secondIsAlnum = second in "a".."z" || second in "A".."Z" || second in "0".."9"
            // The second character is kept only when it and the first are both ASCII letters or
            // digits, so "abcdef" gives c = "ab", and the last-two check below turns the result
            // into "ab**ef".
            if (firstIsAlnum && secondIsAlnum) {
                c += second
            }
            name = "$c**$last"
            val lastIsAlnum = last in "a".."z" || last in "A".."Z" || last in "0".."9"
            val secondLastIsAlnum = secondLast in "a".."z" || secondLast in "A".."Z" || secondLast in "0".."9"

            if (lastIsAlnum && secondLastIsAlnum) {
                name = "$c**$secondLast$last"
            }
        }
        return name
    }

}
