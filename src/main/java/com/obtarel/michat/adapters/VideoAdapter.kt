/*
 * Binds each DynamicInfo post to an item row: avatar, texts, sex badge, optional audio clip and a
 * two-column media grid built from a comma-separated list. Each bind also starts a coroutine that
 * fetches the poster's user info and fills the location view with either the hidden-location
 * string or a distance from the device's last location. The like checkbox calls the view model,
 * changes the post's like state and count, and rebinds the row. refreshPhone sets adapter-wide
 * purchase values that setData copies onto every post it binds afterwards.
 */
package com.obtarel.michat.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When hide is true, every row's video-chat button is hidden, because the flag is fixed for the
 * adapter's lifetime.
 */
class VideoAdapter(
    val context: Context,
    private val listener: AdapterListener,
    val viewModel: DynamicViewModel,
    private val hide: Boolean? = null,
) :BaseAdapter<DynamicInfo, ItemDynamicTwoViewBinding>(){
    /**
     * While null, each post keeps its own isTpsf value; once refreshPhone sets it to 1, it
     * overrides isTpsf on every post bound afterwards.
     */
    var isTpsfs: Int?=null
    /**
     * The same override rule as isTpsfs, applied to each post's isPurch.
     */
    var isBuy:Boolean?=null
    private var onFlolowClickListener: ((Boolean?, String?, Int?) -> Unit)? = null
    /**
     * Replaced with a new grid adapter on each bind of a post that has media, so it only refers to
     * the most recently bound grid.
     */
    private lateinit var mAdapter: PhotoTwoAdapter
    var isFollow: Boolean?=null
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemDynamicTwoViewBinding {
        return ItemDynamicTwoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun setFollow(follow: Boolean){
        isFollow=follow
    }
    /**
     * Shared by all rows: it is cleared and refilled on each bind that has media, so it holds the
     * last bound post's entries.
     */
    var  imageList= arrayListOf<String>()
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(holder: ItemDynamicTwoViewBinding, info: DynamicInfo, position: Int) {
        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(info.sysUserAvatar))
            .transform(GlideCircleTransform())
            .into(holder.avatar)
        holder.time.text=info.createTime
        holder.name.text=info.sysUserUsername
        holder.content.text=info.content
        holder.likeCount.text=info.likeCount.toString()
        holder.address.text=info.landmark
        holder.commentCount.text=info.commentCount.toString()
        // A null or empty age is shown as "18".
        holder.age.text= if (info.sysUserAge.isNullOrEmpty()){
            "18"
        }else{
            info.sysUserAge

        }
        holder.like.isChecked=info.isLike
        if (hide!=null && hide){
            holder.videoChat.visibility= View.GONE
        }
        holder.videoChat.singleClick {
            TXIMUtil.call(info.userId.toString(),info.sysUserAvatar,info.sysUserUsername)
        }

        // Each bind fetches the poster's user info on the IO dispatcher, and every view write is
        // switched back to Main. If neither branch below sets the text, the location view stays
        // empty.
        holder.location.text = ""
        // The tag is compared by reference in the coroutine, so a recycled view now showing
        // another post is not overwritten by a late result for this one.
        holder.location.tag = info
        CoroutineScope(Dispatchers.IO).launch {
            val repo = DynamicRepository()
            val userInfo = repo.getUserInfo(info.userId.toString())
            if (userInfo?.data != null) {
                // The hidden-location string is shown only when both province and city equal it;
                // otherwise a distance is tried.
                if (userInfo.data?.province == context.getString(R.string.yin_shen)&&userInfo.data?.city == context.getString(R.string.yin_shen)) {
                    withContext(Dispatchers.Main) {
                        if (holder.location.tag === info) {
                            holder.location.text = context.getString(R.string.yin_shen)
                        }
                    }
                } else {
                    // A distance needs both the device location and the post's lng and lat; if any
                    // is missing, the view keeps the empty text set above.
                    MiChatApplication.locationInfo.let {
                        if (it!=null){
                            if (info.lng != null&& info.lat != null ){
                                val juLi = LocationUtil.getDistance(
                                    it.longitude,
                                    it.latitude,
                                    info.lng!!.toDouble(),
                                    info.lat!!.toDouble()
                                )
                                withContext(Dispatchers.Main) {
                                    if (holder.location.tag === info) {
                                        holder.location.text = juLi
                                    }
                                }
                            }
                        }
                    }


                }

            }
        }
        // Both sex icons get the bounds of this icon's minimum size, so they are drawn at the same
        // size.
        val drawableEnd = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!! //获取右侧图片格式
        val drawableEnd1 = ContextCompat.getDrawable(context, R.drawable.icon_na_home) //获取右侧图片格式
        drawableEnd1?.setBounds(
            0,
            0,
            drawableEnd.minimumWidth,
            drawableEnd.minimumHeight
        ) //固定图标大小
        drawableEnd.setBounds(
            0,
            0,
            drawableEnd.minimumWidth,
            drawableEnd.minimumHeight
        ) //固定图标大小
        // Any value other than "1" or "2" clears the background and icon.
        when(info.sysUserSex){
            "1"->{
                holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
                holder.sexIv.setImageDrawable(drawableEnd1)
            }
            "2"->{
                holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
                holder.sexIv.setImageDrawable(drawableEnd)
            }
            else->{
                holder.liSex.setBackgroundResource(0)
                holder.sexIv.setImageDrawable(null)
            }
        }
        // The audio view is hidden unless the post has audio.
        holder.audio.visibility=View.GONE
        info.audio?.let {
            if(it.isNotEmpty()){
                var entity = AudioEntity()
                entity.url =it
                entity.duration=info.audioSecond
                holder.audio.visibility=View.VISIBLE
                holder.audio.setSoundData(entity)
            }
        }


        if (isBuy!=null){
            info.isPurch=isBuy!!
        }
        if (isTpsfs!=null){
            info.isTpsf=isTpsfs!!
        }
        // A null or empty media string hides the grid.
        if ((info.imgVideoList?.length ?: 0) == 0){
            holder.recyclerView.visibility=View.GONE
        }else{
            holder.recyclerView.visibility=View.VISIBLE
            mAdapter = PhotoTwoAdapter(context,info.isTpsf,info.isPurch)

            info.imgVideoList?.let {
                if (it.isNotEmpty()){
                    // For example, "a.jpg,b.mp4" yields two entries, laid out in a grid of two
                    // columns.
                    val  split = it.split(",")
                    imageList.clear()
                    imageList.addAll(split)
                    mAdapter.refreshData(split)
                    holder.recyclerView.apply {
                        adapter=mAdapter
                        layoutManager=GridLayoutManager(holder.recyclerView.context,2)
                    }

                    // A tap on a grid cell passes the post, the time view, the cell index and the
                    // row position to the listener.
                    mAdapter.setOnClickPos { str, pos ->
                        listener.onItemClickListener(info, holder.time, pos, position)


                    }
                }
            }
        }

        // Opens the poster's home page with the user id passed as a string extra.
        holder.avatar.singleClick {
            val intent = Intent(context, PersonalHomeActivity::class.java)
            context.startActivity(
                intent.putExtra(
                    "user_id",
                    info.userId.toString()
                )
            )
        }

        holder.like.singleClick {
            // The checkbox has already toggled when this runs, so checked means a like was just
            // added. The relation uses type 31, and the count moves by one in step.
            if (it.isChecked){
                info?.let {
                    viewModel.addRelation(31, it.id)
                    info.isLike=true
                    info.likeCount=info.likeCount+1
                }
            }else{
                info?.let {
                    viewModel.cancelRelation(31, it.id)
                    info.isLike=false
                    info.likeCount=info.likeCount-1
                }
            }
            // Rebinding redraws likeCount from the changed post.
            notifyItemChanged(position)

        }
    }

    fun setFollowOnClick(listener: ((Boolean?, String?, Int?) -> Unit)) {
        this.onFlolowClickListener = listener
    }

    /**
     * For example, refreshPhone(3) sets isBuy to true and isTpsfs to 1, then rebinds row 3, which
     * copies both onto that post. A null pos rebinds nothing, but later binds still apply the
     * values.
     */
    fun refreshPhone(pos: Int?) {
        isBuy=true
        isTpsfs=1
        pos?.let { notifyItemChanged(it) }
    }


    interface AdapterListener {
        fun onChildItemClickListener(info: Any, view: View, position: Int)
        /**
         * childPosition is the index inside the media grid, and position is the row's adapter
         * position.
         */
        fun onItemClickListener(info: Any, view: View, childPosition: Int, position: Int)
    }
}
