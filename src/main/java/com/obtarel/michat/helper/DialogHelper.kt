/*
 * Builds the app's dialogs from one singleton, so screens get a configured instance without
 * knowing each dialog's constructor, style resource or button labels. Most methods create a fresh
 * dialog, set its texts and return it unshown for the caller to show. Some dialogs are instead
 * cached in fields here: call, evaluation, voice status, one lock variant, lock invitation and
 * both star ratings. Their create, show and dismiss methods must be used in that order, and each
 * acts on whatever instance is cached at that moment. A few methods show the dialog themselves and
 * keep no reference. The agreement dialog is assembled here from a layout and styled text.
 */
package com.obtarel.michat.helper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AppUtils
import com.obtarel.michat.R
import com.obtarel.michat.dialog.BannedDialog
import com.obtarel.michat.dialog.BeautyDialog
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.dialog.ChatInputDialog
import com.obtarel.michat.dialog.ChatSetDialog
import com.obtarel.michat.dialog.CoinDialog
import com.obtarel.michat.dialog.ComplaintDialog
import com.obtarel.michat.dialog.ConfirmPersonDialog
import com.obtarel.michat.dialog.DynamicComplaintDialog
import com.obtarel.michat.dialog.EvaluateDialog
import com.obtarel.michat.dialog.FirstRechargeDialog
import com.obtarel.michat.dialog.GiftCountDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.GreetDialog
import com.obtarel.michat.dialog.HomeComplaintDialog
import com.obtarel.michat.dialog.HomeScreenDialog
import com.obtarel.michat.dialog.IntimacyAwardInfoDialog
import com.obtarel.michat.dialog.LockDialog
import com.obtarel.michat.dialog.LockYaoQingDialog
import com.obtarel.michat.dialog.NewPersonDialog
import com.obtarel.michat.dialog.PaidPhotoDialog
import com.obtarel.michat.dialog.PayDialog
import com.obtarel.michat.dialog.PhotoDialog
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.dialog.PriceSelectChatDialog
import com.obtarel.michat.dialog.PriceSelectDialog
import com.obtarel.michat.dialog.QinMiDuJieShaoDialog
import com.obtarel.michat.dialog.RealNameAuthDialog
import com.obtarel.michat.dialog.RechargeDialog
import com.obtarel.michat.dialog.SelectSexBottomDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.dialog.SelectSexDialog.OnCloseListener
import com.obtarel.michat.dialog.SelectUserDialog
import com.obtarel.michat.dialog.ShareDialog
import com.obtarel.michat.dialog.SuoDingDuiFangDialog
import com.obtarel.michat.dialog.SuoDingYaoQingDialog
import com.obtarel.michat.dialog.SuperMessageDialog
import com.obtarel.michat.dialog.TongYongTongZhiDialog
import com.obtarel.michat.dialog.TongYongTongZhiDialogTwo
import com.obtarel.michat.dialog.UpdateDynamicPriceDialog
import com.obtarel.michat.dialog.UpdateNameDialog
import com.obtarel.michat.dialog.VideoShareDialog
import com.obtarel.michat.dialog.VoiceChangerDialog
import com.obtarel.michat.dialog.VoiceDialog
import com.obtarel.michat.dialog.VoiceStatusDialog
import com.obtarel.michat.dialog.WelcomeAgreementDialog
import com.obtarel.michat.dialog.WxWithdrawDialog
import com.obtarel.michat.dialog.XingJiPingJiaDialog
import com.obtarel.michat.dialog.XingJiPingJiaDialogTwo
import com.obtarel.michat.dialog.YouthModeDialog
import com.obtarel.michat.dialog.YouthModeHintDialog
import com.obtarel.michat.dialog.ZfbWithdrawDialog
import com.obtarel.michat.model.data.bean.LockData
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * Being an object, there is one instance per process, so every cached dialog field below is shared
 * by all callers and outlives the screen that filled it until it is replaced or cleared.
 */
object DialogHelper {

    /**
     * Set by createChatDialog, shown by chatDialogShow and closed by dismissChatDialog; nothing
     * here sets it back to null, so the last one built stays referenced.
     */
    private var mVoiceStatusDialog: VoiceStatusDialog? = null
    private var mChatInputDialog: ChatInputDialog? = null
    /**
     * Never reset to null here; dismissCallDialog only closes the window and keeps the instance,
     * so the next callDialogShow reuses it.
     */
    private var mCallDialog: CallDialog? = null
    /**
     * Built only when null in createEvaluateDialog and cleared only in dismissEvaluateDialog, so a
     * listener passed to a later create is ignored while one is cached.
     */
    private var mEvaluateDialog: EvaluateDialog? = null

