/*
 * Shows a two-tab intimacy ranking: the first three entries of page one go on a podium and the
 * rest fill a paged RecyclerView list. MineViewModel fetches pages of 25 rows, and its
 * sysIntimacyInfo LiveData feeds initObserver. initObserver reads the shared pageNo to choose
 * between replacing the list and appending to it. The click handlers change pageNo and type before
 * each request. Avatars appear plainly only to either member of a pair or to a KeFu account, and
 * only those viewers can open a profile from a tap; everyone else sees blurred images.
 */
package com.obtarel.michat.view.activity.intimacy

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.obtarel.michat.R
import com.obtarel.michat.adapters.IntimacyRankAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityIntimacyRankBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.mine.SysIntimacyData
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.BlurTransformation
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntimacyRankActivity : BaseVBActivity<ActivityIntimacyRankBinding>() {

    /**
     * The same view model serves the award-info config request and the ranking pages, and both
     * reply through LiveData observed in initObserver.
     */
    private val mViewModel by viewModels<MineViewModel> ()

    /**
     * Every request sends this fixed page size, and initObserver uses it to number appended rows.
     */
    private val pageSize = 25
    /**
     * Counts from 1. Refresh and a type change reset it to 1, and load-more increments it before
     * requesting, so the observer always sees the number of the page that just arrived.
     */
    private var pageNo = 1
    /**
     * Set to 1 or 2 by the radio group and passed unchanged to getIntimacyRankList.
     */
    private var type = 1

    private lateinit var mAdapter: IntimacyRankAdapter

    /**
     * Created once in initView, shown for mode 1 requests, and closed on every ranking response.
     */
    private var load: ProgressDialogUtil? = null

    /**
     * Filled from indices 0 to 2 of page one so the podium tap handlers in initClick can pass the
     * matching entry to clickAvatar.
     */
    private var firstSysIntimacyData: SysIntimacyData?=null
    private var secondSysIntimacyData: SysIntimacyData?=null
    private var thirdlySysIntimacyData: SysIntimacyData?=null

    /**
     * One blur instance is shared by the adapter rows and the podium so both blur alike.
     */
    private lateinit var transformation: Transformation<Bitmap>

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        // The null check keeps a single dialog instance if initView runs again.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }

        transformation = BlurTransformation(this, 14, 3)
        // List avatar taps go through clickAvatar, so list rows follow the same access rule as the
        // podium.
        mAdapter = IntimacyRankAdapter(this, transformation, object : IntimacyRankAdapter.AdapterItemOnClickListener {
            override fun avatarOnClickListener(data: SysIntimacyData, isToUser: Boolean) {
                clickAvatar(data, isToUser)
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.setHasFixedSize(true)

        // 创建 DividerItemDecoration 并设置自定义 drawable
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // getDrawable can return null, and in that case the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_chat_line)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }

        // 添加分割线
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)

    }

    override fun initData() {

        // Its reply reaches the otherConfigBean observer, which shows a dialog whether or not the
        // request succeeds.
        mViewModel.getOtherCfgById(1000)
        getData(1)
    }

    /**
     * mode 1 shows the progress dialog, while load-more (2) and the default 0 do not. Both type
     * buttons stay unclickable until the sysIntimacyInfo observer runs, so the ranking type cannot
     * switch while a request is pending.
     */
    private fun getData(mode:Int=0){
        mBinding.typeA.isClickable = false
        mBinding.typeB.isClickable = false
        if (mode==1){
            load?.show()
        }
        mViewModel.getIntimacyRankList(type, pageNo, pageSize)
    }

    override fun initClick() {
        // The "2" views show the userId side of a pair and the "1" views show the toUserId side,
        // and isToUser follows that split.
        mBinding.firstAvatar2.singleClick{
            clickAvatar(firstSysIntimacyData!!, false)
        }
        mBinding.secondAvatar2.singleClick{
            clickAvatar(secondSysIntimacyData!!, false)
        }
        mBinding.thirdlyAvatar2.singleClick{
            clickAvatar(thirdlySysIntimacyData!!, false)
        }

        mBinding.firstAvatar1.singleClick{
            clickAvatar(firstSysIntimacyData!!, true)
        }
        mBinding.secondAvatar1.singleClick{
            clickAvatar(secondSysIntimacyData!!, true)
        }
        mBinding.thirdlyAvatar1.singleClick{
            clickAvatar(thirdlySysIntimacyData!!, true)
        }




        // Any tab change restarts at page 1 with the progress dialog, and the observer then
        // replaces both the podium and the list.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId){
                R.id.type_a->{
                    type = 1
                }
                R.id.type_b->{
                    type = 2
                }
            }
            pageNo = 1
            getData(1)

        }

        mBinding.barBack.singleClick{
            this.finish()
        }

        mBinding.smartRefreshLayout.run {
            setEnableAutoLoadMore(true)
            // Pull-to-refresh reloads page 1 of the current type.
            setOnRefreshListener {
                pageNo = 1
                getData(1)
            }
            // pageNo rises before getData, so mode 2 requests the next page without a dialog.
            setOnLoadMoreListener {
                pageNo++
                getData(2)
            }
        }

    }

    override fun initObserver() {

        // Shows the config content when the code is 200 and the content is non-empty. Any other
        // reply, including null, falls through to the placeholder dialog.
        mViewModel.otherConfigBean.observe(this){
            if (it != null && 200 == it.code) {

                if (!TextUtils.isEmpty(it.data?.content)) {


                    DialogHelper.createIntimacyAwardInfoDialog(this, it.data!!.content!!).show()
                    return@observe
                }
            }
            DialogHelper.createIntimacyAwardInfoDialog(this, "敬请期待...").show()

        }
        // The buttons are re-enabled and the dialog closed before the checks below, so they return
        // to normal after success and failure alike.
        mViewModel.sysIntimacyInfo.observe(this){
            mBinding.typeA.isClickable = true
            mBinding.typeB.isClickable = true
            if (load != null) {
                load!!.close()
            }

            if (it != null && 200 == it.code) {
                val data: MutableList<SysIntimacyData>? = it.data

                if (data != null && data.size > 0) {

                    // On page one the first three entries fill the podium, and each later entry
                    // gets rownum index + 1. For example, index 3 becomes rank 4, the first list
                    // row.
                    if (pageNo == 1) {

                        // Gets capacity size − 3 only when more than three entries exist, because
                        // otherwise the list stays empty.
                        var mList: MutableList<SysIntimacyData> = mutableListOf()
                        if (data.size > 3) {
                            mList = java.util.ArrayList(data.size - 3)
                        }

                        // Hides the podium slots the loop below will not fill. For example, with 2
                        // entries slot 3 is hidden and slots 1 and 2 are set.
                        if (data.size == 1) {
                            setTopThreeView(2, null)
                            setTopThreeView(3, null)
                        } else if (data.size == 2) {
                            setTopThreeView(3, null)
                        }

                        for ((index, bean) in data.withIndex()) {
                            when(index){
                                0->{
                                    firstSysIntimacyData = bean
                                    setTopThreeView(1, bean)
                                }
                                1->{
                                    secondSysIntimacyData = bean
                                    setTopThreeView(2, bean)
                                }
                                2->{
                                    thirdlySysIntimacyData = bean
                                    setTopThreeView(3, bean)
                                }
                                else->{
                                    bean.rownum = index + 1
                                    mList.add(bean)
                                }

                            }

                        }

                        // The list swap runs 100 ms later on the main looper, and the list then
                        // scrolls back to the top so a refresh or tab change starts at rank 4.
                        val handler = Handler()
                        handler.postDelayed({
                            mAdapter.refreshData(mList)
                            mBinding.recyclerView.smoothScrollToPosition(0)
                        }, 100)

                    }else{

                        // Later pages number their rows as pageSize + index + 1. For example,
                        // index 0 of page 2 becomes 26.
                        val dataX = java.util.ArrayList<SysIntimacyData>(data.size)
                        data.forEachIndexed { index, bean ->
                            bean.rownum = pageSize + index + 1
                            dataX.add(bean)
                        }

                        val handler = Handler()
                        handler.postDelayed({
                            // The adapter appends this page. The scroll target then depends on
                            // whether pageNo has passed pageCount.
                            mAdapter.loadData(it.data)

                            val recyclerView = mBinding.recyclerView
                            if (pageNo > it.pageCount) { // 如果当前页码大于总页数，说明加载完成，没有更多数据
                                // 可以滚动到RecyclerView的最后一项
                                recyclerView.smoothScrollToPosition(mAdapter.data.size)
                            } else {
                                // 否则，滚动到新加载数据的第一项
                                recyclerView.smoothScrollToPosition(mAdapter.data.size - it.data!!.size - 1)
                            }

                        }, 100)
                    }

                    // Reaching the server's pageCount marks the end so load-more stops triggering.
                    if (pageNo>=it.pageCount){
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        if (pageNo>=2){
                            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }else{
                            mBinding.smartRefreshLayout.resetNoMoreData()
                        }

                    }

                    // Both indicators finish here because either a refresh or a load-more could
                    // have started this request.
                    mBinding.smartRefreshLayout.finishRefresh(true)
                    mBinding.smartRefreshLayout.finishLoadMore(true)

                }else{

                    // An empty first page clears the podium and the whole list; any empty page
                    // stops paging.
                    if (pageNo == 1) {
                        // Hiding the three slots leaves their old images and scores in the views,
                        // but nothing is visible until a later first page sets them again.
                        setTopThreeView(1, null)
                        setTopThreeView(2, null)
                        setTopThreeView(3, null)

                        val dataX = java.util.ArrayList<SysIntimacyData>()
                        mAdapter.refreshData(dataX)
                    }

                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    mBinding.smartRefreshLayout.finishRefresh(true)
                    mBinding.smartRefreshLayout.finishLoadMore(true)

                }

            }else{
                // A null reply or a code other than 200 shows the message, which may be null, then
                // ends paging and finishes both indicators as failed.
                ToastUtils.showShort(it?.msg)

                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.smartRefreshLayout.finishRefresh(false)
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * 1-第一名 2-第二名 3-第三名
     */
    fun setTopThreeView(type: Int, sysIntimacyData: SysIntimacyData?) {

        // The first-place views are the defaults, so a type outside 1 to 3 updates slot 1.
        var toUserAvatarView: ImageView = mBinding.firstAvatar1
        var userAvatarView: ImageView = mBinding.firstAvatar2
        var score: TextView = mBinding.firstScore
        var text: TextView = mBinding.firstText

        when (type) {
            1 -> {
                toUserAvatarView = mBinding.firstAvatar1
                userAvatarView = mBinding.firstAvatar2
                score = mBinding.firstScore
                text = mBinding.firstText
            }
            2 -> {
                toUserAvatarView = mBinding.secondAvatar1
                userAvatarView = mBinding.secondAvatar2
                score = mBinding.secondScore
                text = mBinding.secondText
            }
            3 -> {
                toUserAvatarView = mBinding.thirdlyAvatar1
                userAvatarView = mBinding.thirdlyAvatar2
                score = mBinding.thirdlyScore
                text = mBinding.thirdlyText
            }
        }

        // Null hides all four views of the slot and loads no image.
        if (sysIntimacyData == null) {
            toUserAvatarView.setVisibility(View.INVISIBLE)
            userAvatarView.setVisibility(View.INVISIBLE)
            score.setVisibility(View.INVISIBLE)
            text.setVisibility(View.INVISIBLE)
            return
        } else {

            toUserAvatarView.setVisibility(View.VISIBLE)
            userAvatarView.setVisibility(View.VISIBLE)
            score.setVisibility(View.VISIBLE)
            text.setVisibility(View.VISIBLE)

            var userAvatar = sysIntimacyData.userAvatar
            var toUserAvatar = sysIntimacyData.toUserAvatar

            // An empty avatar URL is replaced with a fixed default image for that side, and the
            // branches below compare against these same strings.
            if (TextUtils.isEmpty(sysIntimacyData.userAvatar)) {
                userAvatar =
                    "http://oss.avatar-cdn.example//dyc/img/2022/07/28/16589976859551463247232.png"
            }
            if (TextUtils.isEmpty(sysIntimacyData.toUserAvatar)) {
                toUserAvatar =
                    "http://oss.avatar-cdn.example//dyc/img/2022/07/28/1658997676659609001026.png"
            }

            val pairUserId = sysIntimacyData.userId
            val myId = MiChatApplication.userId

            val pairToUserId = sysIntimacyData.toUserId


            // The pair's two members and KeFu accounts all get unblurred avatars through the
            // formatted URL.
            if (myId != null && pairUserId == myId) {
                Glide.with(this).load(Constants.litiimgAvatarUrlFormat(toUserAvatar)).into(toUserAvatarView)
                Glide.with(this).load(Constants.litiimgAvatarUrlFormat(userAvatar)).into(userAvatarView)

            } else {

                if (myId != null && pairToUserId == myId) {
                    Glide.with(this).load(Constants.litiimgAvatarUrlFormat(toUserAvatar)).into(toUserAvatarView)
                    Glide.with(this).load(Constants.litiimgAvatarUrlFormat(userAvatar)).into(userAvatarView)
                } else {

                    if (KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())) {

                        Glide.with(this).load(Constants.litiimgAvatarUrlFormat(toUserAvatar)).into(toUserAvatarView)
                        Glide.with(this).load(Constants.litiimgAvatarUrlFormat(userAvatar)).into(userAvatarView)

                    } else {

                        // Other viewers on Android 10 and later get the shared blur. On older
                        // versions the raw URL loads, default images decode at 50×50, and real
                        // avatars decode at 8×8 and are then stretched to fill the view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            Glide.with(this).load(Constants.litiimgAvatarUrlFormat(userAvatar)).transform(transformation).into(userAvatarView)
                            Glide.with(this).load(Constants.litiimgAvatarUrlFormat(toUserAvatar)).transform(transformation).into(toUserAvatarView)


                        } else {
                            if ("http://oss.avatar-cdn.example//dyc/img/2022/07/28/16589976859551463247232.png" == userAvatar) {
                                Glide.with(this).load(userAvatar).override(50, 50).into(userAvatarView)
                            } else {
                                Glide.with(this).load(userAvatar).override(8, 8).fitCenter().into(userAvatarView)

                            }
                            if ("http://oss.avatar-cdn.example//dyc/img/2022/07/28/1658997676659609001026.png" == toUserAvatar) {
                                Glide.with(this).load(toUserAvatar).override(50, 50).into(toUserAvatarView)
                            } else {
                                Glide.with(this).load(toUserAvatar).override(8, 8).fitCenter().into(toUserAvatarView)
                            }
                        }
                    }
                }
            }


            // The score shows the raw intimacy value, and it is set only for a non-null entry.
            score.text = sysIntimacyData.intimacy.toString()
        }

    }



    /**
     * Picks toUserId or userId from isToUser. PersonalHomeActivity opens with that id as the
     * "user_id" string extra only when the current user is in the pair or is a KeFu account.
     * Otherwise the tap does nothing.
     */
    fun clickAvatar(data: SysIntimacyData, isToUser: Boolean) {

        val clickId = if (isToUser) data.toUserId else data.userId

        if (data.userId == MiChatApplication.userId
            || data.toUserId == MiChatApplication.userId
            || KeFuUtils.isKeFu(MiChatApplication.userInfo?.data?.user?.id?.toString())
        ) {

            startActivity(
                Intent(this, PersonalHomeActivity::class.java)
                    .putExtra("user_id", clickId.toString())
            )
        }
    }
}
