/*
 * Binds paged ChatSquareInfo items into cards that show a name, city, rounded avatar, star rating,
 * price and one action button. PagingDataAdapter feeds items, compared by ChatSquareDiffCallback,
 * and onCreateViewHolder inflates item_chat_square. onBindViewHolder then fills the holder's
 * cached views and routes whole-card clicks to ChatSquareClickListener. The action button's icon
 * and click handler are chosen from mSign, the viewer's sex and the item's answer flags. A failed
 * avatar load triggers one retry on the main thread, built from the raw avatar URL plus a format
 * query.
 */
package com.obtarel.michat.adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mSign picks the button mode: 0 and 1 both open a chat, 2 splits on the viewer's sex, 3 places a
 * video call, and any other value, including the default -1, falls back to the item's own answer
 * flags.
 */
class ChatSquareAdapter (val context: Context,private val listener: ChatSquareClickListener,private val activity:Activity,private val mSign:Int = -1) :
    PagingDataAdapter<ChatSquareInfo, ChatSquareAdapter.ChatSquareViewHolder>(ChatSquareDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatSquareViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_square, parent, false)
        return ChatSquareViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatSquareViewHolder, position: Int) {
        // getItem may return null for a placeholder, so every field below is read with safe calls
        // and a null item leaves the texts empty.
        val item = getItem(position)
        holder.location.text = item?.city
        holder.userName.text = item?.username
        // Both VIP branches set a colour explicitly because holders are recycled, so a card bound
        // after a red VIP row must be reset to white. The check uses >=, so an end time equal to
        // now still counts as VIP.
        val currentTimeMillis = System.currentTimeMillis()
        if (item?.vipEndTimeStamp!=null){// VIP过期时间不早于当前时间则拥有VIP，用户名显示红色
            if (item?.vipEndTimeStamp!! >=currentTimeMillis){
                holder.userName.setTextColor(ContextCompat.getColor(context!!, R.color.red))
            }else{
                holder.userName.setTextColor(ContextCompat.getColor(context!!,R.color.white))
            }
        }else{
            holder.userName.setTextColor(ContextCompat.getColor(context!!,R.color.white))
        }
        // When sex is null the button stays visible.
        holder.videoChat.visibility = View.VISIBLE
        // The button is reset to VISIBLE before this check for the same recycling reason.
        // INVISIBLE keeps its layout space. If the viewer's userInfo is null, a non-null item sex
        // never matches, so the button stays shown.
        if (item?.sex!=null){
            if (item?.sex==MiChatApplication.userInfo?.data?.user?.sex){// 视频列表排除同性
                 holder.videoChat.visibility = View.INVISIBLE
            }else{
                 holder.videoChat.visibility = View.VISIBLE
            }
        }
        // RoundedCorners takes a radius in pixels, and these options are shared by the first load
        // and the retry so both look the same.
        val options = RequestOptions.bitmapTransform(RoundedCorners(20))
        Glide.with(context)
            .load(Constants.litiimgUrlFormat(item?.avatar))
            .listener(object :RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                LogUtil.d("===tag===", "加载失败。。。。。。")
                // The request is captured at failure time so the later main-thread check can
                // compare it by identity with whatever the target holds then.
                val failedRequest = target?.request
                // Glide's into() must run on the main thread, so the retry switches to
                // Dispatchers.Main right away.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        // Skip the retry if the view has since been rebound to another request.
                        if (target?.request !== failedRequest) return@withContext
                        // Only a "jpg" or "png" suffix from getSuffix gets a retry, and any other
                        // result leaves the failed image as it is. For example, an avatar ending
                        // in .jpg is reloaded with "?x-oss-process=image/interlace,1/format,jpg"
                        // appended, using the raw avatar rather than the litiimgUrlFormat URL.
                        if ("jpg" == Constants.getSuffix(item?.avatar)) {
                            Glide.with(context).load(item?.avatar + "?x-oss-process=image/interlace,1/format,jpg").apply(options).into(holder.image)

                        } else if ("png" == Constants.getSuffix(item?.avatar)) {
                            Glide.with(context).load(item?.avatar + "?x-oss-process=image/interlace,1/format,png").apply(options).into(holder.image)

                        }
                    }
                }

                // Returning false lets Glide go on with its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide put the loaded drawable into holder.image itself.
                return false
            }


        })
            .apply(options)
            .into(holder.image)
        item?.star?.let { holder.star.rating = it }
        holder.price.text = context?.getString(R.string.video_price,item?.videoPrice.toString())
        // Every branch sets both the icon and the click action together, so a recycled holder
        // never pairs one mode's icon with another mode's action.
        if (mSign==0){
            holder.videoChat.setImageResource(R.drawable.icon_xx_home_c)
            holder.videoChat.singleClick {
                TXIMUtil.startChat(activity,item?.id.toString(),item?.username)
            }
        }else if (mSign==1){
            holder.videoChat.setImageResource(R.drawable.icon_xx_home_c)
            holder.videoChat.singleClick {
                TXIMUtil.startChat(activity,item?.id.toString(),item?.username)
            }
        }else if (mSign==2){
           // Only a viewer whose sex equals 2 gets the chat button in this mode, while a missing
           // userInfo falls to the audio-call branch.
           val isAnchor =  if (MiChatApplication.userInfo?.data?.user?.sex==2) true else false
            if (isAnchor){//主播有聊天按钮
                holder.videoChat.setImageResource(R.drawable.icon_xx_home_c)
                holder.videoChat.singleClick {
                    TXIMUtil.startChat(activity,item?.id.toString(),item?.username)
                }
            }else{ //其他有打电话按钮
                holder.videoChat.setImageResource(R.drawable.icon_dh_c)
                holder.videoChat.singleClick {
                    // If phoneIsVis returns false, the click ends before any call is placed.
                    if (!ActivityUtils.phoneIsVis()){// 不满足拨打条件则返回
                        return@singleClick
                    }
                    TXIMUtil.callAudio(item?.id.toString(),item?.avatar,item?.username)
                }
            }
        }else if (mSign==3){ // 拨打视频电话
            holder.videoChat.setImageResource(R.drawable.icon_sp_c)
            holder.videoChat.singleClick {
                if (!ActivityUtils.phoneIsVis()){// 不满足拨打条件则返回
                    return@singleClick
                }
                TXIMUtil.call(item?.id.toString(),item?.avatar,item?.username)
            }
        }else{
            // Video is checked first, so an item with both isVideoAnswer and isAudioAnswer equal
            // to 1 gets the video icon and a video call. An item with neither flag gets the chat
            // button.
            if (item?.isVideoAnswer==1){ //可以拨打视频
                holder.videoChat.setImageResource(R.drawable.icon_sp_c)
                holder.videoChat.singleClick {
                    if (!ActivityUtils.phoneIsVis()){// 不满足拨打条件则返回
                        return@singleClick
                    }
                    TXIMUtil.call(item!!.id.toString(),item?.avatar,item?.username)
                }
            }else if (item?.isAudioAnswer==1){ //可以拨打语音电话
                holder.videoChat.setImageResource(R.drawable.icon_dh_c)
                holder.videoChat.singleClick {
                    if (!ActivityUtils.phoneIsVis()){// 不满足拨打条件则返回
                        return@singleClick
                    }
                    TXIMUtil.callAudio(item!!.id.toString(),item?.avatar,item?.username)
                }
            }else{  //以上都不满足则不能拨视频电话
                holder.videoChat.setImageResource(R.drawable.icon_xx_home_c)
                holder.videoChat.singleClick {
                    TXIMUtil.startChat(activity,item?.id.toString(),item?.username)
                }
            }
        }
        // The card click is re-attached on every bind so it carries this bind's item and position.
        holder.onItemClick(item, position, listener)
    }

    /**
     * Looks up the six child views once per inflated layout, so later binds reuse the cached
     * references.
     */
    inner class ChatSquareViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val location: TextView = itemView.findViewById(R.id.location)
        val userName: TextView = itemView.findViewById(R.id.user_name)
        val image: ImageView = itemView.findViewById(R.id.image)
        val star: RatingBar = itemView.findViewById(R.id.star)
        val price: TextView = itemView.findViewById(R.id.price)
        val videoChat: ImageView = itemView.findViewById(R.id.video)

        /**
         * Replaces any earlier card listener, so only the latest bind's info and position reach
         * the callback, and info may be null.
         */
        fun onItemClick(info: ChatSquareInfo?, position: Int, listener : ChatSquareClickListener) {
            itemView.setOnClickListener {
                listener.onClickListener(info, position)
            }
        }
    }

    // 点击监听
    interface ChatSquareClickListener {

        // 用于聊广场的点击监听
        fun onClickListener(info: ChatSquareInfo?, position: Int)
    }
}
