package com.obtarel.michat.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.message.CustomBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.IntimateInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.google.gson.Gson
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class IntimateAdapter(layoutResId: Int) :
    BaseQuickAdapter<IntimateInfo, BaseViewHolder>(layoutResId){
    private val mGson = Gson()

    /**
     * Fills a row right away with the avatar and name. The preview, time, unread badge and status
     * arrive later through IM callbacks.
     */
    override fun convert(holder: BaseViewHolder, item: IntimateInfo) {

        val avatar = holder.getView<ImageView>(R.id.text_message_avatar)
        val unread = holder.getView<TextView>(R.id.text_message_unread)
        val loginStatus = holder.getView<ImageView>(R.id.login_status)

        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item.avatar)).transform(GlideCircleTransform()).into(avatar)
        holder.setText(R.id.text_message_name,item.username)



        /**
         *  获取最后一条消息快照
         * */
        V2TIMManager.getConversationManager()
            .getConversation(String.format("c2c_%s", item.id), object : V2TIMValueCallback<V2TIMConversation>{

                // The conversation ID is "c2c_" plus the user id. For example, user 42 gives
                // "c2c_42".
                override fun onSuccess(conversation: V2TIMConversation?) {
                    val lastMessage = conversation?.lastMessage
                    val customData = lastMessage?.customElem?.data
                    // A last message without a custom element yields null data, so Gson returns
                    // null and the preview text is left as it was.
                    val customBean: CustomBean? = mGson.fromJson(customData?.let { String(it) }, CustomBean::class.java)
                    if (customBean != null) {
                        // Only version 4 payloads are read. An unknown businessID also leaves the
                        // preview unchanged.
                        if (customBean.version== 4){
                            when (customBean.businessID){
                                "app:text"->{
                                    // Serialises the parsed bean back to JSON and reads it again
                                    // as CustomTextBean to get the text content.
                                    val customtBean = mGson.fromJson(mGson.toJson(customBean), CustomTextBean::class.java)
                                    holder.setText(R.id.text_message_news,customtBean.content)
                                }
                                "app:image"->{
                                    holder.setText(R.id.text_message_news,"[图片]")
                                }
                                "app:file"->{
                                    holder.setText(R.id.text_message_news,"[文件消息]")
                                }
                                "app:location"->{
                                    holder.setText(R.id.text_message_news,"[位置消息]")
                                }
                                "app:voice"->{
                                    holder.setText(R.id.text_message_news,"[语音消息]")
                                }
                                "app:gift"->{
                                    holder.setText(R.id.text_message_news,"[礼物消息]")
                                }
                            }
                        }
                    }


                    /**
                     * 获取用户状态
                     * */
                    getUserInfo(item.id.toString(),loginStatus)
                    // A null conversation gives a null count, which is handled the same way as
                    // zero.
                    val unreadCount = conversation?.unreadCount

                    /**
                     *  最后一条消息时间戳
                     * */
                    val time = holder.getView<TextView>(R.id.text_message_time)
                        time.setVisibility(View.INVISIBLE)

                    // Converts the last message timestamp with timeStamp2Date and then formats it
                    // as relative time text.
                    holder.setText(R.id.text_message_time, com.obtarel.michat.utils.TimeUtils.getTimeFormatText(java.util.Date(
                        conversation?.lastMessage?.timestamp
                        ?.let { com.obtarel.michat.utils.TimeUtils.timeStamp2Date(it) })))
                    // The badge is made INVISIBLE rather than GONE, so the row keeps the same
                    // layout with or without it.
                    if (unreadCount != null && unreadCount > 0) {
                        unread.setVisibility(View.VISIBLE)
                        // Counts from 1 to 98 show the number itself. A count of 99 or more shows
                        // the message_99 string instead.
                        if (unreadCount < 99) unread.setText(unreadCount.toString()) else unread.setText(context.getString(R.string.message_99))
                    } else {
                        unread.setVisibility(View.INVISIBLE)
                    }



                }

                // A failure is only logged, and the row keeps whatever it showed before.
                override fun onError(code: Int, desc: String?) {
                    LogUtil.e("code:$code desc:$desc")
                }

            })

    }


    /**
     * 获取用户id在线状态
     * */
    fun getUserInfo(userId: String,loginStatus:ImageView) {
        // Passing true forces a fresh profile fetch from the server on every bind.
        TIMFriendshipManager.getInstance().getUsersProfile(listOf(userId),
            true,object :TIMValueCallBack<List<TIMUserProfile>>{
                override fun onError(code: Int, desc: String) {
                    LogUtil.e("获取指定用户数据失败 code:"+ code + "desc:"+ desc)

                }

                override fun onSuccess(profiles: List<TIMUserProfile>?) {
                    profiles?.apply {
                        for (profile in this) {
                            LogUtil.e("当前用户 $userId  的role： " + profile?.role?.toInt())
                            val roleStatus = profile?.role?.toInt()
                            // The profile role field carries the presence state: 1 means hidden, 2
                            // offline and 3 online. Any other value leaves the indicator
                            // unchanged.
                            when (roleStatus) {
                                1 -> // 隐身
                                {
                                    loginStatus.setVisibility(View.INVISIBLE)
                                    LogUtil.e( "用户id " + userId + " 隐身")
                                }
                                2 -> // 离线
                                {
                                    loginStatus.setVisibility(View.INVISIBLE)
                                    LogUtil.e( "用户id " + userId + " 离线")
                                }
                                3 -> // 在线
                                {
                                    loginStatus.setVisibility(View.VISIBLE)
                                    LogUtil.e( "用户id " + userId + " 在线")
                                }
                                else -> {}
                            }
                        }

                    }
                }

            })
    }
}
