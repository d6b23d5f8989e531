/*
 * Shows paged nearby-user rows with name, age, avatar, distance, login time, VIP badge and sex
 * styling. Tapping a row starts PersonalHomeActivity, and tapping the video icon passes the user
 * to TXIMUtil.call. Paging supplies ChatSquareInfo items, and onBindViewHolder sets every view on
 * each bind because holders are reused. Distance needs MiChatApplication.locationInfo. Each bind
 * also launches a coroutine that asks MineRepository about a relation and sets the hg icon, but it
 * drops answers that arrive after the holder was rebound.
 */
package com.obtarel.michat.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 附近用户
 */
class NearUserAdapter(val context:Context) : PagingDataAdapter<ChatSquareInfo, NearUserAdapter.NearUserViewHolder>(
    ChatSquareDiffCallback()
){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearUserViewHolder {
        return NearUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_near_user,parent,false))
    }

    override fun onBindViewHolder(holder: NearUserViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, which is why every field
        // below is read with safe calls.
        val info = getItem(position)
        holder.name.text=info?.username
        // A null age shows the fixed text 18 rather than keeping the previous row's value.
        if (info?.age!=null){
            holder.age.text = info.age.toString()
        }else{
            holder.age.text = "18"
        }
        Glide.with(context).load(Constants.litiimgAvatarUrlFormat(info?.avatar)).transform(GlideCircleTransform()).into(holder.avatar)
        // The listener captures this bind's info, so a rebind replaces it with the new row's user.
        holder.videoChat.singleClick {
            TXIMUtil.call(info?.id.toString(),info?.avatar,info?.username)
        }

        // Without the app's own location, the location text is left empty.
        val locationInfo = MiChatApplication.locationInfo
        // Cleared first so a reused holder never keeps another user's distance when no branch
        // below sets the text.
        holder.location.text = ""
        if (locationInfo!=null){
            // A null coordinate shows the location_text string filled with 0.
            if (info?.lng==null || info.lat==null){
                holder.location.text = context.getString(R.string.location_text, "0")
            }else{
                // Empty coordinates, or the literal quote-pair value, leave the text blank. A user
                // whose province equals the yin_shen string shows that string instead of a
                // distance.
                if (info.lng!="“”" && info.lat!="“”" && !info.lng.isNullOrEmpty() && !info.lat.isNullOrEmpty()){
                    if (context.getString(R.string.yin_shen)!=info.province){
                        // Arguments go longitude then latitude, own position first, and the
                        // returned value is shown directly.
                        val distance = LocationUtil.getDistance(
                            locationInfo.longitude,
                            locationInfo.latitude,
                            info.lng!!.toDouble(),
                            info.lat!!.toDouble()
                        )
                        holder.location.text = distance
                    }else{
                        holder.location.text = context.getString(R.string.yin_shen)
                    }
                }
            }
        }

        holder.time.text = info?.loginTime.toString()

        // The badge shows only while vipEndTime, parsed as yyyy-MM-dd HH:mm:ss, is later than now.
        // A null or past end hides it, e.g. an end one minute ago gives endDate.time < now, so
        // GONE.
        if (info?.vipEndTime==null){
            holder.vip.visibility = View.GONE
            holder.vip.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_vip2))
        }else{
            val formatter= SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val endDate: Date? = formatter.parse(info.vipEndTime!!)
            if (endDate!=null) {
                if (endDate.time < Date().time) {
                    holder.vip.visibility = View.GONE
                    holder.vip.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_vip2))
                }else{
                    holder.vip.visibility = View.VISIBLE
                    holder.vip.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.img_vip))
                }
            }
        }

        // Both icons take icon_nv_home's size as bounds, because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        val drawable = ContextCompat.getDrawable(context,R.drawable.icon_nv_home)!!
        val drawable1 = ContextCompat.getDrawable(context,R.drawable.icon_na_home)
        drawable1?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
        // sex 1 gets icon_na_home and sex 2 gets icon_nv_home. Any other value gets icon_na_home
        // with no background, so a reused row drops the previous row's.
        if (info?.sex==1){
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            holder.age.setCompoundDrawables(drawable1,null,null,null)
        }else if(info?.sex==2){
            holder.age.setBackgroundResource(R.drawable.shape_message_relation_sex)
            holder.age.setCompoundDrawables(drawable,null,null,null)
        }else{
            holder.age.setBackgroundResource(0)
            holder.age.setCompoundDrawables(drawable1,null,null,null)
        }

        holder.itemView.singleClick {
            val intent = Intent(context, PersonalHomeActivity::class.java)
            context.startActivity(intent.putExtra("user_id",info?.id.toString()))
        }

        val relationId = info?.id.toString()
        // The tag records which user this holder currently shows, and the check after the request
        // compares against it.
        holder.hg.tag = relationId
        // Nothing cancels this fresh scope when the row scrolls away, so the tag check is what
        // keeps late answers off a reused row.
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                MineRepository().haveRelation(81,relationId)
            }
            if (holder.hg.tag != relationId) return@launch
            if (result!=null){
                if (result.code==200){
                    // data is read through its string form, so only "true" ignoring case shows
                    // img_hg, and anything else shows icon_hg2.
                    if (result.data.toString().toBoolean()){
                        holder.hg.setImageResource(R.drawable.img_hg)
                    }else{
                        holder.hg.setImageResource(R.drawable.icon_hg2)
                    }
                }else{
                    // A non-200 code toasts the server msg, and a null result toasts with no text.
                    ToastUtils.showShortToast(context,result.msg)
                }
            }else{
                ToastUtils.showShortToast(context,null)
            }
        }
    }

    /**
     * video and videoChat look up the same R.id.video view.
     */
    inner class NearUserViewHolder(itemView:View)  :RecyclerView.ViewHolder(itemView){
        val name:TextView = itemView.findViewById(R.id.name)
        val vip:ImageView = itemView.findViewById(R.id.vip)
        val avatar:ImageView = itemView.findViewById(R.id.avatar)
        val age:TextView = itemView.findViewById(R.id.age)
        val location:TextView = itemView.findViewById(R.id.location)
        val video:ImageView = itemView.findViewById(R.id.video)
        val hg:ImageView = itemView.findViewById(R.id.hg)
        val videoChat:ImageView = itemView.findViewById(R.id.video)
        val time:TextView = itemView.findViewById(R.id.time)
    }
}
