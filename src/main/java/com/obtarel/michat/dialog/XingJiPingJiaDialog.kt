/*
 * Shows a non-cancelable rating dialog with the rated user's avatar and name. When confirm is
 * tapped, it reports the bar's current star value to RatingListener. The dialog does not dismiss
 * itself, so the listener decides when to close it.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.model.Constants
import per.wsj.library.AndRatingBar

//星级评价弹窗
class XingJiPingJiaDialog(context: Context, themeResId: Int, private val userAvatar:String,private val username: String,private val listener: RatingListener) :
	Dialog(context, themeResId) {

	interface RatingListener {
		fun onSourceListener(source: Float)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.sd_xing_ji_ping_jia_dialog_layout)

		window?.setGravity(Gravity.CENTER)
		window?.setWindowAnimations(R.style.main_menu_animStyle)
		window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
		setCancelable(false)
		val eRating = findViewById<AndRatingBar>(R.id.evaluate_rating)

		// The avatar string passes through Constants.litiimgAvatarUrlFormat before Glide loads it,
		// with every disk cache strategy enabled.
		Glide.with(context).load(Constants.litiimgAvatarUrlFormat(userAvatar)).diskCacheStrategy(DiskCacheStrategy.ALL).into(findViewById<ImageView>(R.id.avatar))
		findViewById<TextView>(R.id.username).text = username

		findViewById<TextView>(R.id.id_confirm).setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
			    // Returns early when v is null or clickOrRepeat yields null, so the rating is
			    // reported only when that check passes.
			    v?.clickOrRepeat()?:return

				listener.onSourceListener(eRating.rating)

			}
		})
	}

}
