package com.obtarel.michat.adapters

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.VipDataListBean
import com.obtarel.michat.utils.image.GlideCircleTransform
import java.util.Date

/**
 * Conversation list: avatar, name (coloured for VIPs), last message preview, relative time, unread
 * badge, online dot, city and a lock mark for chats that cannot be opened. Rows are drawn from the
 * items alone; adminSig is not needed for that.
 */
class TextMessageAdapterA(layoutResId: Int, adminSig: String) :
    BaseQuickAdapter<VipDataListBean, BaseViewHolder>(layoutResId, null) {

    fun interface OnItemClick {
        fun onItemClick(item: VipDataListBean)
    }

    /** view is the row, position the adapter index, x and y the raw screen point of the press. */
    fun interface OnItemLongClick {
        fun onItemLongClick(view: View, item: VipDataListBean, position: Int, x: Int, y: Int)
    }

    private val mGson = Gson()
    private var mItemClick: OnItemClick? = null
    private var mItemLongClick: OnItemLongClick? = null
    private var touchX = 0
    private var touchY = 0

    fun setMyOnItemClickListener(listener: OnItemClick) {
        mItemClick = listener
    }

    fun setMyOnItemLongClickListener(listener: OnItemLongClick) {
        mItemLongClick = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val row = viewHolder.itemView
        // The press point is kept so the long-press popup can open where the finger is.
        row.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchX = event.rawX.toInt()
                touchY = event.rawY.toInt()
            }
            false
        }
        row.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition - headerLayoutCount
            if (position in data.indices) mItemClick?.onItemClick(data[position])
        }
        row.setOnLongClickListener {
            val position = viewHolder.bindingAdapterPosition - headerLayoutCount
            if (position !in data.indices) return@setOnLongClickListener false
            mItemLongClick?.onItemLongClick(row, data[position], position, touchX, touchY)
            true
        }
    }

    override fun convert(holder: BaseViewHolder, item: VipDataListBean) {
        val conversation = item.data1
        val vipData = item.data2
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(vipData.faceUrl))
            .transform(GlideCircleTransform()).into(holder.getView(R.id.text_message_avatar))
        val name = holder.getView<TextView>(R.id.text_message_name)
        name.text = if (vipData.showName.isNullOrEmpty()) conversation.showName else vipData.showName
        name.setTextColor(
            ContextCompat.getColor(context, if (vipData.vip > 0) R.color.widgets_vip_name else R.color.widgets_name)
        )
        holder.setText(R.id.text_message_news, preview(conversation.lastMessage?.customElem?.data))
        val timestamp = conversation.lastMessage?.timestamp ?: 0L
        // IM timestamps are in seconds.
        holder.setText(
            R.id.text_message_time,
            if (timestamp > 0) com.obtarel.michat.utils.TimeUtils.getTimeFormatText(Date(timestamp * 1000)) else ""
        )
        val unreadCount = conversation.unreadCount
        val unread = holder.getView<TextView>(R.id.text_message_unread)
        unread.visibility = if (unreadCount > 0) View.VISIBLE else View.INVISIBLE
        unread.text = if (unreadCount < 99) unreadCount.toString() else "99+"
        holder.getView<ImageView>(R.id.login_status).visibility =
            if (vipData.online == 1) View.VISIBLE else View.INVISIBLE
        val city = holder.getView<TextView>(R.id.id_tongCheng_imgview)
        city.text = vipData.city
        city.visibility = if (vipData.city.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Same rule as the click handler: only a non-null flag other than "y" locks the chat.
        holder.getView<ImageView>(R.id.id_suo_imgview).visibility =
            if (vipData.isClickable != "y" && vipData.isClickable != null) View.VISIBLE else View.GONE
    }

    /** Text shown for the last message, from its custom payload (version 4 business ids). */
    private fun preview(data: ByteArray?): String {
        val bean = try {
            data?.let { mGson.fromJson(String(it), CustomBean::class.java) }
        } catch (e: Exception) {
            null
        } ?: return ""
        return when (bean.businessID) {
            "app:text" -> bean.content ?: ""
            "app:image" -> "[图片]"
            "app:file" -> "[文件消息]"
            "app:location" -> "[位置消息]"
            "app:voice" -> "[语音消息]"
            "app:gift" -> "[礼物消息]"
            "app:call" -> "[通话]"
            else -> ""
        }
    }
}
