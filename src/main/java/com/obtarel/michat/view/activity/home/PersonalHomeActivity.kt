/*
 * Shows another user's profile page: it loads the user from the search id and type passed in the
 * Intent, then fills the photo banner, badges, prices and chat buttons, and adds a pager with the
 * user's posts and short videos. initView starts a lifecycleScope coroutine that calls
 * ChatSquareViewModel.searchUser. When it returns, the coroutine stores userInfo and runs
 * initBanner, initUserInfo, initViewPager and initTab in that order. Follow, relation, blacklist
 * and closeness results come back through LiveData observers, which update the isFriend and
 * isFriendBlack flags. The complaint dialog reads those flags before it is shown. Chat entries and
 * prices appear only for a viewer of the other sex, and youth mode hides them.
 */
package com.obtarel.michat.view.activity.home

import android.app.Activity
import android.content.Intent
import android.graphics.Outline
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.bgabanner.BGABanner
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.adapters.DefaultViewPagerAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityPersonalHomeBinding
import com.obtarel.michat.dialog.HomeComplaintDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.home.WishBean
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.mine.EditDataActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity
import com.obtarel.michat.view.fragment.home.home.HomeDynamicFragment
import com.obtarel.michat.view.fragment.home.home.HomeVideoFragment
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PersonalHomeActivity : Hilt_PersonalHomeActivity<ActivityPersonalHomeBinding>() {

    /**
     * Shared by every observer and click handler; all user lookups and relation calls go through
     * it.
     */
    val mViewModel by viewModels<ChatSquareViewModel>()
    private lateinit var mAdapter: DefaultViewPagerAdapter
    private lateinit var tabs: ArrayList<String>
    /**
     * The Intent's search_type, defaulting to 0; it is passed unchanged to both searchUser and
     * followPerson.
     */
    var isAccount=0

    private var mWishBean: WishBean?=null
    /**
     * Taken from the Intent, so it is set before userInfo loads; the complaint dialog's
     * cancel-follow and cancel-blacklist calls use this value, not userInfo.id.
     */
    private var userId:String = ""
    /**
     * Stays null until the searchUser coroutine finishes, so every method that runs before that
     * sees null and falls back to defaults.
     */
    var userInfo: UserData?=null
    /**
     * Set only by the relationInfo observer when the relation type is 1, then passed to the
     * complaint dialog.
     */
    private var isFriend=false
    var mBlackListDialog:SelectSexDialog?=null
    /**
     * True when the relation type is 2 or after a blacklist add succeeds; false after a removal
     * succeeds. The complaint dialog gets this flag to choose which blacklist action to show.
     */
    private var isFriendBlack=false
    /**
     * Built in initDialog; the more button's click handler needs initDialog to have run first, or
     * it throws on this uninitialized property.
     */
    lateinit var mComplaintDialog: HomeComplaintDialog

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, false)
        val chatType= intent.getStringExtra("chat_type")
        if (chatType =="chatType"){
            mBinding.privateChat.visibility = View.GONE
        }
        // A missing user_id extra becomes the text "null" here, since toString is called on a
        // nullable String.
        userId = intent.getStringExtra("user_id").toString()
        intent.getIntExtra("search_type",0).let {
            isAccount=it
            initUser(userId,it)
        }

        // At this point the lookup has not finished and userInfo is still null, so the banner gets
        // no images and the labels get their default values; initUser repeats both calls with the
        // loaded user.
        initBanner()
        initUserInfo()
        LogUtil.d("userId : $userId , ${MiChatApplication.userInfo?.data?.user?.id?.toString()}")
        // The logged-in user's id is read from the application's cached user info; if it matches,
        // the user is viewing their own page, so the bottom action bar and the more menu are
        // hidden.
        if (userId == MiChatApplication.userInfo?.data?.user?.id?.toString()) {
            mBinding.bottomLi.visibility = View.GONE
            mBinding.more.visibility = View.GONE
        } else {
            mBinding.bottomLi.visibility = View.VISIBLE
            mBinding.more.visibility = View.VISIBLE
        }
    }
    override fun onBackPressed() {
        // An empty RESULT_OK Intent is returned so the calling screen receives a result; the back
        // button in initClick does the same.
        setResult(Activity.RESULT_OK,Intent())
        super.onBackPressed()
        finish()
    }
    private fun initBanner() {

        // imageList is one comma-separated string of image URLs; it is null if the user has not
        // loaded yet or has no image list.
        val list = userInfo?.imageList?.split(",")
        LogUtil.d("获取到的图片信息为：")
        LogUtil.d(list)
        LogUtil.d("===mzw===","获取到的图片信息为："+list)

        val defaultDisplay = windowManager.defaultDisplay
        mBinding.banner.layoutParams.let {
            // 设置banner高度
            mBinding.tab.layoutParams
            val heightPercent = 76
            // Integer division happens first: a display height of 2340 gives 2340/100 = 23, times
            // 76 = 1748 pixels, a little under 76 percent.
            it.height = defaultDisplay.height/100*heightPercent
            mBinding.banner.let {
                // 设置圆角
                it.outlineProvider = BannerOutlineProvider()
                it.clipToOutline = true
                // 取消自动播放
                mBinding.banner.setAutoPlayAble(false)
                it.setData(list,null)
                // Whitespace is removed from each URL before Glide loads it, because splitting
                // "a.jpg, b.jpg" on commas leaves a leading space.
                it.setAdapter(BGABanner.Adapter<ImageView, String> { banner, itemView, model, position ->
                    Glide.with(this@PersonalHomeActivity).load(model.replace("\\s".toRegex(), "")).into(itemView)
                })
            }
        }
        // Tapping a photo opens the album viewer with the full list and the tapped index when
        // there is more than one image. With exactly one non-empty image it opens the single
        // picture viewer instead. A null image list opens nothing.
        mBinding.banner .setDelegate { _, _, _, i ->
            if (userInfo?.imageList != null && (list!=null&&list.size>1)) {
                startActivity(
                    Intent(this, PictureAlbumActivity::class.java)
                        .putExtra("picture_info",userInfo?.imageList)
                        .putExtra("position",i)
                )
            } else if (list != null&&list!=null&&list.size>0&&list[i]!="") {
                startActivity(Intent(this, PictureActivity::class.java)
                    .putExtra("picture_info", list[i].replace("\\s".toRegex(), "")))
            }
        }
    }



    private fun initUserInfo() {// 初始化用户信息
        val userId = userInfo?.id
        // 如果用户已经认证，显示认证标签
        if (userInfo?.isAuth==1){
            mBinding.certification.visibility=View.VISIBLE
        }else{
            mBinding.certification.visibility=View.GONE
        }
        // 如果用户已经实名认证，显示已实名认证标签
        if (userInfo?.realAuth==1){
            mBinding.certification.visibility=View.VISIBLE
            mBinding.idcard.visibility=View.VISIBLE
            mBinding.idcard.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.real_idcad_ok))
        }else{
            mBinding.idcard.visibility=View.GONE
            mBinding.idcard.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.real_idcad_no))
        }
        // 隐藏关注标签
        if ((userInfo?.id).toString() == MiChatApplication.userId.toString()) {
            mBinding.updata.visibility = View.VISIBLE
            mBinding.follow.visibility = View.GONE
        } else {
            userInfo?.id?.let {
                // In youth mode no relation or closeness query is sent, so the follow button and
                // crown keep their layout defaults.
                if (!VerifyHelper.getYouthModeStatus()){
                    mViewModel.getRelation(it)
                    mViewModel.getIntimateRelation(81,it.toString())
                }
            }
        }
        // 设置年龄
        mBinding.age.text = userInfo?.age?.toString() ?: ""
        // 显示用户名字
        mBinding.name.text = userInfo?.username
        val currentTime = System.currentTimeMillis()
        userInfo?.let {
            // The name turns red while vipEndTimeStamp has not passed the current time in
            // milliseconds; in every other case, including no user, it uses the normal name color.
            if (it.vipEndTimeStamp>=currentTime){
                mBinding.name.setTextColor(ContextCompat.getColor(this, R.color.red))
            }else{
                mBinding.name.setTextColor(ContextCompat.getColor(this, R.color.personal_home_name))
            }
        }?:run {
            mBinding.name.setTextColor(ContextCompat.getColor(this, R.color.personal_home_name))
        }
        // 显示所在地区
        if (userInfo?.city !=null&&userInfo?.city !=""){
            mBinding.location.text= userInfo?.city
        }else{
            if (userInfo?.province !=null&&userInfo?.province !=""){
                mBinding.location.text= userInfo?.province
            }else{
                mBinding.location.text= "火星"
            }
        }
        // 显示视频聊天价格
        if (userInfo?.isVideoAnswer==1){
            // The stored price is doubled for display, so a videoPrice of 30 shows as 60 per
            // minute; a disabled call type always shows 0.
            val videoPrice = (userInfo?.videoPrice?:0)*2
            mBinding.price.text= "视频：$videoPrice" + "聊币/分钟"
        }else{
            mBinding.price.text= "视频：0聊币/分钟"
        }
        // 显示语音聊天价格
        if (userInfo?.isAudioAnswer==1){
            val audioPrice = (userInfo?.audioPrice?:0)*2
            mBinding.price2.text= "语音：$audioPrice" + "聊币/分钟"
        }else{
            mBinding.price2.text= "语音：0聊币/分钟"
        }
        // 显示用户ID
        mBinding.id.text= getString(R.string.id_text, userInfo?.id?.toString() ?: "")
        // The rating row appears only once a user is loaded. Ratings below 2.5 are raised to 2.5,
        // so 1.0 shows as 2.5 and 4.0 stays 4.0. The inner null fallback never runs, because the
        // outer let already ensures userInfo is not null.
        userInfo?.let {
            mBinding.linearLayout2.visibility= View.VISIBLE
            userInfo?.let {
                if (it.star < 2.5f) {
                    mBinding.star.rating = 2.5f
                } else {
                    mBinding.star.rating = it.star.toFloat()
                }
            } ?:run {
                mBinding.star.rating = 2.5f
            }
        }?:run {
            mBinding.linearLayout2.visibility= View.INVISIBLE
        }
        // vipEndTime is parsed as "yyyy-MM-dd HH:mm:ss". A past date hides the VIP badge, a future
        // one shows it, and a null vipEndTime hides it. The parse call throws if the text does not
        // match the pattern.
        userInfo?.vipEndTime?.let {
            val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val vipEndDate = sd.parse(it.toString())
            vipEndDate?.let { date ->
                if (date.time < Date().time) {
                    mBinding.vip.visibility = View.GONE
                    mBinding.vip.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.icon_vip2
                        )
                    )

                } else {
                    mBinding.vip.visibility = View.VISIBLE
                    mBinding.vip.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.img_vip
                        )
                    )
                }
            }

        } ?: run {
            mBinding.vip.visibility = View.GONE
            mBinding.vip.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.icon_vip2
                )
            )
        }
        // 设置性别标签
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_nv_home)!!
        val drawable2 = ContextCompat.getDrawable(this, R.drawable.icon_na_home)
        // The male icon is sized to the female icon's minimum size so both badges take the same
        // space; sex values other than 1 and 2 leave the badge as laid out.
        drawable2?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (userInfo?.sex == 1) {// 1为男性，2为女性
            mBinding.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            mBinding.sexIv.setImageDrawable(drawable2)
        } else if (userInfo?.sex == 2) {
            mBinding.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            mBinding.sexIv.setImageDrawable(drawable)
        }
        // 显示是否开启了视频聊天
        if (userInfo?.isVideoAnswer==1){
            mBinding.videoChat.visibility= View.VISIBLE
        }else{
            mBinding.videoChat.visibility= View.GONE
        }



        // 如果与当前登录用户性别相同，则将聊天入口隐藏
        userInfo?.let {
            // The user's sex is compared with the logged-in user's sex; the same sex hides chat
            // entries and prices, and a different sex lets showView decide.
            if (it.sex == MiChatApplication.userInfo?.data?.user?.sex) {
                hideView()
            } else {
                showView()
            }
        }
    }

    private fun getTabView(position: Int): View {
        val inflater = LayoutInflater.from(this)
        val tabView: View = inflater.inflate(R.layout.layout_tab, null)
        val tv: TextView = tabView.findViewById(R.id.tab_item_textview)
        // A position past the end of tabs falls back to the first title, so position 2 with two
        // tabs shows "动态".
        if (position >= tabs.size) {
            tv.text = tabs[0]
        } else {
            tv.text = tabs[position]
        }
        return tabView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
    /**
     * It needs userInfo to be non-null, because the user id goes to both fragments and the !!
     * calls throw otherwise; it is only called from initUser after searchUser returns.
     */
    fun initViewPager() {
        tabs = ArrayList()
        tabs.add("动态")
        tabs.add("小视频")

        mAdapter = DefaultViewPagerAdapter(supportFragmentManager, lifecycle)
        val dynamicFragment = HomeDynamicFragment()
        dynamicFragment.arguments = bundleOf("userId" to userInfo!!.id)
        val video =HomeVideoFragment(userInfo!!.id)
        mAdapter.add(dynamicFragment)
        mAdapter.add(video)
        mBinding.viewPager.adapter = mAdapter
        TabLayoutMediator(
            mBinding.tab, mBinding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = getTabView(position)
            }).attach()
        // Swiping is turned off, so pages change only through tab taps, which the listener in
        // initTab forwards to the pager.
        mBinding.viewPager.isUserInputEnabled = false
    }

    fun initTab() {
        // Styling applies only when the tab's custom view is a TextView: the selected tab gets
        // 25sp bold black text and an unselected one gets 18sp regular gray.
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    mBinding.viewPager.currentItem = position
                }

                tab?.customView.let {
                    if (it is TextView) {
                        // 修改tab样式
                        it.textSize = 25f
                        it.typeface = Typeface.DEFAULT_BOLD
                        it.setTextColor(getColor(R.color.black))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    mBinding.viewPager.currentItem = position
                }

                tab?.customView.let {
                    if (it is TextView) {
                        // 修改tab样式
                        it.textSize = 18f
                        it.typeface = Typeface.DEFAULT
                        it.setTextColor(getColor(R.color.gray_white))

                    }
                }
            }

        })
    }

    /**
     * 使用协程查找该用户
     */
    private fun initUser(id:String, type: Int) {
        // lifecycleScope ties the lookup to the activity, so it is cancelled if the activity is
        // destroyed before searchUser returns; the pager and tab setup run once per lookup, after
        // the user is known.
        lifecycleScope.launch {
            userInfo = mViewModel.searchUser(id, type)
            initBanner()
            initUserInfo()
            initViewPager()
            initTab()
        }
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.relationInfo.observe(this) {
            // Relation type 1 marks a friend and hides follow. Type 2 marks a blacklist relation.
            // For any other type, follow stays hidden when both users have the same sex and is
            // shown otherwise. Non-200 responses only log the message.
            if (it != null && 200 == it.code) {
                isFriendBlack = (it.data.t1 == 2)
                if (it.data.t1==1){
                    isFriend=true
                    mBinding.follow.visibility = View.INVISIBLE
                }else{
                    isFriend=false
                    val sex1 =userInfo?.sex
                    val sex2 =MiChatApplication.userInfo?.data?.user?.sex
                    userInfo?.let {
                        if (sex1==sex2){
                            mBinding.follow.visibility = View.INVISIBLE
                        }else{
                            mBinding.follow.visibility = View.VISIBLE
                        }
                    }?:run {
                        mBinding.follow.visibility = View.VISIBLE
                    }
                }
            } else {
                LogUtil.d("===mzw===", it?.msg)
            }
        }
        mViewModel.followInfo.observe(this) {
            if (it != null) {
                // A null or non-200 code shows the server message. On success the relation is
                // fetched again so the follow button and isFriend reflect the new state.
                if (null == it.code || 200 != it.code) {
                    ToastUtils.showShortToast(this@PersonalHomeActivity, it.msg)
                } else {
                    userInfo?.apply {
                        val id = userInfo!!.id
                        mViewModel.getRelation(id)
                    }
                    LogUtil.d("===mzw===", it.msg)
                    ToastUtils.showShortToast(this@PersonalHomeActivity, "关注成功")
                }
            }
        }
        // Any non-null result is treated as success; the relation is fetched again and a toast
        // confirms that the follow was cancelled.
        mViewModel.cancelFollow.observe(this) {
            if (it != null) {
                userInfo?.apply {
                    val id = userInfo!!.id
                    mViewModel.getRelation(id)
                }
                LogUtil.d("===mzw===", it)
                ToastUtils.showShortToast(this@PersonalHomeActivity, "取消关注")

            }
        }

        // 加入黑名单
        mViewModel.addBlackList.observe(this) {
            // A null response also takes the failure branch and shows a null message; only a 200
            // code sets isFriendBlack.
            if (null == it?.code || 200 != it.code) {
                LogUtil.d("===mzw===", it?.msg)
                ToastUtils.showShortToast(this@PersonalHomeActivity, it?.msg)
            } else {
                isFriendBlack=true
                ToastUtils.showShortToast(this@PersonalHomeActivity, "加入黑名单成功")
            }
        }
        // 移出黑名单
        mViewModel.cancelBlackList.observe(this) {
            // On failure a fixed failure text is shown and not the server message; on success the
            // server message is shown.
            if (null == it?.code || 200 != it.code) {
                LogUtil.d("===mzw===", it?.msg)
                ToastUtils.showShortToast(this@PersonalHomeActivity, "加入黑名单失败")
            } else {
                isFriendBlack=false
                ToastUtils.showShortToast(this@PersonalHomeActivity, it.msg)
            }
        }
        mViewModel.intimateRelationInfo.observe(this) {
            if (it != null && 200 == it.code) {
                // The data is turned into text and parsed as a Boolean, so only "true", in any
                // letter case, shows the crown; any other value hides it.
                val isYg = it.data.toString().toBoolean()
                if (isYg) {// 是亲密度
                    mBinding.hg.visibility = View.VISIBLE
                    mBinding.hg.setImageResource(R.drawable.img_hg)
                } else {
                    mBinding.hg.visibility = View.GONE
                    mBinding.hg.setImageResource(R.drawable.icon_hg2)
                }


            } else {
                LogUtil.d("===mzw===", it?.msg)
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.updata.singleClick {
            startActivity(Intent(this, EditDataActivity::class.java))
        }
        mBinding.follow.singleClick {
            // The click does nothing until a user is loaded; the result comes back through the
            // followInfo observer.
            userInfo?.let {
                mViewModel.followPerson(it.id.toString(),isAccount)
            }
        }
        mBinding.more.singleClick {
           //跳转举报页面
            mComplaintDialog.setIsShow(isFriendBlack)
            mComplaintDialog.setIsFriend(isFriend)
            mComplaintDialog.show(supportFragmentManager)
        }

        mBinding.privateChat.singleClick {// 私聊事件监听
            val id= userInfo?.id.toString()
            TXIMUtil.startChat(this,id,userInfo?.username)
        }

        mBinding.videoChat.singleClick {
            // The call is only placed when ActivityUtils.phoneIsVis returns true; otherwise the
            // click is ignored.
            if (!ActivityUtils.phoneIsVis()){
                return@singleClick
            }
            val id= userInfo?.id.toString()
            val icon= userInfo?.avatar
            TXIMUtil.call(id, icon, userInfo?.username)
        }
        mBinding.back.singleClick {
            setResult(Activity.RESULT_OK,Intent())
            finish()
        }
        mBinding.id.singleClick {
            // The id is trimmed and copied only if not empty; with no user the text would be
            // "null", which also gets copied.
            if (!TextUtils.isEmpty(userInfo?.id?.toString()?.trim())){
                ClipboardUtils.copyText(userInfo?.id?.toString()?.trim())
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        // The blacklist dialog confirms before the request is sent; cancelling it sends nothing,
        // and the result arrives at the addBlackList observer.
        mBlackListDialog = DialogHelper.createBlackListDialog(this@PersonalHomeActivity,object : SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    //确认加入黑名单
                    mViewModel.addBlackList(userInfo?.id.toString())
                }
            }

        })
        // The complaint dialog's first action opens the blacklist confirmation, while its other
        // two actions call the view model at once with the Intent's userId.
        mComplaintDialog = DialogHelper.createHomeComplaintDialog(userId, object : HomeComplaintDialog.DialogListener {
            override fun onClickListener(filterMap: Map<String, Boolean>?) { mBlackListDialog?.show() }
            override fun onCancelBlackClickListener() { mViewModel.cancelBlackList(userId) }
            override fun onCloseClickListener() { mViewModel.cancleFollow(userId) }
        })
    }

    /**
     * Uses INVISIBLE, not GONE, so the hidden buttons still take their space and the layout does
     * not shift.
     */
    fun hideView() {
        mBinding.more.visibility= View.INVISIBLE
        mBinding.privateChat.visibility= View.INVISIBLE
        mBinding.videoChat.visibility= View.INVISIBLE
        mBinding.price.visibility= View.INVISIBLE
        mBinding.price2.visibility= View.INVISIBLE
    }
    fun showView() {
        // In youth mode the same five views are hidden as in hideView, whatever the users' sexes.
        if (VerifyHelper.getYouthModeStatus()){
            mBinding.more.visibility= View.INVISIBLE
            mBinding.privateChat.visibility= View.INVISIBLE
            mBinding.videoChat.visibility= View.INVISIBLE
            mBinding.price.visibility= View.INVISIBLE
            mBinding.price2.visibility= View.INVISIBLE
        }else{
            mBinding.more.visibility= View.VISIBLE
            mBinding.privateChat.visibility= View.VISIBLE
            // 如果当前登录用户和进入个人主页用户ID不相同 则显示聊币
            if (userInfo?.id != MiChatApplication.userInfo?.data?.user?.id) {
                // 如果进入个人主页用户的性别为女，本地用户性别不为女 则显示聊币
                if (userInfo?.sex == 2) {// 如果性别为女
                    // 如果性别不为女
                    if (userInfo?.sex != MiChatApplication.userInfo?.data?.user?.sex) {
                        // Prices show only when the profile belongs to a woman, the viewer's sex
                        // differs, and the viewer is someone else; every other combination hides
                        // both prices.
                        mBinding.price.visibility= View.VISIBLE
                        mBinding.price2.visibility= View.VISIBLE
                    } else {
                        mBinding.price.visibility= View.INVISIBLE
                        mBinding.price2.visibility= View.INVISIBLE
                    }
                } else {
                    mBinding.price.visibility= View.INVISIBLE
                    mBinding.price2.visibility= View.INVISIBLE
                }
            } else {
                mBinding.price.visibility= View.INVISIBLE
                mBinding.price2.visibility= View.INVISIBLE
            }
            // The more menu is hidden again on one's own page, which undoes the VISIBLE set just
            // above.
            if ((userInfo?.id == MiChatApplication.userInfo?.data?.user?.id)) {
                mBinding.more.visibility= View.INVISIBLE
            }
        }
    }

}

/**
 * Clips the photo banner to a rounded rectangle so its corners are rounded and the images do not
 * overflow them.
 */
private class BannerOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        view?.run {
            val topPadding = 0
            val bottomPadding = 20
            // 圆角半径为20dp
            outline?.setRoundRect(0, topPadding, width, height - bottomPadding, 20 * context.resources.displayMetrics.density)
        }
    }
}
