/*
 * Binds feed posts into list rows: avatar, name, text, counts, like state, distance and place
 * text, gender badge, an optional voice clip, a photo/video grid and the row's click actions. Each
 * bind runs convert, which fills the row from one DynamicInfo and reads the device location and
 * signed-in user from MiChatApplication, plus the youth-mode flag from VerifyHelper. Likes go to
 * the view model with the post's current list index. Video chat goes through TXIMUtil, photo taps
 * through the AdapterListener, and row and avatar taps through the callbacks set with setDetail
 * and setAvatar. Because rows are recycled, convert sets or resets most views on every bind so
 * they don't keep the previous post's state.
 */
package com.obtarel.michat.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.audio.ui.view.CommonSoundItemView
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity passed in is kept as mActivity so the video-chat click can start a chat from it;
 * layoutResId is the row layout handed to the base adapter.
 */
@SuppressLint("SetTextI18n")
class DynamicLateAdapter (
    mContext: Activity,
    layoutResId: Int,
    private val listener: AdapterListener,
    val viewModel: DynamicViewModel,
) : BaseQuickAdapter<DynamicInfo, BaseViewHolder>(layoutResId) {

    /**
     * Stays null until setDetail is called; until then, row taps do nothing.
     */
    private var onDetailListener: ((String) -> Unit)? = null
    var mActivity: Activity = mContext
    private var onAvatarListener: ((String) -> Unit)? = null
    /**
     * Replaced by a new PhotoAdapter on every bind that has media, so it only ever refers to the
     * grid of the most recently bound row.
     */
    private lateinit var mAdapter: PhotoAdapter
    var position = 0
    /**
     * Reassigned on each bind, so it points at the like-count view of whichever row was bound
     * last, not any particular post.
     */
    lateinit var likeCount: TextView

    override fun convert(holder: BaseViewHolder, item: DynamicInfo) {
        val age = holder.getView<TextView>(R.id.age)
        val mRecyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        val avatar = holder.getView<ImageView>(R.id.avatar)

        val like = holder.getView<CheckBox>(R.id.like)
        val videoChat = holder.getView<ImageView>(R.id.video_chat)
        val location = holder.getView<TextView>(R.id.location)

        val audio = holder.getView<CommonSoundItemView>(R.id.audio)
        val liSex = holder.getView<LinearLayoutCompat>(R.id.li_sex)
        val sexIv = holder.getView<ImageView>(R.id.sex_iv)
        val address = holder.getView<TextView>(R.id.address)
        likeCount = holder.getView(R.id.like_count)
        // The post is stored on the avatar view so the delayed retry in onLoadFailed can tell
        // whether this view has since been rebound to another post.
        avatar.setTag(R.id.avatar, item)
        // Hidden by default so a recycled row doesn't keep the previous post's voice clip; it is
        // shown again further down only when this post has audio.
        audio.visibility = View.GONE


        // Loads the avatar through Constants' URL formatter, cropped to a circle; the listener
        // only acts when that load fails.
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item.sysUserAvatar))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtil.d("===mzw===","加载失败。。。。。。")
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main){
                            // The load finishes asynchronously, so if the row was recycled in the
                            // meantime the tag holds a different post and the retry is skipped to
                            // avoid drawing the wrong avatar.
                            if (avatar.getTag(R.id.avatar) !== item) return@withContext
                            // The retry loads the raw avatar URL with a processing query chosen by
                            // file suffix; suffixes other than jpg and png get no retry and the
                            // failed load stands.
                            val suffix = Constants.getSuffix(item.sysUserAvatar)
                            if ("jpg"==suffix){
                                Glide.with(context)
                                    .load(item.sysUserAvatar+"?x-oss-process=image/interlace,1/format,jpg")
                                    .transform(GlideCircleTransform())
                                    .into(avatar)
                            }else if ("png"==suffix){
                                Glide.with(context)
                                    .load(item.sysUserAvatar+"?x-oss-process=image/interlace,1/format,png")
                                    .transform(GlideCircleTransform())
                                    .into(avatar)
                            }
                        }
                    }
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // first request.
                    return false
                }
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded image into the view itself.
                    return false
                }
            })
            .transform(GlideCircleTransform()).into(avatar)

        holder.setText(R.id.time, item.createTime)
        holder.setText(R.id.name, item.sysUserUsername)
        holder.setText(R.id.content, item.content)
        holder.setText(R.id.comment_count, item.commentCount.toString())//评论数量

        like.isChecked = item.isLike//是否点赞
        likeCount.text = item.likeCount.toString()//点赞数量
        if (item.isHideAddress == 1) {//隐身
            // Hidden posts show a random distance from 9000 to 9999, for example "9421 km",
            // together with the hidden-state label.
            location.text = "${(9000..9999).random()} km"
            address.text = context.getString(R.string.yin_shen)
        } else {
            // Without the device's own location, the distance and address texts are cleared in
            // this branch.
            if (MiChatApplication.locationInfo == null) {
                location.text = ""
                address.text = ""
            }
            if (MiChatApplication.locationInfo != null) {
                if (item.lng != null && item.lat != null) {
                    // Both coordinates are strings; a non-numeric value throws here, and a zero or
                    // negative value sends the post to the random-distance branch below.
                    if ((item.lng?.toDouble()!! > 0.0) && (item.lat?.toDouble()!! > 0.0)) {
                        val localSetDistanceFormat = LocationUtil.getDistance(
                            MiChatApplication.locationInfo!!.longitude,
                            MiChatApplication.locationInfo!!.latitude,
                            item.lng!!.toDouble(),
                            item.lat!!.toDouble()
                        )
                        LogUtil.d("===mw===", "locationInfo : ${localSetDistanceFormat}")
                        location.text = localSetDistanceFormat//距离
                        // The place text falls back in order: landmark, then address, then pcd,
                        // then the fixed placeholder text, skipping any that are null or empty.
                        if (item.landmark != null && item.landmark!!.isNotEmpty()) {
                            address.text = item.landmark
                        } else if (item.address != null && item.address!!.isNotEmpty()) {
                            address.text = item.address
                        }else if (item.pcd!=null&&item.pcd!!.isNotEmpty()){
                            address.text = item.pcd
                        }else address.text = "火星"
                    } else {
                        // Same random 9000 to 9999 km text as hidden posts, shown with the
                        // placeholder place name.
                        location.text = "${(9000..9999).random()} km"
                        address.text = "火星"
                    }
                } else {
                    location.text = "${(9000..9999).random()} km"
                    address.text = "火星"
                }
            }
        }

        // Both badge icons are given the bounds of the icon_nv_home drawable; only that one is
        // asserted non-null, while the other is set only when it loads.
        val nvdraw = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val nadraw = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        nadraw?.setBounds(
            0, 0, nvdraw.minimumWidth, nvdraw.minimumHeight
        )
        nvdraw.setBounds(
            0, 0, nvdraw.minimumWidth, nvdraw.minimumHeight
        )
        // A null or empty age is shown as "18".
        age.text = if (item.sysUserAge == null || item.sysUserAge.isNullOrEmpty()) "18" else item.sysUserAge
        // Sex "1" gets the icon_na_home badge; "2" and any other value, including null, get the
        // icon_nv_home badge.
        if (item.sysUserSex == "1") {
            liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            sexIv.setImageDrawable(nadraw)
        } else if (item.sysUserSex == "2") {
            liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            sexIv.setImageDrawable(nvdraw)
        }else {
            liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            sexIv.setImageDrawable(nvdraw)
        }

        // The clip is shown only when audio is neither null nor empty; audioSecond is passed as
        // its duration.
        if ("" != item.audio&&item.audio!=null){

            val audioEntity = AudioEntity()
            audioEntity.url = item.audio
            audioEntity.duration = item.audioSecond

            audio.visibility = View.VISIBLE
            audio.setSoundData(audioEntity)
        }

        if (item.sysUserSex!=null){
            // The button is hidden when the post's sex string equals the signed-in user's sex; if
            // there is no user info, that side is null, the check fails, and the button is shown.
            videoChat.visibility = if (item.sysUserSex ==MiChatApplication.userInfo?.data?.user?.sex?.toString()) View.INVISIBLE else View.VISIBLE
        }else{
            videoChat.visibility = View.VISIBLE
        }
        // Youth mode overrides the check above and always hides video chat.
        if (VerifyHelper.youthModeStatus) {
            videoChat.visibility = View.INVISIBLE
        }
        videoChat.singleClick {
            TXIMUtil.startChat(mActivity,item.userId.toString(),item.sysUserUsername)
        }
        like.singleClick {
            // The index is looked up when tapped, not at bind time, so it follows later list
            // changes; it is -1 if the post is no longer in data.
            viewModel.like(item, data.indexOf(item))
        }
        val imgVideo = item.imgVideoList

        if (imgVideo.isNullOrEmpty()) {//为空的时候隐藏布局
            mRecyclerView.visibility = View.GONE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            // The media string is split on commas; three or more entries use the three-image item
            // layout and a 3-column grid, fewer use the other layout and 2 columns.
            val imgArray = item.imgVideoList?.split(",")
            val layoutRes = if (null != imgArray && imgArray.size >= 3) {
                R.layout.item_dynamic_image_three
            } else {
                R.layout.item_dynamic_image
            }
            // isTpsf and isPurch are passed to the photo adapter, and isPurch is set again through
            // setPorch once the list is attached.
            mAdapter = PhotoAdapter(layoutRes, item.isTpsf, item.isPurch)
            mAdapter.setList(imgArray)
            mRecyclerView.adapter = mAdapter
            mAdapter.setPorch(item.isPurch)
            if (null!=imgArray&&imgArray.size >= 3) {
                mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 3)
            } else {
                mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 2)
            }
            // Grid taps forward the whole post, the tapped view and that image's index within the
            // grid to the AdapterListener.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                listener.onItemClickListener(item, view, position)
            }
        }

        holder.itemView.singleClick {
            onDetailListener?.let {
                // The detail callback gets the whole post serialized to JSON with Gson.
                it(Gson().toJson(item))
            }
        }
        avatar.singleClick {
            onAvatarListener?.let {
                // The avatar callback gets the poster's userId as a string.
                it(item.userId.toString())
            }
        }

        // Called on every bind; posts match by id, and their contents count as unchanged when
        // DynamicInfo's equals says so.
        setDiffCallback(object : DiffUtil.ItemCallback<DynamicInfo>() {
            override fun areItemsTheSame(oldItem: DynamicInfo, newItem: DynamicInfo) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DynamicInfo, newItem: DynamicInfo) = oldItem == newItem
        })
    }

    /**
     * Registers the row-tap callback; a later call replaces the earlier one.
     */
    fun setDetail(listener: (String) -> Unit) {
        onDetailListener = listener
    }

    /**
     * Registers the avatar-tap callback; a later call replaces the earlier one.
     */
    fun setAvatar(listener: (String) -> Unit) {
        onAvatarListener = listener
    }
}
