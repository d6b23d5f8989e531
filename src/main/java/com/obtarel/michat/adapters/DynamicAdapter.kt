/*
 * Binds paged `DynamicInfo` posts into `item_dynamic_view` rows. Each bind fills the text fields,
 * picks a distance text, the sex badge, the audio bar and a nested photo grid, and wires taps to
 * open the post, the poster's home page, a chat, or toggle a like through `viewModel`. `mAdapter`
 * is shared state: every bind that has images replaces it, and `setScrolling` forwards only to
 * that latest instance. Liking changes the bound `DynamicInfo` in place and then rebinds the row,
 * so the new count shows without reloading the page.
 */
package com.obtarel.michat.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.audio.ui.view.CommonSoundItemView
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.dynamic.PersonalDynamicActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.google.gson.Gson

class DynamicAdapter(private val context: Context, private val listener: com.obtarel.michat.helper.AdapterListener, val viewModel: DynamicViewModel, private val mActivity: Activity , private val hide: Boolean? = null) : PagingDataAdapter<DynamicInfo, DynamicAdapter.DynamicViewHolder>(
    DynamicDiffCallback()
) {
    /**
     * Holds only the `PhotoAdapter` from the most recent bind that had images. Being `lateinit`,
     * it throws `UninitializedPropertyAccessException` if read before such a bind has happened.
     */
    private lateinit var mAdapter: PhotoAdapter

    /**
     * Reaches just the last created `PhotoAdapter`, not the grids of the other visible rows.
     */
    fun setScrolling(isScrolling: Boolean){
        mAdapter.setScrolling(isScrolling)
    }

    /**
     * `getItem` can return null for positions not loaded yet, so every field is read through
     * `item?`.
     */
    override fun onBindViewHolder(holder: DynamicViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(item?.sysUserAvatar)).transform(GlideCircleTransform()).into(holder.avatar)
        holder.time.text = item?.createTime
        holder.name.text = item?.sysUserUsername
        holder.content.text = item?.content
        holder.likeCount.text = item?.likeCount.toString()
        holder.commendCount.text = item?.commentCount.toString()
        // A missing or empty age is shown as "18".
        holder.age.text = if(item?.sysUserAge.isNullOrEmpty()) "18" else item?.sysUserAge
        holder.like.isChecked = item?.isLike ?:false
        holder.address.text = item?.landmark
        // Reset on every bind because holders are recycled. `hide == true` removes the button
        // (`GONE`), but the same-sex check below runs afterwards and can turn it into `INVISIBLE`,
        // which keeps its space.
        holder.video.visibility = View.VISIBLE
        if (hide == true){
            holder.video.visibility = View.GONE
        }
        if (item?.sysUserSex!=null){
            // Compares the poster's sex string with the current user's sex converted to text, e.g.
            // "2" against `2.toString()`.
            if (item.sysUserSex == MiChatApplication.userInfo?.data?.user?.sex?.toString()){
                holder.video.visibility = View.INVISIBLE
            }
        }
        holder.video.singleClick {
           // A null `userId` becomes the text "null" here.
           TXIMUtil.startChat(mActivity,item?.userId.toString(), item?.sysUserUsername)
        }

        // Hidden or unknown locations show a random far-away distance
        if (item?.isHideAddress == 1){
            // A new random value in 9000..9999 is drawn on every bind, so the same row can show
            // "9372 km" now and "9015 km" after it is rebound.
            val randomValue = (9000..9999).random()
            val str = "$randomValue km"
            holder.location.text =  str
            holder.address.text = context.getString(R.string.yin_shen)
        }
        else if (item?.pcd == context.getString(R.string.yin_shen)){
            val randomValue = (9000..9999).random()
            val str = "$randomValue km"
            holder.location.text =   str
            holder.address.text = context.getString(R.string.yin_shen)
        }
        else {
            // Without the user's own location the distance is blank and `address` keeps the
            // landmark set above.
            if (MiChatApplication.locationInfo != null){
                // Only the exact text "0.0" counts as an unset coordinate. A value like "0" goes
                // on to the distance calculation.
                if (item?.lng == null
                    || item.lat == null
                    || "0.0" == item.lng
                    || "0.0" == item.lat) {
                    val randomValue = (9000..9999).random()
                    holder.location.text =  "$randomValue km"
                    holder.address.text =context.getString(R.string.yin_shen)
                }else{
                    val location = LocationUtil.getDistance(
                        MiChatApplication.locationInfo!!.longitude,
                        MiChatApplication.locationInfo!!.latitude,
                        item.lng.toDouble(),
                        item.lat.toDouble()
                    )
                    holder.location.text = location
                }
            } else {
                holder.location.text = ""
            }
        }
        // Both icons get the bounds of `icon_nv_home`, so they draw at the same size.
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val drawablena = ContextCompat.getDrawable(context, R.drawable.icon_na_home)
        drawablena?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Only "1" selects the `icon_na_home` icon with the `_ot` background. "2", null and any
        // other value fall to the `icon_nv_home` pair.
        if (item?.sysUserSex == "1") {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.ivSex.setImageDrawable(drawablena)
        } else if (item?.sysUserSex == "2") {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.ivSex.setImageDrawable(drawable)
        } else {
            holder.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.ivSex.setImageDrawable(drawable)
        }
        // The sound bar is shown only for a non-empty audio URL and is hidden otherwise, so a
        // recycled row does not keep the old clip.
        if (item?.audio!= null && item.audio!!.isNotEmpty()){
            val url: String = item.audio!!
            val audioInfo = AudioEntity()
            audioInfo.url = url
            audioInfo.duration = item.audioSecond
            holder.audioBar.visibility = View.VISIBLE
            holder.audioBar.setSoundData(audioInfo)
        } else {
            holder.audioBar.visibility = View.GONE
        }

        // `imgVideoList` is a comma-separated list. "a,b,c" gives the three-image layout with 3
        // grid columns, while "a,b" or "a,b,c,d" give the standard layout with 2 columns.
        val length = item?.imgVideoList?.length ?: 0
        if (length == 0) {
            holder.recyclerView.isVisible = false
        } else {
            holder.recyclerView.isVisible = true
            val split = item!!.imgVideoList!!.split(",")
            val lay =  if (split.size == 3){
                R.layout.item_dynamic_image_three
            }else {
                R.layout.item_dynamic_image
                }
            // A fresh `PhotoAdapter` is built per bind with the post's `isTpsf` and `isPurch`
            // flags, and replaces the shared `mAdapter`.
            mAdapter = PhotoAdapter(lay,item.isTpsf,item.isPurch)
            if (item.imgVideoList!!.isNotEmpty()) {
                mAdapter.setList(split)
                holder.recyclerView.apply {
                    adapter = mAdapter
                    if (split.size == 3){
                        layoutManager = GridLayoutManager(context, 3)
                    }else{
                        layoutManager = GridLayoutManager(context, 2)
                    }
                }
                // Taps on a single image go to `listener` with the whole post and the image's
                // index in the grid.
                mAdapter.setOnItemClickListener { _, view, position -> listener.onItemClickListener(item, view, position) }
            }
        }
        holder.itemView.singleClick {
            // The full post is sent to `PersonalDynamicActivity` as JSON in the "dynamic_info"
            // extra.
            context.startActivity(Intent(context, PersonalDynamicActivity::class.java).putExtra("dynamic_info", Gson().toJson(item)))
        }
        holder.avatar.singleClick {
            // Starts the activity from the adapter's `context`, and `userId` is sent as a string
            // extra.
            context.startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id", item?.userId.toString()))
        }
        holder.like.singleClick {
            // `isChecked` is read after the tap, so checked means the user just liked the post.
            // Relation type 31 is passed unchanged to both view-model calls.
            if (holder.like.isChecked) {
                if (item != null) {
                    val id = item.id
                    viewModel.addRelation(31,id)
                    item.isLike = true
                    item.likeCount +=1
                }
            } else {
                if (item != null) {
                    val id = item.id
                    viewModel.cancelRelation(31,id)
                    item.isLike = false
                    item.likeCount -=1
                }
            }
            // Uses the position captured when this row was bound. The rebind then shows the
            // locally updated `isLike` and `likeCount`.
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicViewHolder {
        // Inflates with `attachToRoot` false, because `RecyclerView` attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dynamic_view, parent, false)
        return DynamicViewHolder(view)
    }

    /**
     * Looks up each child view once per holder, so binds do not repeat `findViewById`.
     */
    inner class DynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        val name = itemView.findViewById<TextView>(R.id.name)
        val address = itemView.findViewById<TextView>(R.id.address)
        val age = itemView.findViewById<TextView>(R.id.age)
        val location = itemView.findViewById<TextView>(R.id.location)
        val time = itemView.findViewById<TextView>(R.id.time)
        val like = itemView.findViewById<CheckBox>(R.id.like)
        val likeCount = itemView.findViewById<TextView>(R.id.like_count)
        val commendCount = itemView.findViewById<TextView>(R.id.comment_count)
        val content = itemView.findViewById<TextView>(R.id.content)
        val liSex = itemView.findViewById<LinearLayoutCompat>(R.id.li_sex)
        val ivSex = itemView.findViewById<ImageView>(R.id.sex_iv)
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val audioBar: CommonSoundItemView = itemView.findViewById<CommonSoundItemView>(R.id.audio)
        val video: ImageView = itemView.findViewById<ImageView>(R.id.video_chat)

    }
}
