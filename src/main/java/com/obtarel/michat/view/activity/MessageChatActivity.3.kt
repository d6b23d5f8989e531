package com.obtarel.michat.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivityMessageChatBinding
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.dialog.ChatSetDialog
import com.obtarel.michat.dialog.FirstRechargeDialog
import com.obtarel.michat.dialog.GiftListDialog
import com.obtarel.michat.dialog.RechargeDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.dialog.SuperMessageDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageChatActivity : BaseActivity<MessageTextViewModel, ActivityMessageChatBinding>(),
    IOnCustomMessageDrawListener,MessageRepository.ProgressCallBack {

    var mChatInfo: ChatInfo? = null

    /**
     * Assigned only by initMoreDialog, after a black-list reply has arrived.
     */
    private lateinit var mMoreDialog: ChatSetDialog
    private lateinit var mBlackListDialog: SelectSexDialog
    private lateinit var mClearLogDialog: SelectSexDialog
    private lateinit var mGiftDialog: GiftListDialog
    private lateinit var mSendSuperMessageDialog: SuperMessageDialog
    lateinit var mFirstRechargeDialog: FirstRechargeDialog
    lateinit var mRechargeDialog: RechargeDialog

    /**
     * Stays null until a gift is sent from the gift dialog.
     */
    private var mGiftCount: String? =null;

    //标识点击发送的是哪个礼物
    private var mGIftInfo: GiftInfo? =null;

    private var mPrice: Int?=null

    private var info: String?=null

    @SuppressLint("InflateParams")
    override fun initView() {

        // The cast throws if the extra is missing, so the later !! uses of mChatInfo rely on this
        // extra being present.
        mChatInfo = intent.getSerializableExtra(Constants.CHAT_INFO) as ChatInfo
        // With the default 0 neither title bar branch runs, and the right click falls to the
        // black-list query.
        val conversationType = intent.getIntExtra(Constants.CHAT_TYPE, 0)

        mBinding.chatLayout.initBaseView();
        mBinding.chatLayout.input.isSoundRecord(true);

        mBinding.chatLayout.chatInfo = mChatInfo;

        mBinding.chatLayout.messageLayout.setEmptySpaceEnable(false)
        mBinding.chatLayout.messageLayout.chatContextFontSize = 14
        mBinding.chatLayout.messageLayout.avatarSize = intArrayOf(45, 45)
        mBinding.chatLayout.messageLayout.avatarRadius = 0
        mBinding.chatLayout.input.input.setHintTextColor(R.color.color_f0f0f0)

        val typeFace = Typeface.createFromAsset(assets, "fonts/ZhangQiYaSong-2.TTF")
        mBinding.chatLayout.input.typeface =  typeFace
        mBinding.chatLayout.input.input.setTextColor(R.color.color_531329)
        mBinding.chatLayout.input.input.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_ffdfe8))


        // 切换标题栏
        mBinding.chatLayout.titleBar.run {
            layoutView(RelativeLayout.LayoutParams.MATCH_PARENT,0)
            //判断聊天类型
            when(conversationType){
                //C2C的
                1 -> {
                    setSoundRecorder(View.VISIBLE)
                    leftIcon.visibility = View.VISIBLE
                    rightIcon.visibility = View.VISIBLE
                    rightIcon.setImageResource(R.mipmap.ic_more)
                    leftAlbumIcon.visibility = View.GONE
                }

                //群聊的
                2 ->{
                    leftIcon.visibility = View.GONE
                    rightIcon.setImageResource(R.mipmap.ic_more)
                    leftAlbumIcon.visibility = View.GONE
                    mChatInfo?.let {
                        setTitle(it.chatName, ITitleBarLayout.POSITION.MIDDLE)
                    }
                }
            }

            setOnLeftClickListener {
                finish()
            }



            setOnRightClickListener {
                if(conversationType == 2){
                    startActivity(Intent(this@MessageChatActivity, GroupInfoActivity::class.java).putExtra("chatId",mChatInfo?.id).putExtra("groupName",mChatInfo?.chatName))
                }
                else{
                    // The reply comes back through blackListInfo, which builds the more dialog.
                    mViewModel.queryBlackInfo(mChatInfo?.id!!)
                }
            }
            setOnLeftAlbumClickListener {
                startActivity(Intent(this@MessageChatActivity, AlbumActivity::class.java).putExtra("myAlbum", false).putExtra("userId",mChatInfo?.id))
            }


        }

        // This runs after the asset font is assigned above, so it is the typeface the input keeps.
        mBinding.chatLayout.input.typeface = ResourcesCompat.getFont(this, R.font.ashage) as Typeface


    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        TUIKit.addCustomMessageDrawListener(this)
        //获取链接
        mChatInfo?.id?.let { mViewModel.sourceChannel(it) }
        // The WebView uses the application context and is not added to any layout here; it only
        // loads the page.
        WebView(MyApp.context).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            loadUrl(Constants.TEXT_URL)
        }

    }

    override fun initObserve() {
        mViewModel.vipType.observe(this){
            // Only 1 allows sound recording; any other value turns off what initView enabled.
            if(it == 1){
                mBinding.chatLayout.input.isSoundRecord(true);
            }
            else{
                mBinding.chatLayout.input.isSoundRecord(false);
            }
        }
        mViewModel.sourceChannelInfo.observe(this){
            LogUtil.e("查看渠道：${it}")
        }

        mViewModel.rechargeStatus.observe(this){
            LogUtil.e("===mzw===","查询充值状态查询返回的结果：${it}")
            if(it != 0){
                mViewModel.getProductList()
            }
            else{
                mViewModel.getNormalProductList()
            }

        }



        mViewModel.productInfo.observe(this) {
            LogUtil.e("===mzw===","产品列表查询返回的结果：${it}")

            // The value may still be null before any status arrives, and null != 0 is true, so
            // that case is treated like a nonzero status.
            if(mViewModel.rechargeStatus.value != 0)
            {
                for(i in it.indices)
                {
                    // A null mPrice never equals an Int, so nothing is sent until a recharge
                    // dialog has set it.
                    if(mPrice == it[i].price)
                    {

                        // Only the first matching product is used, at price times 100: a price of
                        // 6 sends 600.
                        mViewModel.putParamForAPMWallet(it[i].price*100)
                        break
                    }
                }
            }

        }

        mViewModel.orderToApm.observe(this){
            LogUtil.e("===mzw===","创建订单返回的结果：${it}")
            it.apply {
                // isEmpty also covers a null orderNo, so no order query is made then.
                if(!TextUtils.isEmpty(it.orderNo)){
                    MessageRepository.queryOrderInfo(it.orderNo,info,this@MessageChatActivity)
                }
            }

        }

        mViewModel.msgListDraw.observe(this){
            // mGiftCount is "1" only after the gift dialog sent a gift; then the list is refreshed
            // from the newest end, otherwise the whole data source is replaced.
            if(mGiftCount == "1"){
                mBinding.chatLayout.messageLayout.refreshListFromNew(it, false)
            }else{
                mBinding.chatLayout.messageLayout.setSelectedAtAll(true)
                mBinding.chatLayout.messageLayout.setDataSource(it)
            }
        }

        //VIP权益礼物列表
        mViewModel.giftList.observe(this){
            LogUtil.e("请求到的VIP权益礼物是：${it.giftList.toString()}");
            mGiftDialog.setData(it)
        }

        //非VIP权益礼物列表
        mViewModel.normalGiftList.observe(this){
            LogUtil.e("请求到的非VIP权益礼物是：${it.giftList.toString()}");
            mGiftDialog.setData1(it)
        }


        //发送礼物成功/金币不足返回结果
        mViewModel.sendResult.observe(this){
            // 1 resends the stored failed message, 2 opens the recharge dialog, and any other
            // value is ignored.
            if( it == 1){
                mViewModel.messageFaillInfo?.let { it1 -> mBinding.chatLayout.sendMessage(it1, true) }
            }else if(it == 2){//引导充值
                mRechargeDialog.show()
            }
        }

        //查询聊天页面装扮标识
        mViewModel.identificationAvatarInfo.observe(this) {

            it.setET()
        }

        // 查询到黑名单的情况
        mViewModel.blackListInfo.observe(this){
            LogUtil.e("查询到黑名单的情况:${it.result}")
            // A null result makes contains() null, which is not true, so the user is treated as
            // not blacklisted (type 1); mChatInfo must be set here.
            if(it.result?.contains(mChatInfo!!.id) == true){
                // The more dialog is rebuilt on every black-list reply, so its cancel or add entry
                // follows the latest result.
                initMoreDialog(0)
            }
            else{
                initMoreDialog(1)
            }
        }

    }

    //点赞
    override fun onClickListener(holder: CustomMessageHolder?, position: Int) {
        mViewModel.addLike()
        // Payload 1 asks the adapter for a partial rebind of that item.
        mBinding.chatLayout.messageLayout.adapter.notifyItemChanged(position,1);
    }

    override fun initDialog() {
        //初始化Dialog
        mBlackListDialog = DialogHelper.createBlackListDialog(this, object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if(confirm)
                    mViewModel.addBlackList(mChatInfo?.id!!)

            }
        })
        mClearLogDialog = DialogHelper.createClearHistoryDialog(this, object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if(confirm)
                    mViewModel.clearChatLog(mChatInfo?.id!!,mBinding.chatLayout)
            }
        })
        mGiftDialog = DialogHelper.createGiftListDialog(this, object : GiftListDialog.GiftListener{
            override fun onClickListener(giftInfo: GiftInfo) {
                //点击礼物的回调
                LogUtil.d("===mzw===","聊天页面中发送礼物...")
                mGIftInfo = giftInfo
                mGiftCount = "1"
                // The id must be numeric; toInt() throws otherwise, and the count sent is always
                // 1.
                mViewModel.sendGift(giftInfo.id,1,mChatInfo?.id?.toInt()!!)
                LogUtil.e(giftInfo.toString())
            }

        })
        DialogHelper.createCallDialog(this, object : CallDialog.OnCallListener {
            override fun onCallListener(type: Int) {
            }
        })
        mRechargeDialog = DialogHelper.createRechargeDialog(this,object : RechargeDialog.MyClickListener{
            override fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int) {
                mPrice = price

                // Type 4 opens the full recharge page instead of creating an order from this
                // dialog.
                if(type == 4){
                    startActivity(Intent(this@MessageChatActivity, MineRechargeActivity::class.java))
                }
                else{

                    mViewModel.createOrderInfo(11,chatbi,price*100,giveVipDay)
                }

            }

        })
        mFirstRechargeDialog = DialogHelper.createFirstRechargeDialog(this,object : FirstRechargeDialog.MyClickListener{
            override fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int) {
                // Stored before any order is made so the productInfo observer can match a product
                // whose price equals it.
                mPrice = price
                if(type == 4){
                    startActivity(Intent(this@MessageChatActivity, MineRechargeActivity::class.java))
                }
                else{

                    // The product list is only launched on IO here, not awaited, so
                    // createOrderInfo below runs at once and the two replies can arrive in either
                    // order.
                    CoroutineScope(Dispatchers.IO).launch {
                        mViewModel.getProductList()
                    }
                    mViewModel.createOrderInfo(11,chatbi,price*100,giveVipDay)
                }
            }

        })
        mSendSuperMessageDialog = DialogHelper.createSuperMessageDialog(this,object : SuperMessageDialog.ButtonListener{
            override fun onButtonListener(content: String) {
                mViewModel.sendSuperMessage(mChatInfo!!.id,content,"300")
            }

        })
    }

    //普通充值
    fun rechargePrice(price: String) {
    }

    //首充档
    fun rechargePrice(price: FirstRechargeResult) {
        val money = 648
        val chatbi = 8300
        val giveVipDay = 0
        // The order amount is fixed: 648 * 100 = 64800, with 8300 chatbi and no VIP days.
        mViewModel.createOrderInfo(PayOrderType.RECHARGE, chatbi,money*100,giveVipDay)
    }

    fun cancelRecharge(isFree: Boolean) {
        mViewModel.balanceInfo.value?.let {
            val frequency = mViewModel.rechargeInfo.value?.find { price -> price.popPrice == 98 }?.balanceNo ?: return
        }

    }

    fun initMoreDialog(type: Int){
        //type等于0是已拉黑，点击是取消拉黑，type等于1是未拉黑
        mMoreDialog = DialogHelper.createChatSetDialog(this, object : ChatSetDialog.ChatSetClickListener {
            override fun onClickListener(view: View) {
                when (view.id) {
                    R.id.dialog_set_check_space -> mViewModel.checkUserHome(this@MessageChatActivity,mChatInfo?.id!!.toInt());
                    R.id.dialog_set_cancel_blacklist -> mViewModel.cancelBlackList(mChatInfo?.id!!)
                    R.id.dialog_set_complaint -> startActivity(Intent(this@MessageChatActivity, ComplaintActivity::class.java).putExtra("user_id",mChatInfo?.id!!).putExtra("source",3));
                    R.id.dialog_set_add_blacklist -> mBlackListDialog.show()
                }
            }
        },type)
    }

    private fun ChatLayout.customMessageLayout(): MessageLayout {
        val layout = messageLayout
        layout.apply {
            rightBubble = ContextCompat.getDrawable(this@MessageChatActivity, R.drawable.bubble_mine)
            leftBubble = ContextCompat.getDrawable(this@MessageChatActivity, R.drawable.bubble_other)
        }
        return layout
    }

    /**
     * 将字符串变为手机号*隐藏格式
     */
    private fun strToPhone(str: String?): String?{
        // Strings of 6 characters or fewer, and null, come back unchanged; "12345678" becomes
        // "123*5*78", masking only indexes 3 and 5.
        return if(str != null  && str.length > 6){
            str.replaceRange(3..3, "*").replaceRange(5..5,"*")
        }else{
            str
        }
    }

    /**
     * 回退键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtil.e("聊天页面，keyCode：${keyCode}")
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The entry is written on every back press before default handling, which still runs
            // through super.
            val messageLogin = MessageLogin(0, 2).toJsonString()
            ChatActivity.mSpCache.putString(ChatActivity.PUSH_MESSAGE, messageLogin)
        }
        return super.onKeyDown(keyCode, event)
    }

}
