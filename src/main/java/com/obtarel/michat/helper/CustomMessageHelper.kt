/*
 * Builds the Android views that show custom chat messages (images, priced images, text, gifts,
 * locations, files, videos, voice clips and system notices) and handles taps on images, locations,
 * files and voice clips. Each custom* builder inflates its layout with no parent, fills it from a
 * message bean and the MessageInfo, and returns the detached view for the caller to attach. Most
 * builders share one price step: a JSON string with numeric "sender" and "receiver" amounts sets a
 * price label whose alignment and visibility depend on whether the current user sent the message.
 * Image state lives on the message itself: localCustomInt equal to 1 marks an image as opened, and
 * localCustomData holds a LocalCustomDataBean JSON with a rating and a read flag. pictureClick,
 * the rating submit handler and a failed image load write this state, and the builders read it
 * again whenever a view is rebuilt.
 */
package com.obtarel.michat.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.widget.audio_player.AudioPlayer
import com.obtarel.michat.R
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.message.CustomFileBean
import com.obtarel.michat.model.data.bean.message.CustomGiftBean
import com.obtarel.michat.model.data.bean.message.CustomImageBean
import com.obtarel.michat.model.data.bean.message.CustomLocationBean
import com.obtarel.michat.model.data.bean.message.CustomSystemBean
import com.obtarel.michat.model.data.bean.message.CustomTextBean
import com.obtarel.michat.model.data.bean.message.CustomVoiceBean
import com.obtarel.michat.model.data.bean.message.LocalCustomDataBean
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MimeTypesTools
import com.obtarel.michat.utils.image.BlurTransformation
import com.obtarel.michat.view.activity.MapLookActivity
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import per.wsj.library.AndRatingBar

/**
 * @desc : 自定义消息Helper
 */
