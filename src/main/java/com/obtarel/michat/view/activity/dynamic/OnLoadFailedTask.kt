/*
 * Redraws the dynamic author's avatar as a circle. It adds a format query to the avatar URL that
 * matches the file's suffix.
 */
package com.obtarel.michat.view.activity.dynamic

import com.bumptech.glide.Glide
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.image.GlideCircleTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnLoadFailedTask(val activity: PersonalDynamicActivity) {
    suspend fun run() {
        // Glide's into must be called on the main thread, so this block runs there whatever the
        // caller's dispatcher.
        withContext(Dispatchers.Main){
            val suffix = Constants.getSuffix(activity.dynamicInfo?.sysUserAvatar)
            // Only a jpg or png suffix leads to a load. Any other suffix leaves the avatar view as
            // it is.
            if ("jpg" == suffix) {
                Glide.with(activity).load("${activity.dynamicInfo?.sysUserAvatar}?x-oss-process=image/interlace,1/format,jpg").transform(
                    GlideCircleTransform()
                ).into(activity.mBinding.avatar);
            } else {
                if ("png" == suffix) {
                    Glide.with(activity).load("${activity.dynamicInfo?.sysUserAvatar}?x-oss-process=image/interlace,1/format,png").transform(
                        GlideCircleTransform()
                    ).into(activity.mBinding.avatar);

                }
            }
        }
    }
}