    /**
     * Guards evaluateDialogShow against showing twice and dismissEvaluateDialog against acting
     * when nothing was shown; it becomes true before show is called, whether or not a dialog
     * exists.
     */
    private var mEvaluateDialogIsShow = false

    /**
     * Refers only to mVoiceStatusDialog: set in chatDialogShow and cleared in dismissChatDialog
     * after a successful dismiss.
     */
    private var isShow = false

    fun getCallDialog(): CallDialog? {
        return mCallDialog
    }


    /**
     * 加入黑名单
     */
    fun createBlackListDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        // Most confirm dialogs below follow this pattern: a SelectSexDialog in the default dialog
        // style with a content text and two button labels. The listener decides what each button
        // does, and the dialog is returned unshown.
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent(context.getString(R.string.black_list))
        dialog.setPositiveButton("加入黑名单")
        dialog.setNegativeButton("取消")
        return dialog
    }
    /**
     * 修改性别
     */
    fun createSelectSexDialog(context: Context, listener: OnCloseListener, sex : Int): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // Any value other than 1 is shown as 女, e.g. sex 0 and sex 2 both give 女. No button labels
        // are set, so SelectSexDialog's own labels stay.
        dialog.setContent(context.getString(R.string.dialog_select_sex_content ,if(sex == 1)"男" else "女"))
        return dialog
    }
    /**
     * 清空消息
     */
    fun createClearHistoryDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent(context.getString(R.string.clear_chat_history))
        dialog.setPositiveButton("确认")
        dialog.setNegativeButton("取消")
        return dialog
    }
    /**
     * 清空搜索
     */
    fun createClearSearchDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // Same as createClearHistoryDialog apart from the string resource for the content.
        dialog.setContent(context.getString(R.string.clear_search_history))
        dialog.setPositiveButton("确认")
        dialog.setNegativeButton("取消")
        return dialog
    }

    /**
     * 删除动态
     */

    fun createDeleteDynamicDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // Content here is a literal string rather than a string resource, unlike the black-list
        // and clear-history dialogs.
        dialog.setContent( "确定删除该条动态吗？")
        dialog.setPositiveButton("确定")
        dialog.setNegativeButton("取消")
        return dialog
    }

    /**
     * Same layout and buttons as createDeleteDynamicDialog; only the content text differs.
     */
    fun createDeleteDynamic2Dialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent( "确定删除该条动态评论吗？")
        dialog.setPositiveButton("确定")
        dialog.setNegativeButton("取消")
        return dialog
    }

    /**
     * 通用内容确认框
     */
    fun createContentDialog(context: Context, content: String, listener: OnCloseListener, title:String = "",gravity:Int = Gravity.CENTER): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // A title is set only when non-empty, yet the title view is made visible below in every
        // case, so an empty title leaves whatever title SelectSexDialog shows by default.
        if(title.isNotEmpty()){
            dialog.setTitle(title)
        }
        // The gravity argument is applied only when a title is given, so a call with an empty
        // title and Gravity.START still gets SelectSexDialog's default content alignment.
        if(title.isNotEmpty()){
            dialog.setContentGravity(gravity)
        }
        dialog.setContent(content)
        dialog.setTitleVisibility(true)
        dialog.setPositiveButton("确认")
        dialog.setNegativeButton("取消")
        return dialog
    }
    /**
     * 通用内容确认框
     */
    fun createContentDialog(context: Context, content: String, listener: OnCloseListener, title:String = "", positiveButton:String = "确认", negativeButton:String = "取消", gravity:Int = Gravity.CENTER): SelectSexDialog {
        // Same as the overload above but with caller-chosen button labels. A call passing only
        // context, content and listener (or also title or gravity) matches both overloads, and
        // Kotlin picks the one leaving fewer defaults unspecified, which is the first.
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        if(title.isNotEmpty()){
            dialog.setTitle(title)
        }
        if(title.isNotEmpty()){
            dialog.setContentGravity(gravity)
        }
        dialog.setContent(content)
        dialog.setTitleVisibility(true)
        dialog.setPositiveButton(positiveButton)
        dialog.setNegativeButton(negativeButton)
        return dialog
    }

    /**
     * 聊币不足
     */
    fun createNotEnoughDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        // Unlike most confirm dialogs here, this one sets a fixed title and makes the title row
        // visible.
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setTitle("聊币不足")
        dialog.setTitleVisibility(true)
        dialog.setContent("聊币维持通话低于2分钟")
        dialog.setPositiveButton("充值")
        dialog.setNegativeButton("取消")
        return dialog
    }

    fun createBannedDialog(context: Context, title:String ,content: String): BannedDialog{
        // The content goes to the constructor rather than a setter. The title row is hidden when
        // title is empty, e.g. "" gives a dialog with only content and buttons, though setTitle
        // still receives the empty text.
        val dialog = BannedDialog(context, R.style.dialog_default_style, content)
        dialog.setTitleVisibility(!TextUtils.isEmpty(title))
        dialog.setTitle(title)
        dialog.setPositiveButton("确认")
        dialog.setNegativeButton("关闭")
        return dialog
    }

    fun showCoinToast(context: Context,showMsg:String){
        // Shows only a short toast with showMsg.
        ToastUtils.showShortToast(context,showMsg)
    }

    /**
     * 通话
     */
    fun createCallDialog(context: Context, listener: CallDialog.OnCallListener){
        // Replaces any earlier CallDialog reference. callDialogShow, dismissCallDialog and
        // getCallDialog all act on the latest one and see null until this has run.
        mCallDialog = CallDialog(context, R.style.dialog_default_style, listener)
    }

    /**
     * Does nothing if createCallDialog was never called; otherwise pushes the avatar and call type
     * into the cached dialog and shows it, so repeated calls reuse one instance with the latest
     * values.
     */
    fun callDialogShow(uAvatar:String?,callType:Int){
        mCallDialog?.let {
            it.setUserInfo(uAvatar,callType)
            it.show()
        }
    }

    fun dismissCallDialog(){
        mCallDialog?.let {
            // Closes only when showing and the app is in the foreground; in the background the
            // dialog is left open and, since the reference is kept, a later call can still close
            // it.
            if(it.isShowing && AppUtils.isAppForeground()){
                it.dismiss()
            }
        }
    }
    /**
     * 评价
     */
    fun createEvaluateDialog(activity: AppCompatActivity, listener: EvaluateDialog.RatingListener){
        LogUtil.e("evaluateDialog--create")
        // Creation happens only when nothing is cached, so calling twice keeps the first listener;
        // dismissEvaluateDialog must run before a new listener takes effect.
        if(mEvaluateDialog == null){
            mEvaluateDialog = EvaluateDialog(listener)
        }
    }

    fun evaluateDialogShow(activity: AppCompatActivity){
        LogUtil.e("evaluateDialog--show")
        // If createEvaluateDialog has not run, the flag still becomes true while nothing is shown,
        // and later calls are ignored until dismissEvaluateDialog resets it.
        if(!mEvaluateDialogIsShow){
            mEvaluateDialogIsShow = true
            mEvaluateDialog?.show(activity)
        }
    }


    fun dismissEvaluateDialog(){
        LogUtil.e("evaluateDialog--dismiss")
        // Any exception is logged. The dialog's window is closed before anything can throw, so the
        // flag and the cached dialog (whose listener holds the old target) are cleared either way.
        if(mEvaluateDialogIsShow){
            try {
                mEvaluateDialog?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                LogUtil.e("evaluateDialog--dismiss failed: " + e.message)
            }
            mEvaluateDialogIsShow = false
            mEvaluateDialog = null
        }

    }

    /**
     * The factories using DialogTheme rather than dialog_default_style pass their extra arguments,
     * such as type here, straight to the constructor.
     */
    fun createChatSetDialog(context: Context, listener: ChatSetDialog.ChatSetClickListener,type:Int): ChatSetDialog {
        return ChatSetDialog(context,R.style.DialogTheme, listener,type)
    }

    fun createComplaintDialog(context: Context, listener: ComplaintDialog.ComplaintClickListener): ComplaintDialog {
        return ComplaintDialog(context,R.style.DialogTheme, listener)
    }

    /**
     * Yes/no prompt; the choice reaches the caller through OnCloseListener, and this method only
     * sets the texts.
     */
    fun createCameraBlurDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent("是否开启摄像头模糊")
        dialog.setPositiveButton("是")
        dialog.setNegativeButton("否")
        return dialog
    }

    fun createOpenVIPDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent("是否开通VIP")
        dialog.setPositiveButton("是")
        dialog.setNegativeButton("否")
        return dialog
    }

    /**
     * 打开摄像头
     */
    fun createOpenCamera(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent("是否获取摄像头")
        dialog.setPositiveButton("确定")
        dialog.setNegativeButton("取消")
        return dialog
    }

    fun createGreetDialog(context: Context, listener: GreetDialog.GreetListener): GreetDialog {
        return GreetDialog(context,R.style.dialog_default_style,listener)
    }

    fun createGiftListDialog(activity: AppCompatActivity, listener: GiftListDialog.GiftListener): GiftListDialog {
        return GiftListDialog(listener)
    }

    fun createPersonPhoneDialog(context: Context, listener: ConfirmPersonDialog.ConfirmPersonListener): ConfirmPersonDialog {
        return ConfirmPersonDialog(context,R.style.dialog_default_style, listener)
    }

    fun createCoinDialog(context: Context, listener: CoinDialog.CoinListener): CoinDialog {
        return CoinDialog(context,R.style.dialog_default_style, listener)
    }

    /**
     * Uses the fullscreen style. chatLayout and info default to null, so callers outside a chat
     * view can pass just the url, burn flag and position; isDown defaults to false.
     */
    fun createPhotoDialog(context: Context,url: String,isBurn:Boolean,chatLayout: ChatLayout?=null,info: MessageInfo?=null,position:Int,isDown:Boolean = false): PhotoDialog {
        return PhotoDialog(context,R.style.Dialog_Fullscreen,url,isBurn,chatLayout,info,position,isDown)
    }
    /**
     * 确认购买图片
     */
    fun createConfirmPictureDialog(context: Context, price: String, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // price fills the placeholder of the buy_picture format string, e.g. "10" is inserted as
        // is, with no number formatting done here.
        dialog.setContent(context.getString(R.string.buy_picture,price))
        dialog.setPositiveButton("确认购买")
        dialog.setNegativeButton("取消")
        return dialog
    }

    /**
     * 打赏
     */
    fun createDefaultMiniDialog(context: Context, price: String, listener: com.obtarel.michat.dialog.DefaultMiniDialog.OnCloseListener): com.obtarel.michat.dialog.DefaultMiniDialog {
        val dialog = com.obtarel.michat.dialog.DefaultMiniDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent(price + "")
        dialog.setPositiveButton("打赏")
        dialog.setNegativeButton("取消")
        return dialog
    }



    fun createRealNameAuthDialog(context: Context, title: String,content: String, listener: RealNameAuthDialog.OnCloseListener,gravity:Int = Gravity.CENTER): RealNameAuthDialog {
        return RealNameAuthDialog(context, title,content,R.style.dialog_default_style, listener)
    }

    fun createGiftCountDialog(context: Context, giftInfo: GiftInfo,listener: GiftCountDialog.GiftCountListener): GiftCountDialog {
        return GiftCountDialog(context, R.style.dialog_default_style, giftInfo,listener)
    }


    fun createChatDialog(userId:String,isVoice:Boolean,listener: VoiceStatusDialog.VoiceStatusListener) {
        // Replaces the cached status dialog without dismissing one already shown and leaves isShow
        // unchanged. setCancelable(false) stops back presses and outside taps from closing it, so
        // closing goes through dismissChatDialog.
        mVoiceStatusDialog = VoiceStatusDialog(userId,isVoice,listener)
        mVoiceStatusDialog?.setCancelable(false)

    }

    fun chatDialogShow(fragmentManager: FragmentManager){
        LogUtil.e("statusDialog--show")
        // The flag is set before show, so with no dialog created it still becomes true;
        // dismissChatDialog then finds nothing to dismiss and leaves it set.
        isShow = true
        mVoiceStatusDialog?.show(fragmentManager)
    }

    fun dismissChatDialog(){
        try {
            LogUtil.e("statusDialog--dismiss")
            // Dismissal is skipped while the app is in the background, and isShow stays true so a
            // later foreground call can still close it. If dismiss throws, the exception is only
            // logged and isShow also stays true.
            if(AppUtils.isAppForeground()) {
                mVoiceStatusDialog?.let {
                    if (isShow) {
                        it.dismiss()
                        isShow = false
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("由于dialog相关的页面没有启动，关闭dialog失败")
        }


    }

    fun createChatInputDialog(context: Context,listener: ChatInputDialog.ChatInputListener): ChatInputDialog {
        return ChatInputDialog(context, R.style.dialog_default_style, listener)
    }

    fun createVoiceDialog(listener: VoiceDialog.VoiceListener): VoiceDialog {
        // The listener is attached through a setter rather than the constructor, before the dialog
        // is returned.
        val dialog = VoiceDialog()
        dialog.setSendVoiceListener(listener)
        return dialog
    }

    fun createVoiceChangerDialog(): VoiceChangerDialog {
        return VoiceChangerDialog()
    }

    fun createBeautyDialog(): BeautyDialog {
        return BeautyDialog()
    }

    fun createDynamicComplaintDialog(context: Context,id:String, listener: DynamicComplaintDialog.DynamicComplaintClickListener): DynamicComplaintDialog {
        return DynamicComplaintDialog(context,R.style.DialogTheme,id, listener)
    }

    fun createBuyPictureDialog(id:String,picturePrice:String,listener: PictureFeeDialog.DialogListener,isPhoto:Boolean?=null): PictureFeeDialog {
        return PictureFeeDialog(listener,picturePrice,isPhoto)
    }

    fun createSelectUserDialog(listener: PictureFeeDialog.DialogListener): SelectUserDialog {
        return SelectUserDialog(listener)
    }

    fun createHomeScreenDialog(listener: PictureFeeDialog.DialogListener,mTabPosition : Int = 0): HomeScreenDialog {
        return HomeScreenDialog(listener,mTabPosition)
    }

    /**
     * Shares its name with the Context-based createSelectSexDialog above; the single listener
     * argument picks this overload, which builds a SelectSexBottomDialog.
     */
    fun createSelectSexDialog(listener: PictureFeeDialog.DialogListener): SelectSexBottomDialog {
        return SelectSexBottomDialog(listener)
    }

    fun createHomeComplaintDialog(id: String,listener: HomeComplaintDialog.DialogListener): HomeComplaintDialog {
        return HomeComplaintDialog(id,listener)
    }

    fun createPayDialog(price:String,listener: PayDialog.PayDialogListener): PayDialog {
        return PayDialog(price,listener)
    }

    fun createYouthModeHintDialog(context: Context) {
        // The dialog closes itself; a confirm opens the youth mode screen. The dialog is shown at
        // once and no reference is kept.
        val dialog = YouthModeHintDialog(context, YouthModeHintListener(context))
        dialog.show()
    }


    fun createYouthModeDialog(listener: YouthModeDialog.YouthModeListener): YouthModeDialog {
        return YouthModeDialog(listener)
    }

    /**
     * Used only by createLockDialog3; createLockDialog neither reads nor sets it.
     */
    private var mLockDialog: LockDialog? = null
    /**
     * Always builds a new LockDialog, independent of the cached one.
     */
    fun createLockDialog(listener: PictureFeeDialog.DialogListener): LockDialog {
        return LockDialog(listener)
    }

    fun createLockDialog3(listener: PictureFeeDialog.DialogListener): LockDialog {
        mLockDialog?.let {
            // A cached dialog with a non-null dialog property is closed if showing and handed back
            // as is, so the new listener is ignored. For example, a second call while the first is
            // on screen dismisses it and returns that same instance. If that property is null, a
            // fresh dialog with the new listener replaces the cache.
            return if (it.dialog != null) {
                if (it.dialog!!.isShowing) {
                    it.dismiss()
                }
                it
            } else {
                mLockDialog = LockDialog(listener)
                return mLockDialog!!
            }
        }
        // Reached only when nothing is cached yet: create one and cache it for the next call.
        mLockDialog = LockDialog(listener)
        return mLockDialog!!
    }

    fun createUpdateNameDialog(listener: UpdateNameDialog.UpdateNameListener): UpdateNameDialog {
        return UpdateNameDialog(listener)
    }
    fun createZfbWithdrawDialog(listener: ZfbWithdrawDialog.ZfbWIthdrawListener): ZfbWithdrawDialog {
        return ZfbWithdrawDialog(listener)
    }

    fun createWxWithdrawDialog(listener: WxWithdrawDialog.WxWIthdrawListener): WxWithdrawDialog {
        return WxWithdrawDialog(listener)
    }

    fun createUpdateDynamicPriceDialog(listener: UpdateDynamicPriceDialog.UpdateDynamicPriceListener): UpdateDynamicPriceDialog {
        return UpdateDynamicPriceDialog(listener)
    }

    fun createSelectPriceDialog(listener: PriceSelectDialog.PriceSelectListener,mPrices:String?): PriceSelectDialog {
        return PriceSelectDialog(listener,mPrices)
    }


    fun createSelectChatPriceDialog(listener: PriceSelectChatDialog.PriceSelectListener,mPrices:String?): PriceSelectChatDialog {
        return PriceSelectChatDialog(listener,mPrices)
    }

    fun createShareDialog(type : Int,url : String): ShareDialog {
        return ShareDialog(type, url)
    }
    /**
     * 支付提示
     */
    fun createPayTipsDialog(context: Context, price: String, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        // price fills the placeholder of the pay_tips format string.
        dialog.setContent(context.getString(R.string.pay_tips,price))
        dialog.setPositiveButton("确定")
        dialog.setNegativeButton("取消")
        return dialog
    }

    fun createNewPersonDialog(context: Context, chatCoin: String, listener: CallDialog.OnCallListener): NewPersonDialog {
        // Takes CallDialog.OnCallListener as its callback type, so one listener implementation can
        // serve both dialogs.
        return NewPersonDialog(context,chatCoin,R.style.dialog_default_style, listener)
    }

    fun createVideoShareDialog(url: String): VideoShareDialog {
        return VideoShareDialog(url)
    }

    fun createDeleteVideoDialog(context: Context, listener: OnCloseListener): SelectSexDialog {
        val dialog = SelectSexDialog(context, R.style.dialog_default_style, listener)
        dialog.setContent( "确定删除该视频吗？")
        dialog.setPositiveButton("确定")
        dialog.setNegativeButton("取消")
        return dialog
    }

    /**
     * Callbacks for getUserAgreementDialog: the two buttons and taps on the two clickable titles
     * in its text. None of the code here dismisses the dialog on these events, so the implementer
     * has to.
     */
    interface OnAgreementClickListener {
        fun onClickBtnClose()
        fun onClickBtnSure()
        fun onClickAgreement(agreementUrl: String)
    }

    fun getUserAgreementDialog(context: Context, listener: OnAgreementClickListener, closeText: String): AlertDialog {
        // Built non-cancelable, so back presses and outside taps do nothing and the dialog stays
        // until the caller dismisses it.
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setCancelable(false)
        val dialog = builder.create()

        // Inflated with a null parent because the view becomes the window's whole content further
        // down.
        val view: View = LayoutInflater.from(context).inflate(R.layout.welcome_dialog_layout, null)
        val content: TextView = view.findViewById(R.id.dialog_content)
        val sure: TextView = view.findViewById(R.id.dialog_btn_sure)
        val close: TextView = view.findViewById(R.id.dialog_btn_close)
        // Only the close button label is chosen by the caller; the confirm button keeps the label
        // from the layout.
        close.text = closeText
        val spannableStringBuilder = SpannableStringBuilder()

        // Each span passes its agreement's title text to onClickAgreement, not an address, so the
        // implementer must map the two fixed labels to what it opens.
        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClickAgreement("用户协议")
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClickAgreement("隐私政策")
            }
        }

        val agreement1 = "咪聊重视并全力保障您的个人隐私，在使用咪聊APP前，请您认真阅读并了解《用户协议》和《隐私政策》。"
        // Link offsets count back from the end. The sentence ends with 《用户协议》和《隐私政策》。, 14 chars,
        // so length-14 to length-8 covers 《用户协议》 and length-7 to length-1 covers 《隐私政策》, leaving 和
        // and the final 。 unlinked. Any edit to that tail shifts the links.
        val span1 = SpannableString(agreement1)
        // 《用户协议》 and 《隐私政策》 are clickable
        span1.setSpan(userAgreementSpan, agreement1.length - 14, agreement1.length - 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span1.setSpan(privacyPolicySpan, agreement1.length - 7, agreement1.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        span1.setSpan(RelativeSizeSpan(0.8f), 0, agreement1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span1.setSpan(StyleSpan(Typeface.BOLD), 0, agreement1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each paragraph is styled as its own SpannableString before appending, so every span
        // range is relative to that piece and never needs offsets into the builder.
        spannableStringBuilder.append(span1)
        spannableStringBuilder.append("\n")
        // Each permission entry is a bold title line followed by a gray explanation line, all at
        // 0.8x size; the leading spaces indent titles by two and explanations by four.
        val item1 = "  访问电话权限"
        val spanItem1 = SpannableString(item1)
        spanItem1.setSpan(StyleSpan(Typeface.BOLD), 0, item1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem1.setSpan(RelativeSizeSpan(0.8f), 0, item1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem1)
        spannableStringBuilder.append("\n")

        val item1Tips = "    用于获取设备识别码，保障您的账户安全"
        val spanItem1Tips = SpannableString(item1Tips)
        spanItem1Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item1Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem1Tips.setSpan(RelativeSizeSpan(0.8f), 0, item1Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem1Tips)
        spannableStringBuilder.append("\n")


        val item2 = "  访问存储权限"
        val spanItem2 = SpannableString(item2)
        spanItem2.setSpan(StyleSpan(Typeface.BOLD), 0, item2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem2.setSpan(RelativeSizeSpan(0.8f), 0, item2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem2)
        spannableStringBuilder.append("\n")

        val item2Tips = "    用于获取读写权限，以便您使用过程中保存图片"
        val spanItem2Tips = SpannableString(item2Tips)
        spanItem2Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item2Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem2Tips.setSpan(RelativeSizeSpan(0.8f), 0, item2Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem2Tips)
        spannableStringBuilder.append("\n")


        val item3 = "  访问麦克风录音权限"
        val spanItem3 = SpannableString(item3)
        spanItem3.setSpan(StyleSpan(Typeface.BOLD), 0, item3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem3.setSpan(RelativeSizeSpan(0.8f), 0, item3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem3)
        spannableStringBuilder.append("\n")

        val item3Tips = "    用于在使用过程中可以进行语音录制、语音通话"
        val spanItem3Tips = SpannableString(item3Tips)
        spanItem3Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item3Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem3Tips.setSpan(RelativeSizeSpan(0.8f), 0, item3Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem3Tips)
        spannableStringBuilder.append("\n")


        val item4 = "  访问相机拍摄权限"
        val spanItem4 = SpannableString(item4)
        spanItem4.setSpan(StyleSpan(Typeface.BOLD), 0, item4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem4.setSpan(RelativeSizeSpan(0.8f), 0, item4.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem4)
        spannableStringBuilder.append("\n")

        val item4Tips = "    用于在使用应用时进行拍照、视频通话"
        val spanItem4Tips = SpannableString(item4Tips)
        spanItem4Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item4Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem4Tips.setSpan(RelativeSizeSpan(0.8f), 0, item4Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem4Tips)
        spannableStringBuilder.append("\n")


        val item5 = "  访问定位权限"
        val spanItem5 = SpannableString(item5)
        spanItem5.setSpan(StyleSpan(Typeface.BOLD), 0, item5.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem5.setSpan(RelativeSizeSpan(0.8f), 0, item5.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem5)
        spannableStringBuilder.append("\n")

        val item5Tips = "    用于获取定位信息，便于您获取附近人和动态"
        val spanItem5Tips = SpannableString(item5Tips)
        spanItem5Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item5Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem5Tips.setSpan(RelativeSizeSpan(0.8f), 0, item5Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem5Tips)
        spannableStringBuilder.append("\n")


        // Last permission entry, with the same title and explanation pattern as those above.
        val item6 = "  访问MAC地址和软件安装列表"
        val spanItem6 = SpannableString(item6)
        spanItem6.setSpan(StyleSpan(Typeface.BOLD), 0, item6.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem6.setSpan(RelativeSizeSpan(0.8f), 0, item6.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem6)
        spannableStringBuilder.append("\n")

        val item6Tips = "    用于用户分析需要"
        val spanItem6Tips = SpannableString(item6Tips)
        spanItem6Tips.setSpan(ForegroundColorSpan(Color.GRAY), 0, item6Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem6Tips.setSpan(RelativeSizeSpan(0.8f), 0, item6Tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem6Tips)
        spannableStringBuilder.append("\n")

        // Closing statement in bold at the same size, followed by a trailing newline like every
        // other piece.
        val agreement = "我们将严格按照上述协议与权限为您提供服务，保证您的信息安全。点击同意即表示您已阅读并同意全部条款"
        val spanItem = SpannableString(agreement)
        spanItem.setSpan(StyleSpan(Typeface.BOLD), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanItem.setSpan(RelativeSizeSpan(0.8f), 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spanItem)
        spannableStringBuilder.append("\n")

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = spannableStringBuilder

        // Neither button closes the dialog itself; each only forwards the click to the listener.
        sure.setOnClickListener { listener.onClickBtnSure() }

        close.setOnClickListener { listener.onClickBtnClose() }

        // show() has to come before setContentView because AlertDialog installs its own layout
        // when first shown, which would replace a view set earlier; the window is non-null once
        // shown.
        dialog.show()
        val window: Window = dialog.window!!
        window.setContentView(view)
        window.setGravity(Gravity.CENTER)

        // Returned already showing, so the caller holds the only reference for dismissing it.
        return dialog
    }

    fun createWelcomeAgreementDialog(context: Context,listener: WelcomeAgreementDialog.DialogListener): WelcomeAgreementDialog{
        return WelcomeAgreementDialog(context,R.style.DialogTheme,listener)
    }

    fun createQinMiDuJieShaoDialog(context: Context, userId: String) : QinMiDuJieShaoDialog{
        return QinMiDuJieShaoDialog(context,R.style.DialogTheme,userId)
    }

    fun createIntimacyAwardInfoDialog(context: Context, content: String) : IntimacyAwardInfoDialog{
        return IntimacyAwardInfoDialog(context,R.style.DialogTheme,content)
    }

    fun createTongYongTongZhiDialog(context: Context, title: String,content: String) : TongYongTongZhiDialog{
        return TongYongTongZhiDialog(context,R.style.DialogTheme,title,content)
    }

    fun createTongYongTongZhiDialogTwo(context: Context,content: String,listener: TongYongTongZhiDialogTwo.ButtonListener) : TongYongTongZhiDialogTwo{
        return TongYongTongZhiDialogTwo(context,R.style.DialogTheme,content,listener)
    }

    /**
     * Like the other DialogTheme factories in this stretch, this returns the dialog unshown with
     * its arguments passed through unchanged.
     */
    fun createSuoDingDuiFangDialog(context: Context,listener: SuoDingDuiFangDialog.MyClickListener): SuoDingDuiFangDialog{
        return SuoDingDuiFangDialog(context,R.style.DialogTheme,listener)
    }

    fun createSuoDingYaoQingDialog(context: Context, avatar: String,username: String, sdDate: Int,sdChatbi: Int,
                                   listener: SuoDingYaoQingDialog.MyClickListener): SuoDingYaoQingDialog{
        return SuoDingYaoQingDialog(context,R.style.DialogTheme,avatar,username,sdDate,sdChatbi,listener)
    }

    /**
     * Public and mutable, so other code may read or replace it; createLockYaoQingDialogDismiss is
     * the one path here that both closes and clears it.
     */
    var mLockYaoQingDialog: LockYaoQingDialog? = null
    fun createLockYaoQingDialog(activity: AppCompatActivity, mLockData: LockData, listener: LockYaoQingDialog.MyClickListener? = null){
        // Each call replaces mLockYaoQingDialog without dismissing any dialog already held there.
        // When no listener is given, a click answers the invitation through LockYaoQingClickListener.
        mLockYaoQingDialog = LockYaoQingDialog(activity,R.style.DialogTheme,
            mLockData,
            listener ?: LockYaoQingClickListener(mLockData, activity))
        mLockYaoQingDialog?.show()
    }

    fun createLockYaoQingDialogDismiss(){
        LogUtil.d("===dev===", "关闭邀请弹窗......" )
        // Does nothing when no dialog is cached; clearing the field afterwards lets the next
        // create start from an empty cache.
        mLockYaoQingDialog?.dismiss()
        mLockYaoQingDialog = null
    }

    /**
     * Public; while the instance here is showing, createXingJiPingJiaDialog refuses to build
     * another.
     */
    var mXingJiPingJiaDialog: XingJiPingJiaDialog? = null
    fun createXingJiPingJiaDialog(context: Context,id:Any, userAvatar:String, username:String){
        // A dialog already on screen wins: the call only logs, and the new id, avatar and name are
        // dropped. A cached dialog that is no longer showing is simply replaced.
        if(mXingJiPingJiaDialog?.isShowing == true){
            LogUtil.d("===dev===", "星级评价dialog 显示中。。。。。。。。。。" )
        } else {
            // A rating closes the dialog, drops the cached reference and is sent for user id.
            mXingJiPingJiaDialog = XingJiPingJiaDialog(context,R.style.DialogTheme,userAvatar,username,
                XingJiPingJiaRatingListener(id, context))
            mXingJiPingJiaDialog?.show()
        }
    }

    fun dismissXingJiPingJiaDialog(){
        LogUtil.d("===dev===", "关闭评星弹窗......" )
        // Closes the cached rating dialog if any and clears the field, so the next create always
        // builds a new one.
        mXingJiPingJiaDialog?.dismiss()
        mXingJiPingJiaDialog = null
    }

    fun createFirstRechargeDialog(context: Context,listener: FirstRechargeDialog.MyClickListener): FirstRechargeDialog{
        return FirstRechargeDialog(context,R.style.DialogTheme,listener)
    }

    fun createRechargeDialog(context: Context,listener: RechargeDialog.MyClickListener): RechargeDialog{
        return RechargeDialog(context,R.style.DialogTheme,listener)
    }

    var mXingJiPingJiaDialog2: XingJiPingJiaDialogTwo? = null
    fun createXingJiPingJiaDialog2(context: Context,userAvatar:String,
                                    username:String,listener: XingJiPingJiaDialogTwo.RatingListener){
        // Same single-instance rule as createXingJiPingJiaDialog, but the caller supplies the
        // rating listener and clears the cache through dismissXingJiPingJiaDialog2.
        if(mXingJiPingJiaDialog2?.isShowing == true){
            LogUtil.d("===dev===", "星级评价dialog 显示中。。。。。。。。。。" )
        } else {
            mXingJiPingJiaDialog2 = XingJiPingJiaDialogTwo(context,R.style.DialogTheme,userAvatar,username,listener)
            mXingJiPingJiaDialog2?.show()
        }
    }

    fun dismissXingJiPingJiaDialog2(){
        LogUtil.d("===dev===", "关闭评星弹窗......" )
        mXingJiPingJiaDialog2?.dismiss()
        mXingJiPingJiaDialog2 = null
    }

    fun createPaidPhotoDialog(context: Context,listener: PaidPhotoDialog.ButtonListener){
        // Shown at once; no reference is cached here or returned to the caller.
        val dialog = PaidPhotoDialog(context,R.style.DialogTheme,listener)
        dialog.show()
    }

    /**
     * Returned unshown; the caller shows it and keeps the reference.
     */
    fun createSuperMessageDialog(context: Context,listener: SuperMessageDialog.ButtonListener): SuperMessageDialog {
        return SuperMessageDialog(context,R.style.DialogTheme,listener)
    }
}
