/*
 * Shows the signed-in user's profile screen: avatar, name, id, coin balance, paid-answer switches
 * and prices, plus entry points to many other screens. Data flows in through MineViewModel.
 * initData asks for the user info, the customer-service contact and, when not cached, the config.
 * The observers then store the results and redraw through initView. Switch and price changes flow
 * back out through setSwitch or updateSuperMessage, usually after a confirmation dialog from
 * setCloseContentDialog. The mutable fields userInfo, type, clickType and isGetData are shared by
 * these callbacks, so which dialog or request runs depends on what the last click stored.
 */
package com.obtarel.michat.view.fragment.home.mine

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentMineBinding
import com.obtarel.michat.dialog.PriceSelectChatDialog
import com.obtarel.michat.dialog.PriceSelectDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.User
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.message.ConfigInfo
import com.obtarel.michat.model.data.bean.mine.KefuBean
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.intimacy.EarnRankingListActivity
import com.obtarel.michat.view.activity.intimacy.IntimacyRankActivity
import com.obtarel.michat.view.activity.mine.EditDataActivity
import com.obtarel.michat.view.activity.mine.GodApplyActivity
import com.obtarel.michat.view.activity.mine.ILikeDynamicActivity
import com.obtarel.michat.view.activity.mine.IncomeActivity
import com.obtarel.michat.view.activity.mine.InviteActivity
import com.obtarel.michat.view.activity.mine.LookMeActivity
import com.obtarel.michat.view.activity.mine.MineGiftActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.view.activity.mine.NearUserActivity
import com.obtarel.michat.view.activity.mine.PushVideoActivity
import com.obtarel.michat.view.activity.mine.PushWishActivity
import com.obtarel.michat.view.activity.mine.SelfPhotoActivity
import com.obtarel.michat.view.activity.mine.SelfVideoActivity
import com.obtarel.michat.view.activity.mine.SettingActivity
import com.obtarel.michat.view.activity.mine.VipActivity
import com.obtarel.michat.view.activity.mine.WithDrawActivityTwo
import com.obtarel.michat.view.activity.mine.YouthModeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : BaseVBFragment<FragmentMineBinding>() {

    /**
     * Rebuilt by setCloseContentDialog before every show. The confirm callback of whichever
     * instance is current reads clickType to decide between updateSuperMessage and setSwitch.
     */
    internal lateinit var mCloseDialog: SelectSexDialog
    private lateinit var mLoadingDialog: Dialog
    /**
     * The three price dialogs receive their price lists from MiChatApplication.configInfo when
     * initDialog runs, so a config loaded later does not reach them.
     */
    private lateinit var mPriceAudioDialog: PriceSelectDialog
    private lateinit var mPriceVideoDialog: PriceSelectDialog
    private lateinit var mPriceChatDialog: PriceSelectChatDialog

    /**
     * Replaced only when a kefuInfo response has code 200; a failed response leaves the previous
     * value in place.
     */
    private var  mKefuBean: KefuBean? = null

    /**
     * Set by the select click handlers just before a price dialog opens. Every dialog listener
     * switches on it, so whichever label matches type is the one updated.
     */
    private var type = 0    // 当前编辑的是语音聊天(1)，还是视频聊天(2) ，3 文字聊
    /**
     * Compared with 4 in the confirm callback and with 3 in the updateUserPriceInfo observer.
     * chatPay's touch listener sets it to 3 on every touch event, not only on ACTION_DOWN.
     */
    var clickType = 0       //操作的是哪个对象 1 语音接听 2 视频接听 3 聊天计费 4 超级消息

    /**
     * 是否已获取过用户数据，为 true 时收到通知或 onResume 会重新刷新
     */
    var isGetData  = false

    /**
     * Local copy built from the global user by a Gson round trip, then replaced by each successful
     * load. It feeds the labels and is the value switches are restored from when a dialog is
     * cancelled.
     */
    private var userInfo: UserData? = null

    /**
     * Kept so onDestroyView can unregister the same instance that was registered here.
     */
    private var mNavReceiver: BroadcastReceiver? = null

    private val mViewModel: MineViewModel by viewModels()

    /**
     * Registers the receiver before the view is built, using an action string that embeds
     * R.id.mineFragment. Each broadcast reloads only if a user-info result has arrived since the
     * last reload, so repeated broadcasts without a new result do nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (isGetData){
                    initData()
                    isGetData = false
                }
            }
        }.also { mNavReceiver = it }, IntentFilter("navigator_select_${R.id.mineFragment}"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * Called again by the userInfo observer after every successful load, so all visibility, label
     * and withdraw-icon setup must be safe to repeat.
     */
    override fun initView() {
        super.initView()
        LogUtil.d("===mzw===", "======我的.initView")

        val youthModeStatus = VerifyHelper.getYouthModeStatus()
        // With youth mode on, the youthMode entry is hidden only for a user with realAuth 1 and
        // age under 18. With youth mode off, youthMode's visibility is not touched here.
        if (youthModeStatus){  //青少年模式时不显示
            mBinding.layoutWoman.visibility = View.GONE
            mBinding.cardView.visibility = View.GONE
            mBinding.linearLayout01.visibility = View.GONE
            mBinding.mineUserInfo.editData.visibility = View.GONE
            // Uses !! on the global user, so the global user info and its data must be non-null
            // whenever youth mode is on.
            if (MiChatApplication.userInfo!!.data!!.user!!.realAuth == 1 && MiChatApplication.userInfo!!.data!!.user!!.age < 18){
                mBinding.youthMode.visibility = View.GONE
            }else{
                mBinding.youthMode.visibility = View.VISIBLE
            }
        }else{
            mBinding.layoutWoman.visibility = View.VISIBLE
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.linearLayout01.visibility = View.VISIBLE
            mBinding.mineUserInfo.editData.visibility = View.VISIBLE

        }
        //状态栏透明
        StatusBarUtils.setStatusBarTransparent(requireActivity())
        //状态栏黑色字体
        StatusBarUtils.setStateBarTextColor(requireActivity(), true)
        // Seeded only when empty, so later calls keep the most recent loaded data. The
        // toJson/fromJson pair turns the global User into a separate UserData object.
        if (userInfo == null){
            MiChatApplication.userInfo?.data?.user?.let {
                userInfo  = Gson().fromJson(Gson().toJson(MiChatApplication.userInfo!!.data!!.user!!), UserData::class.java)
            }
        }

        mViewModel.updateTime()
        Glide.with(requireContext())
            .load( Constants.litiimgAvatarUrlFormat(userInfo?.avatar))
            .transform(GlideCircleTransform())
            .into(mBinding.mineUserInfo.mineAvatar)
        mBinding.mineUserInfo.mineName.text = userInfo?.username
        mBinding.mineUserInfo.mineId.text = getString(R.string.id_text,userInfo?.id.toString())
        // Nulls count as 0. For example, profitChatbi 30 and chatbi 120 display "150".
        mBinding.mineCoin2.coin.text = ((userInfo?.profitChatbi?:0) + (userInfo?.chatbi?:0)).toString()
        userInfo?.run {
            // Only sex 2 sees the badge: isGod 1 shows "女神" and any other value shows "成为女神".
            // Every other sex gets INVISIBLE, which keeps the badge's space in the layout.
            if (isGod == 1){
                if(sex == 2){
                    mBinding.mineUserInfo.mineGod.visibility = View.VISIBLE
                    mBinding.mineUserInfo.mineGod.text = "女神"
                }else{
                    mBinding.mineUserInfo.mineGod.visibility = View.INVISIBLE

                }
            }else{
                if(sex == 2){
                    mBinding.mineUserInfo.mineGod.visibility = View.VISIBLE
                    mBinding.mineUserInfo.mineGod.text = "成为女神"
                }else{
                    mBinding.mineUserInfo.mineGod.visibility = View.INVISIBLE
                }
            }

            // Sex 1 hides the paid-answer block, and the withdraw icon opens IncomeActivity. Any
            // other sex shows the block and opens WithDrawActivityTwo. The handler is set again on
            // each initView call.
            if (sex == 1){
                mBinding.mineCopay.linearLayout.visibility = View.GONE
                mBinding.mineCoin2.withDraw.setImageResource(R.drawable.icon_mingxi)
                mBinding.mineCoin2.withDraw.singleClick {
                    openActivity(requireActivity(), IncomeActivity::class.java)
                }
            }else{
                mBinding.mineCopay.linearLayout.visibility = View.VISIBLE
                mBinding.mineCoin2.withDraw.setImageResource(R.drawable.icon_tx)

                mBinding.mineCoin2.withDraw.singleClick {
                    openActivity(requireActivity(), WithDrawActivityTwo::class.java)
                }
            }
        }
        initPrice()
        //自拍认证
        mBinding.mineItem.selfPhoto.visibility = View.GONE

        // Reads sex from the global user rather than from userInfo.
        if (MiChatApplication.userInfo?.data?.user?.sex == 1){
            mBinding.mineItem.rankingList.visibility = View.GONE
        }else{
            mBinding.mineItem.rankingList.visibility = View.VISIBLE
        }
    }

    /**
     * Labels and switches mirror userInfo. A switch is checked only when its flag equals 1, so 2
     * or null both leave it unchecked. The super-message price label is fixed at 150.
     */
    private fun initPrice() {
        LogUtil.d("===mzw===", "userInfo:" + userInfo)
        mBinding.mineCopay.apply {
            voiceSelect.text = getString(R.string.coin_price, (userInfo?.audioPrice).toString())
            videoSelect.text = getString(R.string.coin_price, (userInfo?.videoPrice).toString())
            chatSelect.text = getString(R.string.text_price, (userInfo?.chargePrice).toString())
        }
        mBinding.acceptSuperMessageSelect.text =  getString(R.string.text_price, "150")

        mBinding.mineCopay.apply {
            voicePay.isChecked = userInfo?.isAudioAnswer == 1
            videoPay.isChecked = userInfo?.isVideoAnswer == 1
            chatPay.isChecked = userInfo?.isChatCharge == 1
        }

        mBinding.acceptSuperMessage.isChecked = userInfo?.isSuperMessage==1
    }

    /**
     * Also invoked by the navigation broadcast. The config is requested only while none is cached,
     * but the user info and contact are requested on every call.
     */
    override fun initData() {
        super.initData()
        if (MiChatApplication.configInfo == null){
            mViewModel.loadConfig()
        }
        mViewModel.loadUserInfo()
        mViewModel.loadKefuInfo()

    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.userInfoStatus.observe(this) {
            // defaultObserver shows or hides mLoadingDialog, which must already be assigned by
            // initDialog or the lateinit access throws.
            defaultObserver(it, mLoadingDialog)
        }

        mViewModel.userInfo.observe(this) {
            isGetData = true
            // On code 200 the new data replaces userInfo and is written back into the global user
            // through a Gson round trip into User. initView then redraws the whole screen.
            if (it != null && 200 == it.code) {
                userInfo = it.data
                if (userInfo != null){
                    // Requires the global user info and its data to be non-null.
                    MiChatApplication.userInfo!!.data!!.user = Gson().fromJson(Gson().toJson(userInfo), User::class.java)

                }
                initView()
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }

        mViewModel.kefuInfo.observe(this) {
            if (it != null && 200 == it.code) {
                mKefuBean = it
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }

        //更新聊币或价格回调
        mViewModel.updateUserPriceInfo.observe(this) {
            LogUtil.d("===mzw===", "it: " + it)
            // On success after a text-charge change by a verified user (isAuth 1), the current
            // time is stored under "chatPayClick", which chatPay's touch listener reads. The user
            // info is then reloaded so the switches show the server's values. On failure a toast
            // is shown and the switches are not reset here.
            if (it != null && 200 == it.code) {
                if (clickType == 3){
                    //已通过自拍认证时记录本次修改文字收费的时间
                    if (userInfo?.isAuth == 1){
                        MMKVUtil.put("chatPayClick",  DateUtils.getCurrentDateTime2())
                    }
                }
                mViewModel.loadUserInfo()
            } else {
                ToastUtils.showShortToast(requireContext(), it.msg)
            }
        }

        //获取聊币或调价配置信息
        mViewModel.config.observe(this) {
            // it.data is a JSON string parsed into the global ConfigInfo. Responses without code
            // 200 are ignored without notice.
            if (it != null && 200 == it.code) {
                LogUtil.e("基础配置", it.data)

                MiChatApplication.configInfo = Gson().fromJson(it.data, ConfigInfo::class.java)
            }
        }
    }

    /**
     * Every price pick updates the label chosen by type and then calls setSwitch at once, with no
     * confirmation. setSwitch parses these labels back into numbers, so each label format must put
     * the integer before "聊币".
     */
    override fun initDialog() {
        super.initDialog()
        mLoadingDialog = DialogUtil.loadingDialog(requireContext())
        mPriceAudioDialog = DialogHelper.createSelectPriceDialog(object : PriceSelectDialog.PriceSelectListener {
            override fun onSelectPriceListener(price: Int) {
                when (type) {
                    1 -> mBinding.mineCopay.voiceSelect.text = getString(R.string.coin_price, price.toString())
                    2 -> mBinding.mineCopay.videoSelect.text = getString(R.string.coin_price, price.toString())
                    3 ->{
                        mBinding.mineCopay.chatSelect.text = getString(R.string.coin_price, price.toString())

                    }
                }
                setSwitch()
            }
        },MiChatApplication.configInfo?.audioPrices)

        mPriceVideoDialog = DialogHelper.createSelectPriceDialog(object : PriceSelectDialog.PriceSelectListener {
            override fun onSelectPriceListener(price: Int) {
                when (type) {
                    1 ->{
                        mBinding.mineCopay.voiceSelect.text = getString(R.string.coin_price, price.toString())
                    }
                    2 -> mBinding.mineCopay.videoSelect.text = getString(R.string.coin_price, price.toString())
                    3 ->{
                        mBinding.mineCopay.chatSelect.text = getString(R.string.coin_price, price.toString())
                    }
                }
                setSwitch()
            }
        },MiChatApplication.configInfo?.videoPrices)

        mPriceChatDialog = DialogHelper.createSelectChatPriceDialog(object : PriceSelectChatDialog.PriceSelectListener {
            override fun onSelectPriceListener(price: Int) {
                when (type) {
                    1 ->{
                        mBinding.mineCopay.voiceSelect.text = getString(R.string.coin_price, price.toString())

                    }
                    2 -> mBinding.mineCopay.videoSelect.text = getString(R.string.coin_price, price.toString())
                    3 ->{
                        mBinding.mineCopay.chatSelect.text = getString(R.string.text_price, price.toString())

                    }
                }
                setSwitch()
            }
        },MiChatApplication.configInfo?.chargePrices)
    }

    /**
     * The checks run once, when handlers are attached. With youth mode on, only youthMode and the
     * settings button receive handlers.
     */
    override fun initClick() {
        super.initClick()
        //未开启青少年模式时查看按钮点击
        if (VerifyHelper.getYouthModeStatus()){  //开启青少年模式
        }else{
            mBinding.mineCoin.vip.singleClick {  //vip
                openActivity(requireActivity(), VipActivity::class.java)
            }
            mBinding.mineCoin.invite.singleClick { //邀请
                openActivity(requireActivity(), InviteActivity::class.java)
            }

            //---------------------
            mBinding.mineCoin2.recharge.singleClick { //充值
                openActivity(requireActivity(), MineRechargeActivity::class.java)
            }
            mBinding.mineCoin2.coin.singleClick { //金额
                openActivity(requireActivity(), WithDrawActivityTwo::class.java)
            }

            //自拍认证
            mBinding.mineItem.selfPhoto.singleClick {
                // isAuth 2 means not yet verified. Any other value, including null, shows the
                // already-verified toast.
                if ( userInfo?.isAuth == 2){ //未认证
                    openActivity(requireActivity(), SelfPhotoActivity::class.java)
                }else{
                    ToastUtils.showShortToast(requireContext(),"您已通过自拍认证")
                }
            }

            //自拍视频
            mBinding.mineItem.selfVideo.singleClick {
                if ( userInfo?.isAuth == 2){
                    openActivity(requireActivity(), SelfVideoActivity::class.java)
                }else{
                    ToastUtils.showShortToast(requireContext(),"您已通过自拍认证")
                }
            }
            mBinding.mineItem.pushVideo.singleClick {
                // Opens the upload page only when VerifyHelper.isSend() returns true; otherwise
                // the click does nothing.
                if (VerifyHelper.isSend()){
                    openActivity(requireActivity(), PushVideoActivity::class.java)
                }else{
                    return@singleClick
                }
            }

            //礼物列表
            mBinding.mineItem.gift.singleClick { //礼物管理
                openActivity(requireActivity(), MineGiftActivity::class.java)
            }

            //女神认证
            mBinding.mineUserInfo.mineGod.singleClick {
                // Only an unapproved (isGod 2) user of sex 2 can open the application page, which
                // receives userInfo as JSON under "userInfo".
                if (userInfo?.isGod == 2 && userInfo?.sex == 2){
                    Intent(requireActivity(), GodApplyActivity::class.java).run {
                        putExtra("userInfo", mGson.toJson(userInfo))
                        requireActivity().startActivity(this)
                    }
                }
            }

            //女神排行榜 / 贵族等级
            mBinding.mineItem.rankingList.singleClick {
                openActivity(requireActivity(), EarnRankingListActivity::class.java)
            }

            //附近用户
            mBinding.mineItem.nearUser.singleClick {
                openActivity(requireActivity(), NearUserActivity::class.java)
            }

            //收藏的话题
            mBinding.mineItem.iLikeDynamic.singleClick {
                openActivity(requireActivity(), ILikeDynamicActivity::class.java)
            }

                //亲密任务
                mBinding.mineItem.intimacyWeekRankLyaout.singleClick {
                    openActivity(requireActivity(), IntimacyRankActivity::class.java)
                }

            //看我的人
            mBinding.mineItem.lookMe.singleClick {
                var intent = Intent().apply {
                    // The whole profile is passed as JSON under the extra "user_info".
                    putExtra("user_info",Gson().toJson(userInfo))
                }
                intent.setClass(requireActivity(), LookMeActivity::class.java)
                startActivity(intent)
            }

            //客服
            mBinding.mineItem.kefu.singleClick {
                // The chat id comes from the last contact loaded by the kefuInfo observer.
                TXIMUtil.startChat(requireActivity(),mKefuBean?.data?.id.toString(),"客服")
            }

            //投稿中心
            mBinding.mineItem.pushWish.singleClick {
                openActivity(requireActivity(), PushWishActivity::class.java)
            }

            //编辑资料
            mBinding.mineUserInfo.editData.singleClick {
                openActivity(requireActivity(), EditDataActivity::class.java)
            }
            mBinding.mineUserInfo.mineAvatar.singleClick{
                startActivity(Intent(requireActivity(),PersonalHomeActivity::class.java).putExtra("user_id",userInfo?.id.toString()))
            }
            //点语音选价
            mBinding.mineCopay.run {
                voiceSelect.singleClick  {
                    // needsSelfAuth() shows a toast and opens the verification page when it returns true.
                    // Returning here blocks price changes for unverified users.
                    if (needsSelfAuth()){
                        return@singleClick
                    }
                    // Voice and video prices can be changed only after verification and with their
                    // switch on. The chat price needs only verification.
                    if (!voicePay.isChecked ){
                        ToastUtils.showShortToast(requireContext(),"请先开启语音接听")
                        return@singleClick
                    }
                    type = 1
                    mPriceAudioDialog.show(childFragmentManager)
                }

                videoSelect.singleClick { //点视频选价
                    if (needsSelfAuth()){
                        return@singleClick
                    }
                    if (!videoPay.isChecked ) {
                        ToastUtils.showShortToast(requireContext(),"请先开启视频接听")
                        return@singleClick
                    }
                    type = 2
                    mPriceVideoDialog.show(childFragmentManager)
                }

                chatSelect.singleClick {
                    if (needsSelfAuth()){
                        return@singleClick
                    }
                    type = 3
                    mPriceChatDialog.show(childFragmentManager)
                }

                //开启语音弹窗
                voicePay.singleClick {
                    // By the time this runs isChecked already shows the new state. Turning voice
                    // off asks for confirmation, while turning it on sends the change straight
                    // away.
                    clickType = 1
                    if (!it.isChecked) {
                        setCloseContentDialog(getString(R.string.close3, "语音接听"), getString(R.string.close, "语音接听"))
                        mCloseDialog.show()
                    } else {
                        setSwitch()
                    }
                }

                //开启视频接听弹窗
                videoPay.singleClick {
                    // Video asks for confirmation in both directions, so nothing is sent until the
                    // dialog is confirmed.
                    clickType = 2
                    if (!it.isChecked) {
                        setCloseContentDialog(getString(R.string.close3, "视频接听"), getString(R.string.close,"视频接听"))

                        mCloseDialog.show()
                    } else {
                        setCloseContentDialog("开启视频接听",getString(R.string.open_video))

                        mCloseDialog.show()
                    }
                }

                //开启接收超级消息
                mBinding.acceptSuperMessage.singleClick {
                    // Both directions open the dialog. On confirm, clickType 4 makes it call
                    // updateSuperMessage with 1 when checked and 2 when not.
                    clickType = 4
                    if (!it.isChecked) {
                        setCloseContentDialog(getString(R.string.close3, "接收超级消息"), getString(R.string.close_super_message))
                    } else {
                        setCloseContentDialog("开启接收超级消息",getString(R.string.open_super_message))
                    }
                    mCloseDialog.show()
                }

                // Runs before the click handler. On ACTION_DOWN, if the mode-2 difference since
                // the stored "chatPayClick" time is below 1, the event is consumed, so the switch
                // does not toggle. The toast then shows 60 minus the mode-3 difference; a mode-3
                // value of 15 gives "45分钟后可关闭". When no time has been stored, the fixed default
                // string is compared instead.
                chatPay.setOnTouchListener(object :View.OnTouchListener{
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        clickType = 3
                        if (event?.action == MotionEvent.ACTION_DOWN) {
                            //距上次修改文字收费未到间隔时拦截切换并提示剩余分钟数
                            val chatPayClick = MMKVUtil.getString("chatPayClick", "2022-06-10 08:00:00")
                            val currentDateTime2 = DateUtils.getCurrentDateTime2()
                            val minuteTime = DateUtils.timeDifference(chatPayClick,currentDateTime2, 3)
                            if (DateUtils.timeDifference(chatPayClick,currentDateTime2, 2) < 1  ){
                                if (chatPay.isChecked) {
                                    ToastUtils.showShortToast(context,"${60-minuteTime}分钟后可关闭")
                                }else{
                                    ToastUtils.showShortToast(context,"${60-minuteTime}分钟后可开启")
                                }
                                return true
                            }
                            return false
                        }
                        return false
                    }
                })
                // Continues only when chatPay.clickOrRepeat() returns non-null. Turning the charge
                // off asks for confirmation, while turning it on sends at once.
                chatPay.singleClick {
                    if (chatPay.clickOrRepeat() == null){
                        return@singleClick
                    }

                    if (!it.isChecked) {
                        setCloseContentDialog(getString(R.string.close3, "文字收费"), getString(R.string.close, "文字收费"))
                        mCloseDialog.show()
                    } else {
                        setSwitch()
                    }
                }
            }
        }

        //青少年模式点击
        mBinding.youthMode.singleClick {
            openActivity(requireActivity(), YouthModeActivity::class.java)
        }

        mBinding.mineUserInfo.mineSetting.singleClick { //设置
            startActivity(Intent(requireActivity(),SettingActivity::class.java).putExtra("user_id",userInfo?.id.toString()))
        }
    }
    //未完成自拍认证时提示并跳转到自拍认证页
    private fun needsSelfAuth(): Boolean {
        // A null userInfo or any isAuth other than 2 counts as verified and returns false without
        // side effects.
        if (userInfo?.isAuth == 2) {
            ToastUtils.showShortToast(requireContext(),"你还没有进行自拍认证无法使用此功能")
            openActivity(requireActivity(), SelfVideoActivity::class.java)
            return true
        }
        return false
    }

    /**
     * Sends every switch and price together, not only the one that changed. For an unverified user
     * it ignores the screen and sends all three as off (2) with prices of 0.
     */
    internal fun setSwitch() {
        if (needsSelfAuth()){
            mBinding.mineCopay.apply {
                mViewModel.updateUserPrice(2, 2, 2, 0,0,0)
            }
            return
        }
        mBinding.mineCopay.apply {
            // Checked maps to 1 and unchecked to 2, matching the flags initPrice reads back.
            val isAudio = if (voicePay.isChecked) {
                1
            } else {
                2
            }
            val isVideo = if (videoPay.isChecked) {
                1
            } else {
                2
            }
            val isChat = if (chatPay.isChecked){
                1
            }else{
                2
            }

            // Takes the text before "聊币" as the price; for example "30聊币" splits to "30", which
            // becomes 30. Each label must therefore begin with an integer.
            val audioPrice = voiceSelect.text.split("聊币")[0].trim().toInt()
            val videoPrice = videoSelect.text.split("聊币")[0].trim().toInt()
            val chatPrice = chatSelect.text.split("聊币")[0].trim().toInt()
            mViewModel.updateUserPrice(isAudio, isVideo, isChat, audioPrice, videoPrice,chatPrice)
        }
    }

    /**
     * Replaces mCloseDialog with a new dialog each time. Confirm sends through updateSuperMessage
     * or setSwitch, as chosen by clickType. Cancel restores all four switches from userInfo, not
     * only the one that was clicked.
     */
    internal fun setCloseContentDialog(title: String, conent:String) {
        mCloseDialog = DialogHelper.createContentDialog(requireContext(), conent, object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                if (confirm) { //确定
                    if (clickType == 4){
                        mViewModel.updateSuperMessage(if (mBinding.acceptSuperMessage.isChecked) 1 else 2)
                    }else{
                        setSwitch()
                    }
                } else {   //还原
                    mBinding.mineCopay.apply {
                        voicePay.isChecked = userInfo?.isAudioAnswer == 1
                        videoPay.isChecked = userInfo?.isVideoAnswer == 1
                        chatPay.isChecked = userInfo?.isChatCharge == 1
                    }
                    //接受超级消息
                    mBinding.acceptSuperMessage.isChecked = userInfo?.isSuperMessage ==1
                }
            }
        }, title)
    }
    override fun onResume() {
        super.onResume()
        LogUtil.d("首页我的.onResume")
        // Reloads on resume only after the first result has arrived, so the first display depends
        // on initData alone.
        if (isGetData){
            mViewModel.loadUserInfo()
        }

    }

    override fun onDestroyView() {
        // Unregisters before the base teardown and clears the field, so a second call does
        // nothing.
        mNavReceiver?.let { activity?.unregisterReceiver(it) }
        mNavReceiver = null
        super.onDestroyView()
    }
}
