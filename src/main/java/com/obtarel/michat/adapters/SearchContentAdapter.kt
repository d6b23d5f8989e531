/*
 * Binds one search result row per SearchInfo: the avatar, name, ID and age, then badges for sex,
 * VIP status and real-name verification, and a video call button. The crown icon depends on a
 * relation lookup that runs on an IO coroutine. Its result is applied on the main thread only if
 * the row still shows the same user. Tapping the row opens PersonalHomeActivity with the user's ID
 * and the adapter's isAccount value, and tapping the video icon may start a call through TXIMUtil.
 */
package com.obtarel.michat.adapters

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.home.SearchInfo
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchContentAdapter(layoutRes: Int) : BaseQuickAdapter<SearchInfo, BaseViewHolder>(layoutRes) {

    /**
     * Passed unchanged to the profile screen as the "search_type" extra, so the owner sets it
     * before rows are tapped.
     */
    var isAccount: Int = 0

    override fun convert(holder: BaseViewHolder, item: SearchInfo) {
        val img_avatar = holder.getView<ImageView>(R.id.avatar)
        val img_video = holder.getView<ImageView>(R.id.video)
        val img_hg = holder.getView<ImageView>(R.id.hg)
        val tv_sex = holder.getView<TextView>(R.id.age)
        val img_vip = holder.getView<ImageView>(R.id.vip)
        val img_idcard = holder.getView<ImageView>(R.id.idcard)
        val ly = holder.getView<ConstraintLayout>(R.id.layout)

        Glide.with(context)
            .load(Constants.litiimgAvatarUrlFormat(item.avatar))
            .transform(GlideCircleTransform())
            .into(img_avatar)
        holder.setText(R.id.name, item.username)
        holder.setText(R.id.content, context.getString(R.string.id_text, item.id.toString()))
        holder.setText(R.id.age, item.age.toString())

        val leftDrawable = ContextCompat.getDrawable(context, R.drawable.icon_nv_home)!!
        val leftDrawable1 = ContextCompat.getDrawable(context, R.drawable.icon_na_home)

        // setCompoundDrawables draws with the bounds already set, so both sex icons get the same
        // size, taken from icon_nv_home.
        leftDrawable1?.setBounds(
            0,
            0,
            leftDrawable.minimumWidth,
            leftDrawable.minimumHeight
        )
        leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
        // Any sex value other than 1 or 2 clears the badge background and icon.
        if (item.sex==1){
            tv_sex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            tv_sex.setCompoundDrawables(leftDrawable1, null, null, null)
        }else if (item.sex==2){
            tv_sex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            tv_sex.setCompoundDrawables(leftDrawable, null, null, null)
        }else{
            tv_sex.setBackgroundResource(0)
            tv_sex.setCompoundDrawables(null, null, null, null)
        }

        // Query the relation in the background and set the crown icon on the main thread
        img_hg.tag = item.id
        // The user ID put in the tag just above lets the main-thread block tell whether a recycled
        // row now shows someone else.
        CoroutineScope(Dispatchers.IO).launch {
            val bean = MineRepository().haveRelation(81, item.id.toString())

            if (bean != null && bean.code == 200) {
                withContext(Dispatchers.Main) {
                    // If the holder was rebound while the request ran, the tag holds the new
                    // user's ID and this stale result is dropped.
                    if (img_hg.tag != item.id) return@withContext
                    // data is turned into its string form, and only text equal to "true", ignoring
                    // case, counts as a relation, so null or any other value picks icon_hg2.
                    if ("${bean.data}".toBoolean()) {
                        img_hg.setImageResource(R.drawable.img_hg)
                    } else {
                        img_hg.setImageResource(R.drawable.icon_hg2)
                    }
                }
            } else {
                // A null response or any code other than 200 lands here and passes the response
                // message, null when there is no response, to a toast.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(context, bean?.msg)
                }
            }
        }
        // The VIP badge shows only when vipEndTime is present and lies in the future; a null value
        // hides it.
        if (item.vipEndTime == null) {
            img_vip.visibility = View.GONE
            img_vip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_vip2))
        } else {
            // The end time must be in "yyyy-MM-dd HH:mm:ss" form and is compared against the
            // device clock, so an end one second before now already hides the badge.
            val vipEndTime =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(item.vipEndTime!!)
            if (vipEndTime != null) {
                if (vipEndTime.time<Date().time){
                    img_vip.visibility = View.GONE
                    img_vip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_vip2))
                }else{
                    img_vip.visibility = View.VISIBLE
                    img_vip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_vip))
                }
            }
        }

        // Only realAuth 1 shows the verified ID badge, and every other value hides it.
        if (item.realAuth==1){
            img_idcard.visibility=View.VISIBLE
            img_idcard.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.real_idcad_ok))
        }else{
            img_idcard.visibility=View.GONE
            img_idcard.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.real_idcad_no))
        }

        // The video call button is shown only for users of the other sex
        if (item.isVideoAnswer == 1) {
            // When the signed-in user's info is missing, the safe-call chain yields null, so any
            // non-null item.sex differs from it and the button shows.
            if (item.sex != MiChatApplication.userInfo?.data?.user?.sex) {
                img_video.visibility=View.VISIBLE
            }else{
                img_video.visibility=View.INVISIBLE
            }
        }else{
            img_video.visibility=View.INVISIBLE
        }

        img_video.singleClick {
            // The call is placed only when ActivityUtils.phoneIsVis() returns true, and otherwise
            // the tap does nothing.
            if (ActivityUtils.phoneIsVis()) {
                TXIMUtil.call(item.id.toString(), item.avatar, item.username)
            }
        }

        ly.singleClick {
            context.startActivity(
                Intent(context, PersonalHomeActivity::class.java)
                    .putExtra("user_id", item.id.toString())
                    .putExtra("search_type", isAccount)
            )
        }
    }
}
