/*
 * Holds one lazily built set of PictureSelector's default styles. Every picker that reads them
 * through getInstance receives the same objects.
 */
package com.obtarel.michat.utils.image

import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

/** The PictureSelector styles the app's pickers share (the library's default look). */
class ImageSelectConfig private constructor() {

    /**
     * Created once along with the instance and shared by reference with every caller.
     */
    val pictureParameterStyle: PictureParameterStyle = PictureParameterStyle.ofDefaultStyle()
    val pictureCropParameterStyle: PictureCropParameterStyle = PictureCropParameterStyle.ofDefaultCropStyle()
    val pictureWindowAnimationStyle: PictureWindowAnimationStyle =
        PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()

    companion object {
        private val sInstance by lazy { ImageSelectConfig() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
