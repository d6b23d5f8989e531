/*
 * Lets the user pick one image, shows it in the dialog, and confirms it as the File passed to
 * WxWIthdrawListener. The path of the last confirmed image is kept in MMKV under "VxImage" and
 * loaded into the image view when the dialog opens. imgPath is the shared state: it is set only
 * after a Glide load finishes and its delayed post runs, from either the stored value or the
 * picker result in onActivityResult. Confirm acts only once imgPath is set.
 */
package com.obtarel.michat.dialog

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obtarel.michat.R
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.image.GlideEngine
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import java.io.File

class WxWithdrawDialog (private val listener: WxWIthdrawListener): BaseDralogFragment() {

    private val layoutId: Int = R.layout.dialog_wx_withdraw
    /**
     * Null until an image has been displayed; confirm ignores taps while it is null.
     */
    private var imgPath: String? = null

    interface WxWIthdrawListener {
        /**
         * This class calls it only with isConfirm true; cancel dismisses without calling it.
         */
        fun onClickListener(isConfirm: Boolean,wxImg: File)
    }


    override fun getLayoutId(): Int  = layoutId

    override fun setGravity(): Int  = Gravity.CENTER

    @SuppressLint("CheckResult")
    override fun main(savedInstanceState: Bundle?) {
        val imageView = getMRootView().findViewById<ImageView>(R.id.wximg)
        val confirmView = getMRootView().findViewById<TextView>(R.id.confirm)
        val cancelView = getMRootView().findViewById<TextView>(R.id.cancel)

        val img = MMKVUtil.getString("VxImage")
        if(img != null) {
            context?.let {
                Glide.with(it)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(GlideCircleTransform())
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                            // The view is updated 250 ms after the load completes, and imgPath is
                            // assigned in the same delayed block. A confirm tapped right after
                            // opening can therefore still find imgPath null.
                            getMRootView().findViewById<ImageView>(R.id.wximg).postDelayed({
                                getMRootView().findViewById<ImageView>(R.id.wximg).setImageDrawable(resource)
                                imgPath = img
                            }, 250)

                        }
                    })
            }
        }


        // The selector is created with this fragment, so the pick result is delivered to
        // onActivityResult below.
        imageView.singleClick {
            //选择图片
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style_a)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(16,9)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .previewEggs(true)// 预览图片时是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .videoMaxSecond(30)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以上的视频
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }


        confirmView.singleClick {
            imgPath?.let {
                // Saving the path before notifying the listener means the next dialog opens with
                // this image already loaded.
                MMKVUtil.put("VxImage",it)
                listener.onClickListener(true, File(it))
                dismiss()
            }
        }

        cancelView.singleClick {
            dismiss()
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result with data is handled as a picker result; a cancelled pick or null data
        // dismisses the whole dialog.
        if(resultCode == RESULT_OK && data!= null){
            // Each selected path is loaded in turn. With maxSelectNum(1) this is normally one
            // path; if several loads finish, the last delayed post decides imgPath.
            getMediaImages(data).forEach {
                context?.let { context -> Glide.with(context)
                    .load(it)
                    .transform(GlideCircleTransform())
                    .into(object : SimpleTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                        ) {
                            // Unlike the stored image, this load sets no disk cache strategy and
                            // waits 1000 ms before showing the image and recording its path.
                            getMRootView().findViewById<ImageView>(R.id.wximg).postDelayed({
                                getMRootView().findViewById<ImageView>(R.id.wximg)
                                    .setImageDrawable(resource)
                                imgPath = it
                            }, 1000)

                        }
                    })
                }

            }
        }else{
            dismiss()
        }
    }
}