object CustomMessageHelper {
    /**
     * @param context 上下文
     * @param data 自定义图片消息
     * Glide4.x
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun customPicture(
        context: Context,
        data: CustomImageBean,
        info: MessageInfo?
    ): View {
        // Because the layout is inflated with a null root, the root's own layout_ attributes are
        // not applied until the caller adds the returned view to a parent.
        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(R.layout.custom_image, null)

        val tv_money = layout.findViewById<TextView>(R.id.price)
        val show = layout.findViewById<ImageView>(R.id.image)
        val mTextTag = layout.findViewById<TextView>(R.id.id_tag)

        // Parsing runs only when price is not "null", empty or "0". Gson reads numbers inside a
        // raw HashMap as Double, so both casts expect Double and toInt truncates (9.9 becomes 9).
        // If either key is missing, the cast gives null and the !! throws.
        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()                       //收费价格
            val zfb = zfbD!!.toInt()                     //赠送价格

            // When the current user sent the message, the label takes END gravity and INVISIBLE,
            // so it keeps its space but shows nothing. The receiver sees a visible START-aligned
            // label with the receiver amount. A zero amount leaves the label as the layout defines
            // it.
            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    tv_money.layoutParams = params
                    tv_money.visibility = View.INVISIBLE
                    tv_money.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    tv_money.layoutParams = params
                    tv_money.visibility = View.VISIBLE
                    tv_money.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        // RoundedCorners takes its radius in pixels, so corners round by 20 px at any screen
        // density.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        // The longer side is scaled to 300 and the aspect ratio is kept. For example, 600x400
        // gives a scale of 0.5 and a size of 300x200, and 400x800 gives 0.375 and 150x300. A
        // square image goes through the height branch with the same result. The values are later
        // converted with dp2px, so they act as dp.
        var tempWeight: Float = data.width.toFloat()        //图片宽度。
        var tempHeight: Float = data.height.toFloat()       //图片高度。
        var scale: Float = 1f
        if (data.width > data.height) {
            scale = 300f / data.width
        } else {
            scale = 300f / data.height
        }
        tempWeight *= scale
        tempHeight *= scale

        // Three display cases. A receiver of an image with a non-empty, non-"0" imgPrice gets a
        // blurred quarter-size thumbnail and a hint that depends on whether the image has been
        // opened. Any other image with the burn flag, including one the current user sent, also
        // gets the blurred thumbnail with the burn hint. Everything else loads at full scaled size
        // with no hint.
        if (info?.fromUser != MiChatApplication.userId.toString() && data.imgPrice.isNotEmpty() && data.imgPrice != "0") {
            show?.let {
                // The override asks Glide to decode at a quarter of the scaled size. For example,
                // a 300x200 image requests dp2px(75) by dp2px(50) pixels before the blur
                // transformation is applied.
                Glide.with(context)
                    .load(data.photoUrl)
                    .apply(requestOptions)
                    .transform(BlurTransformation(context, 25))
                    .override(
                        ConvertUtils.dp2px(tempWeight / 4f),
                        ConvertUtils.dp2px(tempHeight / 4f)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.get_out_of_line_lmg) // 未加载成功
                    .addListener(object : RequestListener<Drawable> {
                        // Returning false from either callback lets Glide go on with its default
                        // handling, so the error drawable or the loaded image is still set into
                        // the ImageView.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The hint is hidden on failure so it does not sit on top of the error
                            // image.
                            mTextTag?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtil.d("===mzw===", "加载成功 - 1......")
                            return false
                        }
                    })
                    .into(show)
            }
            // Glide loads asynchronously, so this line runs before either callback. A later
            // failure can still hide the tag that is shown here.
            mTextTag?.visibility = View.VISIBLE
            // localCustomInt is set to 1 after a purchase in pictureClick and after a failed load
            // in customPicturePrice. A null info or timMessage compares as not equal, so the image
            // counts as unopened.
            val isOpen: Boolean = info?.timMessage?.localCustomInt == 1
            if (isOpen) mTextTag?.text = "长按观看\n松手即焚" else mTextTag?.text = "打赏观看照片"
        } else if (data.isBurn) {
            // In the burn case the hint text and visibility are set inside let, so they stay as
            // the layout defines them when the image view is missing.
            show?.let {
                Glide.with(context).load(data.photoUrl).apply(requestOptions)
                    .transform(BlurTransformation(context, 25))
                    .override(
                        ConvertUtils.dp2px(tempWeight / 4f),
                        ConvertUtils.dp2px(tempHeight / 4f)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.get_out_of_line_lmg) // 未加载成功
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mTextTag?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtil.d("===mzw===", "加载成功 - 2......")
                            return false
                        }
                    })
                    .into(show)

                mTextTag?.text = "长按观看\n松手即焚"
                mTextTag?.visibility = View.VISIBLE
            }
        } else {
            // A plain image carries no hint, so the tag is hidden before loading starts.
            mTextTag?.visibility = View.GONE                            //不显示文字说明
            show?.let {
                Glide.with(context)
                    .load(data.photoUrl)
                    .apply(requestOptions)
                    .override(ConvertUtils.dp2px(tempWeight), ConvertUtils.dp2px(tempHeight))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions)
                    .error(R.drawable.get_out_of_line_lmg)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mTextTag?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtil.d("===mzw===", "加载成功 - 3......")
                            return false
                        }
                    })
                    .into(show)
            }
        }

        return layout
    }

    /**
     * @param context 上下文
     * @param data 自定义图片消息
     * Glide4.x
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun customPicturePrice(
        context: Context,
        data: CustomImageBean,
        info: MessageInfo?
    ): View {
        // Builds a priced image bubble with a star-rating row. It uses the same price label and
        // 300-based sizing as customPicture. The image state stored on timMessage then decides
        // whether the rating can be edited and whether the image is loaded at all.
        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(R.layout.custom_shoufei_image, null)

        val tv_money = layout.findViewById<TextView>(R.id.price)
        val show = layout.findViewById<ImageView>(R.id.image)
        val mTextTag = layout.findViewById<TextView>(R.id.id_tag)

        // These are the rating bar, its submit button and the row that holds both. They are
        // accessed with ?. so a missing view is skipped.
        val mEvaluateRating = layout.findViewById<AndRatingBar>(R.id.evaluate_rating)
        val mSubmitIcon = layout.findViewById<TextView>(R.id.id_submit)
        val mEvaluateLayout = layout.findViewById<View>(R.id.rating_layout)

        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()                       //收费价格
            val zfb = zfbD!!.toInt()                        //赠送价格

            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    tv_money.layoutParams = params
                    tv_money.visibility = View.INVISIBLE
                    tv_money.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    tv_money.layoutParams = params
                    tv_money.visibility = View.VISIBLE
                    tv_money.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        var tempWeight: Float = data.width.toFloat()        //图片宽度。
        var tempHeight: Float = data.height.toFloat()       //图片高度。
        var scale: Float = 1f
        if (data.width > data.height) {
            scale = 300f / data.width
        } else {
            scale = 300f / data.height
        }
        tempWeight *= scale
        tempHeight *= scale

        // The handler runs in this order: store the rating on the message, lock the UI, then send
        // it to the server. The stored copy is what the rebuild logic below reads, so a rebuilt
        // view shows the bar locked at the stored value.
        mSubmitIcon?.setOnClickListener {
            LogUtil.d(
                "===mzw===",
                "给用户${info?.fromUser} , 评星级：${mEvaluateRating?.rating}"
            )
            //1.保存当前操作的状态（已查看/未查看/已查看+已评价，星数）
            val localCustomData = info?.timMessage?.localCustomData
            // With no earlier data, a new bean is written with the chosen rating and isRead false.
            // A missing bar stores 0f.
            if (TextUtils.isEmpty(localCustomData)) {
                info?.timMessage?.localCustomData =
                    toJson(LocalCustomDataBean(mEvaluateRating?.rating ?: 0f, false))
            } else {
                // An existing bean keeps its isRead flag, and only its rating is replaced.
                val localData = Gson().fromJson(localCustomData, LocalCustomDataBean::class.java)
                localData.rating = mEvaluateRating?.rating ?: 0f
                info?.timMessage?.localCustomData = toJson(localData)
            }
            //2.更新ui
            mEvaluateRating?.setIsIndicator(true)                                                    //固定星级，禁止更改
            mSubmitIcon.visibility = View.INVISIBLE                                              //不显示提交按钮
            //3.提交
            if (info?.fromUser != null) {
                // The request runs on the IO dispatcher and its result is not read; the UI is
                // already locked before it starts. A failure, or a null userToken or rating, is
                // caught and ignored.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        RetrofitFactory.instance.getService(MessageService::class.java)
                            .messageSource(MiChatApplication.userToken!!, info.fromUser, mEvaluateRating?.rating?.toDouble()!!, 5)
                    } catch (e: Exception) {
                    }
                }
            }
        }     //提交评价

        // The tag starts visible, and the branches below then hide it or change its text.
        mTextTag?.visibility = View.VISIBLE

        // Only a bean marked as read clears this flag. In that case the invalid_img placeholder is
        // shown and no Glide request is made.
        var loadingImg = true
        // For an opened image the saved bean picks one of four states. Read means the invalid
        // placeholder. A rating of 0 or more means a locked bar showing that rating. A rating of
        // -9 means an earlier load failed, and the rating row is hidden. Any other negative rating
        // means an editable bar set to 2.5. With no saved data the bar is editable at its layout
        // value. An unopened image hides the rating row and shows the reward hint.
        val isOpen: Boolean = info?.timMessage?.localCustomInt == 1
        if (isOpen) {
            mEvaluateLayout?.visibility = View.VISIBLE
            val localData = info?.timMessage?.localCustomData
            if (!TextUtils.isEmpty(localData)) {
                //显示评价ui
                val bean = Gson().fromJson(localData, LocalCustomDataBean::class.java)
                if (bean.isRead){
                    show?.setImageResource(R.drawable.invalid_img)
                    mTextTag?.visibility = View.GONE
                    loadingImg = false
                } else{
                    mTextTag?.text = "长按观看\n松手即焚" //改变没有加载出来图片的文字说明
                }
                //更新ui
                if (bean.rating >= 0) {
                    mSubmitIcon?.visibility = View.INVISIBLE
                    mEvaluateRating?.rating = bean.rating
                    mEvaluateRating?.setIsIndicator(true)
                } else {
                    // A failed load stores -9f with isRead true. On the next rebuild isRead has
                    // already replaced the image and hidden the tag, and this branch then hides
                    // the rating row.
                    if (bean.rating == -9f) {                                             //-9：图片加载失败
                        //显示了 图片加载失败
                        mTextTag?.visibility = View.GONE
                        mSubmitIcon?.visibility = View.INVISIBLE
                        mEvaluateRating?.rating = bean.rating
                        mEvaluateRating?.setIsIndicator(true)
                        mEvaluateLayout?.visibility = View.GONE
                    } else {
                        mSubmitIcon?.visibility = View.VISIBLE
                        mEvaluateRating?.rating = 2.5f
                        mEvaluateRating?.setIsIndicator(false)
                    }
                }

            } else {
                mEvaluateRating?.setIsIndicator(false)
                mSubmitIcon?.visibility = View.VISIBLE                //显示提交图标
            }
        } else {                       //未打赏查看
            mEvaluateLayout?.visibility = View.GONE
            mTextTag?.text = "打赏观看照片"
        }
        // The blurred quarter-size load matches the first case of customPicture, except that its
        // error image is invalid_img.
        if (loadingImg) {
            //加载图片
            show?.let {
                Glide.with(context)
                    .load(data.photoUrl)
                    .apply(requestOptions)
                    .transform(BlurTransformation(context, 25))
                    .override(
                        ConvertUtils.dp2px(tempWeight / 4f),
                        ConvertUtils.dp2px(tempHeight / 4f)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.invalid_img) // 未加载成功
                    .addListener(object : RequestListener<Drawable> {
                        // On failure, the message is marked as opened and given the bean (-9,
                        // true), whatever its earlier state was. Any rating saved before is
                        // overwritten, and the next rebuild goes down the read and -9 paths
                        // described above.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mTextTag?.visibility = View.GONE
                            //更新本地缓存，图片失效
                            info?.timMessage?.localCustomInt = 1
                            info?.timMessage?.localCustomData =
                                toJson(LocalCustomDataBean(-9f, true))
                            mEvaluateLayout?.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtil.d("===mzw===", "加载成功 - 4......")
                            return false
                        }
                    })
                    .into(show)
            }
        }

        return layout
    }

    /**
     * Handles a tap on an image message. The photo dialog is built first: in burn mode it receives
     * the chat layout and info, otherwise it uses the defaults. A receiver of a priced image that
     * has not been opened gets a purchase confirmation. The sender, a free image or an image
     * already opened goes straight to the photo.
     */
    fun pictureClick(
        view: View?,
        info: MessageInfo?,
        data: CustomImageBean,
        context: Context,
        chatLayout: ChatLayout,
        viewModel: MessageTextViewModel,
        friendId: String,
        position: Int
    ){
        // In the burn case info is dereferenced with !!, so a null info throws before any dialog
        // is built.
        val mPhotoDialog = if (data.isBurn) DialogHelper.createPhotoDialog(                   //阅后即焚
            context,
            data.photoUrl,
            true,
            chatLayout,
            info!!,
            position
        ) else DialogHelper.createPhotoDialog(context, data.photoUrl, false, position = position) //非阅后即焚
        // Same priced-image test as customPicture, so the tap behaviour matches what the bubble
        // showed.
        if (info?.fromUser != MiChatApplication.userId.toString() && data.imgPrice.isNotEmpty() && data.imgPrice != "0") {
            val isOpen: Boolean = info?.timMessage?.localCustomInt == 1
            // localCustomInt equal to 1 skips the purchase, so an image is paid for at most once
            // per message object.
            if (isOpen) {
                mPhotoDialog.show()
                return
            }
            val mBuyDialog =
                DialogHelper.createConfirmPictureDialog(context, data.imgPrice, object : SelectSexDialog.OnCloseListener {
                    override fun onClick(confirm: Boolean) {
                        if (confirm) {
                            // The lambda passed to buyPicture marks the message as opened before
                            // showing the photo. A rebuilt bubble then shows the opened hint and
                            // no purchase prompt.
                            viewModel.buyPicture(friendId, data.imgPrice) {
                                info?.timMessage?.localCustomInt = 1
                                mPhotoDialog.show()
                            }
                        }
                    }
                })
            // Declining the confirmation leaves the message unchanged, and the photo dialog built
            // above is never shown.
            mBuyDialog.show()                                           //打开购买弹窗
        } else {
            mPhotoDialog.show()
        }
    }

