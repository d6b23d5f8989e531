/*
 * Binds feed posts (DynamicInfo) into list rows: avatar, text, counts, a sex badge, optional
 * audio, an image grid through a nested PhotoAdapter, and a location line loaded in the
 * background. Adapter-wide state set by refreshPhone is copied onto each post as it is bound
 * afterward, and mAdapter and imageList are overwritten on every bind that has images. Liking a
 * post calls the view model, changes the post locally and rebinds that row. Image clicks go to the
 * AdapterListener passed in, and avatar clicks open the poster's home page.
 */
package com.obtarel.michat.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.base.BaseAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ItemDynamicTwoViewBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passing hide as true removes the video chat button from every row.
 */
class DynamicTwoAdapter(
    val mActivity: Activity,
    private val listener: AdapterListener,
    val viewModel: DynamicViewModel,
    private val hide: Boolean? = null,
) :
    BaseAdapter<DynamicInfo, ItemDynamicTwoViewBinding>() {
    /**
     * Set through setFollowOnClick.
     */
    private var onFlolowClickListener: ((isFollow: Boolean?, id: String?, num: Int?) -> Unit)? = null
    var isFollow: Boolean? = null
    /**
     * Once set, this value is written into info.isPurch for every post bound afterward, not only
     * for the refreshed row.
     */
    var isBuy: Boolean? = null
    /**
     * Once set, this value is written into info.isTpsf for every post bound afterward, in the same
     * way as isBuy.
     */
    var isTpsfs: Int? = null
    /**
     * Replaced by a new PhotoAdapter on each bind that has images, so it holds only the most
     * recently created one.
     */
    private lateinit var mAdapter: PhotoAdapter
    /**
     * Holds the URLs of whichever post with images was bound last, not of any particular position.
     */
    var imageList: ArrayList<String> = ArrayList()
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDynamicTwoViewBinding {
        return ItemDynamicTwoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    fun setFollow(isFollow: Boolean) {
        this.isFollow = isFollow
    }

    /**
     * Sets both flags, then rebinds the given row so setData copies them into its post; a null pos
     * only sets the flags.
     */
    fun refreshPhone(pos: Int?) {
        this.isBuy = true
        this.isTpsfs = 1
        pos?.let { notifyItemChanged(it) }
    }

    override fun setData(holder: ItemDynamicTwoViewBinding, info: DynamicInfo, position: Int) {
        //头像
        Glide.with(mActivity).load(Constants.litiimgAvatarUrlFormat(info.sysUserAvatar))
            .transform(GlideCircleTransform()).into(holder.avatar)
        holder.time.text = info.createTime
        holder.name.text = info.sysUserUsername
        holder.content.text = info.content
        holder.likeCount.text = info.likeCount.toString()
        holder.address.text = info.landmark
        holder.commentCount.text = info.commentCount.toString()
        // A null or empty age is shown as "18".
        holder.age.text =
            if (info.sysUserAge.isNullOrEmpty()) "18" else info.sysUserAge.toString()
        holder.like.isChecked = info.isLike
        // Rows are recycled, so visibility is reset first; hide then makes the button GONE, and a
        // poster with the same sex as the logged-in user makes it INVISIBLE.
        holder.videoChat.visibility = View.VISIBLE
        if (hide == true) {
            holder.videoChat.visibility = View.GONE
        }
        if (info.sysUserSex != null) {
            if (info.sysUserSex == MiChatApplication.userInfo?.data?.user?.sex?.toString()) {
                holder.videoChat.visibility = View.INVISIBLE
            }
        }
        holder.videoChat.singleClick {
            TXIMUtil.startChat(mActivity, info.userId.toString(), info.sysUserUsername)
        }
        (holder.location.tag as? Job)?.cancel()
        // Any job left in the tag by an earlier bind of this recycled view is cancelled just
        // above, and the new job is stored here so the next bind can cancel it.
        holder.location.tag = CoroutineScope(Dispatchers.IO).launch {
            // The poster's profile is fetched on the IO dispatcher; views are only touched inside
            // withContext(Dispatchers.Main).
            var data = DynamicRepository().getUserInfo(info.userId.toString())
            data?.data?.let {
                // When both province and city equal the yin_shen string, that string is shown
                // instead of a distance.
                if (it.province == mActivity.getString(R.string.yin_shen) && it.city == mActivity.getString(R.string.yin_shen)) {
                    withContext(Dispatchers.Main) {
                        holder.location.text = mActivity.getString(R.string.yin_shen)
                    }
                } else {
                    val mCurrentLocation = MiChatApplication.locationInfo
                    // The distance needs both the current location and the post's lng and lat; if
                    // any is missing, no text is set.
                    if (mCurrentLocation != null) {
                        if (info.lng != null && info.lat != null) {
                            val distance = LocationUtil.getDistance(
                                mCurrentLocation.longitude,
                                mCurrentLocation.latitude,
                                info.lng!!.toDouble(),
                                info.lat!!.toDouble()
                            )
                            withContext(Dispatchers.Main) {
                                holder.location.text = distance
                            }
                        }
                    }
                }
            }

        }

        val drawable =
            ContextCompat.getDrawable(mActivity, R.drawable.icon_nv_home) as Drawable //调用 getDrawable() 方法，将位图转换为 Drawable 对象。
        val drawable2 =
            ContextCompat.getDrawable(mActivity, R.drawable.icon_na_home) //调用 getDrawable() 方法，将位图转换为 Drawable 对象。
        // Both icons use the size of the first drawable, so either badge icon has the same bounds.
        drawable2?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        ) //设置边界
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        ) //设置边界
        // Only "1" and "2" show the sex badge; other values hide it.
        holder.liSex.visibility =
            if (info.sysUserSex == "1" || info.sysUserSex == "2") View.VISIBLE else View.GONE
        // The icon follows the badge, so both are hidden together for values other than "1" and
        // "2".
        holder.sexIv.visibility = holder.liSex.visibility
        // "1" pairs shape_message_relation_sex_ot with icon_na_home, and "2" pairs
        // shape_message_relation_sex with icon_nv_home.
        if (info.sysUserSex == "1") {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.sexIv.setImageDrawable(drawable2)
        } else if (info.sysUserSex == "2") {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.sexIv.setImageDrawable(drawable)

        }

        var audiourl = info.audio
        // Audio is shown only for a non-empty URL; its duration comes from audioSecond.
        if (audiourl != null && audiourl.length > 0) {
            var audioEntity = AudioEntity()
            audioEntity.url = audiourl
            audioEntity.duration = info.audioSecond
            holder.audio.visibility = View.VISIBLE
            holder.audio.setSoundData(audioEntity)
        } else {
            holder.audio.visibility = View.GONE
        }
        isBuy?.let {
            info.isPurch = it
        }
        isTpsfs?.let {
            info.isTpsf = it
        }
        if (info.imgVideoList.isNullOrEmpty()) {
            holder.recyclerView.visibility = View.GONE
        } else {
            holder.recyclerView.visibility = View.VISIBLE
            // The list is comma-separated: "a,b,c" gives 3 URLs, which selects
            // item_dynamic_image_three and a 3-column grid, while "a,b" gives item_dynamic_image
            // and 2 columns.
            val imgVideoList = info.imgVideoList!!.split(",")
            var i = if (imgVideoList.size == 3) R.layout.item_dynamic_image_three
            else R.layout.item_dynamic_image
            mAdapter = PhotoAdapter(i, info.isTpsf, info.isPurch)
            if (!info.imgVideoList.isNullOrEmpty()) {
                var imageUrlList = info.imgVideoList!!.split(",")
                imageList.clear()
                imageList.addAll(imageUrlList)
                mAdapter.setList(imageUrlList)
                holder.recyclerView.adapter = mAdapter
                holder.recyclerView.layoutManager = if (imageUrlList.size == 3) {
                    GridLayoutManager(holder.recyclerView.context, 3)
                }
                else {
                    GridLayoutManager(holder.recyclerView.context, 2)
                }
                // An image click reports the post, the clicked view, the image index and the row's
                // position.
                mAdapter.setOnItemClickListener { _, view, childPosition ->
                    listener.onItemClickListener(info, view, childPosition, position)
                }
            }

        }
        //查看头像

        holder.avatar.singleClick {
            // The poster's userId is passed as the "user_id" extra.
            var intent = Intent(mActivity, PersonalHomeActivity::class.java)
            mActivity.startActivity(intent.putExtra("user_id", info.userId.toString()))
        }
        //点赞
        holder.like.singleClick {
            // The checked state after the click decides the action, and relation type 31 goes to
            // both calls. With likeCount 5, checking makes it 6 and unchecking makes it 4, without
            // waiting for the request.
            if (it.isChecked) {
                viewModel.addRelation(31, info.id)
                info.isLike = true
                info.likeCount =
                    info.likeCount + 1
            } else {
                viewModel.cancelRelation(31, info.id)
                info.isLike = false
                info.likeCount =
                    info.likeCount - 1
            }
            // Rebinding the row redraws the changed count and checked state from info.
            notifyItemChanged(position)
        }

    }

    /**
     * Replaces any listener set before.
     */
    fun setFollowOnClick(listener: (isFollow: Boolean?, id: String?, num: Int?) -> Unit) {
        onFlolowClickListener = listener
    }


    interface AdapterListener {
        fun onChildItemClickListener(info: Any, view: View, position: Int)
        /**
         * Called with the post, the clicked image view, the image index in the grid and the row
         * position.
         */
        fun onItemClickListener(info: Any, view: View, childPosition: Int, position: Int)
    }
}
