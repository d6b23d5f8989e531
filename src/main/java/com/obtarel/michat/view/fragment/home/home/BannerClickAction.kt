/*
 * When invoked with a view, first reports the click through the fragment's view model using the
 * banner id, then opens a screen chosen by action_way. Way 3 opens a user home page and way 4 a
 * notice. Way 5 picks an image viewer, a video player or the in-app browser from the suffix of
 * action_value. Any other action_way, or a null or empty action_value, only reports the click.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.Intent
import android.view.View
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.home.BannerData
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.InAppBrowserActivity
import com.obtarel.michat.view.activity.home.NoticeActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivityTwo
import java.util.Locale

class BannerClickAction(
    private val fragment: ChatSquareFragment,
    private val bannerData: BannerData
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The click is reported before any check, so it is sent even when no screen opens.
        fragment.mViewModel.bannerClick(bannerData.id.toLong())
        // 3: user home page, 4: notice content, 5: picture, video or web link
        if (bannerData.action_way == 3) {
            // A null action_value makes the safe-call chain null, and null == true is false, so
            // nothing opens. A non-string value is passed on as its toString form.
            if (bannerData.action_value?.toString()?.isNotEmpty() == true) {
               fragment.startActivity(
                   Intent(fragment.requireActivity(),
                       PersonalHomeActivity::class.java).putExtra(
                       "user_id", bannerData.action_value.toString()))
            }
        } else if (bannerData.action_way == 4) {
            if (bannerData.action_value?.toString()?.isNotEmpty() == true) {
               fragment.startActivity(
                    Intent(fragment.requireActivity(),
                        NoticeActivity::class.java).putExtra(
                        "agreement_content", bannerData.action_value.toString()))
            }
        } else if (bannerData.action_way == 5) {
            if (bannerData.action_value?.toString()?.isNotEmpty() == true) {
                // Lowercasing with Locale.ROOT makes "PNG" and "png" match alike on any device
                // locale. A null suffix matches no branch and falls through to the browser.
                val mSuffix = getSuffix(bannerData.action_value.toString())?.lowercase(Locale.ROOT)
                LogUtil.d("===mzw===","mSuffix: $mSuffix")
                if (mSuffix == "jpeg" || mSuffix == "jpg" || mSuffix == "png" ) {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(),
                            PictureActivityTwo::class.java).putExtra(
                            "picture_info", bannerData.action_value.toString()))
                } else if (mSuffix == "mp4") {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(),
                            DynamicVideoActivity::class.java).putExtra(
                            "video_info", bannerData.action_value.toString()))
                } else {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(),
                            InAppBrowserActivity::class.java).putExtra(
                            "url", bannerData.action_value.toString()))
                }
            }
        }
    }
}