    /**
     * Builds a text bubble whose background depends on isSelf. It shows an optional price label
     * and replaces emoji codes with image spans.
     */
    fun customText(context: Context, data: CustomTextBean, messageInfo: MessageInfo?): View {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.custom_text, null)
        val layout = view.findViewById<View>(R.id.layout)
        val text = view.findViewById<TextView>(R.id.text)
        val tv_money = view.findViewById<TextView>(R.id.price)
        // The background goes by messageInfo.isSelf, while the price label below goes by comparing
        // fromUser with the current user id.
        layout.setBackgroundResource(if (messageInfo != null && messageInfo.isSelf) R.drawable.new_mine else R.drawable.bubble_other)

        data.price?.let {
            // Here price is nullable and must also contain "{". A plain "0" or any other text
            // without a brace is skipped without parsing.
            if ((it != "null") && (it != "") && (it.indexOf("{") > -1)) {
                val mma: HashMap<String, Any> =
                    Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
                val wxD = mma["sender"] as Double?
                val zfbD = mma["receiver"] as Double?
                val wx = wxD!!.toInt()                       //收费价格
                val zfb = zfbD!!.toInt()                        //赠送价格

                if (messageInfo?.fromUser == MiChatApplication.userId.toString()) {
                    if (wx != 0) {
                        val params = tv_money.layoutParams as LinearLayout.LayoutParams
                        params.gravity = Gravity.END
                        tv_money.layoutParams = params
                        tv_money.visibility = View.INVISIBLE
                        tv_money.text = context.getString(R.string.cost_money, wx.toString())
                    }
                } else {
                    if (zfb != 0) {
                        val params = tv_money.layoutParams as LinearLayout.LayoutParams
                        params.gravity = Gravity.START
                        tv_money.layoutParams = params
                        tv_money.visibility = View.VISIBLE
                        tv_money.text = context.getString(R.string.add_money, zfb.toString())
                    }
                }
            }
        }
        // emoji
        var cs: SpannableString? = SpannableString("")
        // cs is never null after this. Null content gives an empty span string, and the emoji loop
        // below then does nothing.
        cs = if (data.content != null) { //Emoji处理
            SpannableString(data.content)
        } else {
            SpannableString("")
        }
        //Emoji转文本
        for (emojiObjectStr in FaceManager.getEmojiFilters()) {
            if (data.content != null) {
                if (data.content.contains(emojiObjectStr)) {
                    val sp = cs.toString()
                    sp.replaceFace { face: String, start: Int, end: Int ->
                        cs!!.setSpan(
                            createImageSpan(
                                face,
                                context
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
        text.text = cs

        return view
    }
    /**
     * Uses the same layout and background rule as customText but sets the raw content, with no
     * price label and no emoji spans.
     */
    fun hangUpText(context: Context, data: CustomTextBean, messageInfo: MessageInfo?): View {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.custom_text, null)
        val layout = view.findViewById<View>(R.id.layout)
        val text = view.findViewById<TextView>(R.id.text)
        layout.setBackgroundResource(if (messageInfo != null && messageInfo.isSelf) R.drawable.new_mine else R.drawable.bubble_other)
        text.text = data.content
        return view
    }
    /**
     * Only writes a log line.
     */
    fun textClick() {
        LogUtil.e("文本呗点击了")

    }

    /**
     * @param context 上下文
     * @param data    赠送礼物的消息
     * @param info    消息信息
     * Glide4.x
     */
    fun customGift(context: Context, data: CustomGiftBean, info: MessageInfo?): View {
        // Builds a gift bubble with its name, icon and a price label that is invisible to the
        // sender.
        @SuppressLint("InflateParams")
        val layout = LayoutInflater.from(context).inflate(R.layout.custom_gift, null)
        val giftName = layout.findViewById<TextView>(R.id.gift_name)
        val gift = layout.findViewById<ImageView>(R.id.gift)
        val price = layout.findViewById<TextView>(R.id.price)
        if (info?.fromUser == MiChatApplication.userId.toString()) {
            price.visibility = View.INVISIBLE
            price.text = context.getString(R.string.cost_money, data.giftPrice).toDouble().toInt().toString()
        } else {
            price.visibility = View.VISIBLE
            price.text = context.getString(R.string.add_money, data.giftPrice).toDouble().toInt().toString()
        }
        giftName.text = data.giftName
        // The icon is loaded with no size override or caching options, so Glide's defaults apply.
        Glide.with(context).load(data.giftIcon).into(gift)
        return layout
    }
    @SuppressLint("SetTextI18n", "InflateParams")
    fun customLocation(context: Context, data: CustomLocationBean, info: MessageInfo?): View {
        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(R.layout.custom_location, null)
        val poiTv: TextView = layout.findViewById(R.id.name)
        val posterIv: AppCompatImageView = layout.findViewById(R.id.image)
        val addressTv: TextView = layout.findViewById(R.id.address)
        val tv_money: TextView = layout.findViewById(R.id.price)
        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()                       //收费价格
            val zfb = zfbD!!.toInt()                        //赠送价格
            LogUtil.d(
                "===mzw===",
                info?.fromUser + " , " + MiChatApplication.userId.toString()
            );
            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    tv_money.layoutParams = params
                    tv_money.visibility = View.INVISIBLE
                    tv_money.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    tv_money.layoutParams = params
                    tv_money.visibility = View.VISIBLE
                    tv_money.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        poiTv.text = data.POIname
        addressTv.text = data.address
        Glide.with(context).load(data.thumUrl)
            .placeholder(R.drawable.anim_loading) // 占位图
            .into(posterIv)
        return layout
    }
    /**
     * Opens MapLookActivity with the extras "lat", "lng" and "mPOIname", which must match the keys
     * the activity reads. A context that is not an Activity would need FLAG_ACTIVITY_NEW_TASK for
     * startActivity.
     */
    fun locationClick(view: View?, data: CustomLocationBean, context: Context){
        LogUtil.d("===mzw===", "打开查看位置： " + data.lng + " , " + data.lat);
        val intent = Intent(context, MapLookActivity::class.java)
        intent.putExtra("lat", data.lat)
        intent.putExtra("lng", data.lng)
        intent.putExtra("mPOIname", data.POIname)
        context.startActivity(intent)
    }
    /**
     * @param context 上下文
     * @param data    自定义文件消息
     * @param info    消息信息
     * Glide4.x
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun customFile(context: Context, data: CustomFileBean, info: MessageInfo?): View {
        // A URL with an .mp4, .mov or .avi suffix, exactly as getSuffix returns it, is shown as a
        // video bubble instead. A null fileUrl skips all three checks.
        if (data.fileUrl != null) {
            if (MimeTypesTools.getSuffix(data.fileUrl) == ".mp4") {
                return customPictureVideo(context, data, info)
            }
        }
        if (data.fileUrl != null) {
            if (MimeTypesTools.getSuffix(data.fileUrl) == ".mov") {
                return customPictureVideo(context, data, info)
            }
        }
        if (data.fileUrl != null) {
            if (MimeTypesTools.getSuffix(data.fileUrl) == ".avi") {
                return customPictureVideo(context, data, info)
            }
        }
        val layoutInflater = LayoutInflater.from(context)
        // params is a var shared by both price branches, unlike the other builders, which declare
        // it locally.
        var params: LinearLayout.LayoutParams
        val layout = layoutInflater.inflate(R.layout.custom_file, null)
        val fileNameTv: TextView = layout.findViewById(R.id.name)
        val fileSizeTv: TextView = layout.findViewById(R.id.size)
        val downloadTv: TextView = layout.findViewById(R.id.status)
        val tv_money: TextView = layout.findViewById(R.id.price)
        val linearLayout: LinearLayout = layout.findViewById(R.id.layout)
        fileNameTv.text = data.fileName
        fileSizeTv.text = data.fileSize
        linearLayout.setBackgroundResource(if (info != null && info.isSelf) R.drawable.new_mine else R.drawable.bubble_other)
        // "null", empty and "0" skip parsing, as they do for images.
        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()                       //收费价格
            val zfb = zfbD!!.toInt()                        //赠送价格

            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    tv_money.layoutParams = params
                    tv_money.visibility = View.INVISIBLE
                    tv_money.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    tv_money.layoutParams = params
                    tv_money.visibility = View.VISIBLE
                    tv_money.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        // The label reads downloaded only when the name stays inside the podcasts directory and
        // the file exists there. This is the same test fileClick uses before it decides between
        // opening and downloading.
        val filePathInner = PathUtils.getExternalPodcastsPath() + "/" + data.fileName
        LogUtil.e(filePathInner)
        val isDown = isInPodcastsDir(data.fileName) && File(filePathInner).exists()
        downloadTv.text = if (isDown) "已下载" else "下载"
        return layout
    }

    /**
     * Saves a file to the external podcasts directory under its own name. An empty URL does
     * nothing. A name that resolves outside the directory is rejected with a failure toast before
     * any download starts. Success and failure are both reported by toast.
     */
    fun downloadFile(context: Context, fileName: String, fileUrl: String){
        if (fileUrl != "") {
            if (!isInPodcastsDir(fileName)) {
                ToastUtils.showShortToast(context, "保存失败")
                return
            }
            val filePathInner = PathUtils.getExternalPodcastsPath() + "/" + fileName
            LogUtil.d("===mzw===", "filePath : $filePathInner")
            PRDownloader.download(
                fileUrl,
                PathUtils.getExternalPodcastsPath() + "/",
                fileName
            )
                .build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        ToastUtils.showShortToast(
                            context,
                            "保存成功:$filePathInner"
                        )
                    }

                    override fun onError(error: com.downloader.Error) {
                        ToastUtils.showShortToast(context, "保存失败")
                    }
                })
        }
    }
    /**
     * 聊天界面文件点击
     */
    fun fileClick(view: View?, context: Context, data: CustomFileBean){
        // view is the tapped item view. The progress bar and status label are looked up in it and
        // may be null, which is why they are used with ?. below.
        val pb: ProgressBar? = view?.findViewById<ProgressBar>(R.id.pb)
        val downloadTv: TextView? = view?.findViewById<TextView>(R.id.status)
        // The directory check comes first, so a name that escapes the podcasts directory is
        // neither downloaded nor opened.
        if (!isInPodcastsDir(data.fileName)) {
            ToastUtils.showShortToast(context, "下载失败")
            return
        }
        val filePathInner = PathUtils.getExternalPodcastsPath() + "/" + data.fileName
        // An existing file is opened with the MIME type found for its path. Otherwise it is
        // downloaded, and the bar and label are updated as it goes.
        val isDown = File(filePathInner).exists()
        if (!isDown) {
            PRDownloader.download(
                data.fileUrl,
                PathUtils.getExternalPodcastsPath() + "/",
                data.fileName
            )
                .build()
                .setOnStartOrResumeListener { pb?.visibility = View.VISIBLE
                    ToastUtils.showShortToast(context, "开始下载")
                }.setOnProgressListener { progress ->
                    Log.e(
                        "进度",
                        (progress.currentBytes * 100 / progress.totalBytes).toInt().toString() + "///" + progress.currentBytes + "-》" + progress.totalBytes
                    )
                    // This is integer Long division, so totalBytes must be above zero. For
                    // example, 512000 of 2048000 bytes gives 25.
                    pb?.progress = (progress.currentBytes * 100 / progress.totalBytes).toInt()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        pb?.visibility = View.GONE
                        ToastUtils.showShortToast(context, "下载成功")
                        // Setting the label to downloaded matches what customFile shows on the
                        // next rebuild, once the file exists.
                        downloadTv?.text = "已下载"
                    }

                    override fun onError(error: com.downloader.Error) {
                        pb?.visibility = View.GONE
                        ToastUtils.showShortToast(context, "下载失败")
                    }
                })
        } else {
            FileUtil.openFile(context, File(filePathInner), MimeTypesTools.getMimeType(context, filePathInner).toString())
        }
    }

    /**
     * 播放语音
     */
    fun customVoice(context: Context, data: CustomVoiceBean, info: MessageInfo?): View {
        // Received clips use the left layout and sent clips the right one. The ids looked up below
        // are expected in both layouts.
        @SuppressLint("InflateParams") val view =
            if (info?.fromUser != MiChatApplication.userId.toString()) LayoutInflater.from(context).inflate(R.layout.custom_voice_left, null) else LayoutInflater.from(context).inflate(R.layout.custom_voice_right, null)
        val duration = view.findViewById<TextView>(R.id.voice_duration)
        val price = view.findViewById<TextView>(R.id.price)
        val icon = view.findViewById<ImageView>(R.id.icon_voice)
        val layout = view.findViewById<View>(R.id.layout)
        if (layout != null) {
            layout.setBackgroundResource(if (info != null && info.isSelf) R.drawable.new_mine else R.drawable.bubble_other)
        }
        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()                       //收费价格
            val zfb = zfbD!!.toInt()
            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    val params = price.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    price.layoutParams = params
                    price.visibility = View.INVISIBLE
                    price.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    val params = price.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    price.layoutParams = params
                    price.visibility = View.VISIBLE
                    price.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        // duration is a string that must hold a whole number, since toInt throws on text such as
        // "3.5".
        val dur = data.duration.toInt()
        // Only clips longer than 5 seconds are stretched. The stretch goes on the icon's inner
        // padding, on the left for sent clips and on the right for received ones.
        if (dur > 5) {
            if (info?.fromUser == MiChatApplication.userId.toString()) {
                var dp = 0
                if (icon != null) {
                    dp = icon.paddingLeft
                }
                // dp is a padding in pixels, and dp / 50 is integer division, so a padding under
                // 50 gives no stretch. For example, a padding of 150 and 10 seconds give
                // 10*3*3+150 = 240, under the cap of 525. At 60 seconds the result is 690, so the
                // cap of 525 is used.
                var increase = dur * (dp / 50) * 3
                increase += dp //按时长拉伸 + 初始长度
                val maxLength = dp * 3.5                      //拉伸最大距离，防止过长
                if (dp > 0 && icon != null) {
                    icon.setPadding(
                        if (increase < maxLength) increase else maxLength.toInt(),
                        icon.paddingTop,
                        icon.paddingRight,
                        icon.paddingBottom
                    )
                }
            } else {           //左
                var dp = 0
                if (icon != null) {
                    dp = icon.paddingRight
                }
                var increase = dur * (dp / 50) * 3
                increase += dp
                val maxLength = dp * 3.5                      //拉伸最大距离，防止过长
                if (dp > 0 && icon != null) {
                    icon.setPadding(
                        icon.paddingLeft,
                        icon.paddingTop,
                        if (increase < maxLength) increase else maxLength.toInt(),
                        icon.paddingBottom
                    )
                }
            }
        }
        // The escaped quote yields two single quotes after the number, for example 12''.
        duration?.text = data.duration + "\''"
        return view
    }

    /**
     * 点击播放语音
     */
    fun voiceClick(view: View?,context: Context,data: CustomVoiceBean
    ){
        // A tap while anything is playing only stops playback. A tap while idle fetches or plays
        // this clip.
        if (AudioPlayerInstance.isPlaying()) {
            AudioPlayerInstance.stop()
        }else{
            AudioPlayerInstance.downloadOrPlay(context,data.voiceUrl)
        }
    }
    /*** 点击播放语音2*/
    fun voiceClick(
        issSme: Boolean,
        context: Context,
        data: CustomVoiceBean,
        mAudioStateListener: AudioPlayer.AudioStateListener
    ) {
        // When issSme is true a tap only stops and releases the player. Otherwise the current clip
        // is stopped and released and this clip starts with the given state listener.
        if (AudioPlayerInstance.isPlaying()) {
            AudioPlayerInstance.stop()
            AudioPlayerInstance.release()
            if (!issSme) AudioPlayerInstance.downloadOrPlay(
                context,
                data.voiceUrl,
                mAudioStateListener
            )
        } else {
            AudioPlayerInstance.downloadOrPlay(context, data.voiceUrl, mAudioStateListener)
        }
    }

    /**
     * 聊天界面系统消息
     */
    fun customSystem(context: Context, content: String, info: MessageInfo?): View {
        // Shows plain system text in a bubble whose background follows isSelf.
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.custom_system, null)
        val layout = view.findViewById<View>(R.id.layout)
        val text = view.findViewById<TextView>(R.id.text)
        layout.setBackgroundResource(if (info != null && info.isSelf) R.drawable.new_mine else R.drawable.bubble_other)
        text.text = content
        return view
    }

    /**
     * (系统消息)(聊天界面的系统图片) 消息体格式：msg_image=xxxxxxx,content=xxxxx,
     */
    fun customSystemImage(context: Context, customSystemBean: CustomSystemBean, info: MessageInfo?): View {
        // Reads an image URL and optional text from messageObj, written as
        // "msg_image=<url>,content=<text>,". The text view is hidden when no content value can be
        // extracted.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.sys_custom_image, null)
        val textView = view.findViewById<TextView>(R.id.textView)
        val mImg = view.findViewById<ImageView>(R.id.image)
        val layout = view.findViewById<View>(R.id.layout)
        layout.setBackgroundResource(if (info != null && info.isSelf) R.drawable.new_mine else R.drawable.bubble_other)
        //处理消息体格式{"msg_image=xxxxxxx,content=xxxxx"
        val imgUrl = getCenText(customSystemBean.messageObj, "msg_image=", ",")
        val content = getCenText(customSystemBean.messageObj, "content=", ",")
        if (TextUtils.isEmpty(content)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = content
        }
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(20))
        if (mImg != null) {
            Glide.with(context)
                .load(Constants.litiimgUrlFormat(imgUrl))
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(mImg)
        }
        return view
    }

    /**
     * 自定义视频显示
     *
     */
    fun customPictureVideo(context: Context, data: CustomFileBean, info: MessageInfo?): View {
        // Builds the video bubble that customFile returns for video suffixes. It has the shared
        // price label and a fixed video_mute_image thumbnail rather than a frame from the file.
        @SuppressLint("InflateParams")
        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(R.layout.custom_image_video, null)
        val show = layout.findViewById<ImageView>(R.id.image)
        val tv_money = layout.findViewById<TextView>(R.id.price)

        if (data.price != "null" && data.price != "" && data.price != "0") {
            val mma: HashMap<String, Any> =
                Gson().fromJson(data.price, HashMap::class.java) as HashMap<String, Any>
            val wxD = mma["sender"] as Double?
            val zfbD = mma["receiver"] as Double?
            val wx = wxD!!.toInt()//收费价格
            val zfb = zfbD!!.toInt()//赠送价格
            if (info?.fromUser == MiChatApplication.userId.toString()) {
                if (wx != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.END
                    tv_money.layoutParams = params
                    tv_money.visibility = View.INVISIBLE
                    tv_money.text = context.getString(R.string.cost_money, wx.toString())
                }
            } else {
                if (zfb != 0) {
                    val params = tv_money.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.START
                    tv_money.layoutParams = params
                    tv_money.visibility = View.VISIBLE
                    tv_money.text = context.getString(R.string.add_money, zfb.toString())
                }
            }
        }
        if (show != null) Glide.with(context).load(R.drawable.video_mute_image).into(show)
        return layout
    }
    /**
     * 获取指定字符串的中间内容
     * resData：字符串源
     * separator1 分隔符
     * separator2 分隔符
     */
    private fun isInPodcastsDir(fileName: String?): Boolean {
        // Both paths are canonicalised, so "..", "." and symbolic links are resolved before the
        // prefix test. For example, "a.txt" and "sub/a.txt" pass, while "../a.txt" fails. The
        // trailing separator makes a sibling directory whose name merely starts with the base name
        // fail, and the base directory itself fails too. Null, empty or an IOException during
        // resolution gives false.
        if (fileName.isNullOrEmpty()) return false
        return try {
            val base = File(PathUtils.getExternalPodcastsPath()).canonicalFile
            val target = File(base, fileName).canonicalFile
            target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    private fun getCenText(resData: String, separator1: String, separator2: String): String {
        var resData = resData
        // Takes the text between the first separator1 and the next separator2. For example,
        // "msg_image=a.png,content=hi," with "content=" gives "hi". If separator1 is missing, or
        // separator2 does not follow it, an empty string is returned.
        val start = resData.indexOf(separator1)
        if (start < 0) return ""
        resData = resData.substring(start)
        // replace removes every occurrence of separator1 in the remainder, not only the first. For
        // example, "content=1content=2," with "content=" gives "12".
        resData = resData.replace(separator1,"")
        val end = resData.indexOf(separator2)
        if (end < 0) return ""
        resData = resData.substring(0, end)
        return resData
    }
}
