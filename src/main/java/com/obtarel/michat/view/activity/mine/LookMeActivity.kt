/*
 * Shows the list of users who viewed the current user's profile, and shows that list only when the
 * user is a VIP. User data comes from the "user_info" JSON extra; if that parses to null, the view
 * model loads it instead. Once the user is known, initVisibility either requests the first page or
 * shows the VIP prompt. Page results reach the lookMeUser observer, which uses pageNo to decide
 * whether to replace or append rows. Refresh resets pageNo to 1, load-more increments it before
 * requesting, and a failed later page rolls it back.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.LookMeAdapter
import com.obtarel.michat.databinding.ActivityLookMeBinding
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.model.data.bean.mine.LookMeInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LookMeActivity : BaseVBActivity<ActivityLookMeBinding>() {

    private val mViewModel:MineViewModel by viewModels()
    private lateinit var mAdapter: LookMeAdapter
    private var mUserInfo:UserData?=null
    /**
     * Mirrors what the adapter shows so item clicks can look up a row by position; it is replaced
     * on page 1 and appended on later pages.
     */
    private var mLookMeData = mutableListOf<LookMeInfo>()
    /**
     * Pages start at 1 and pageNo is changed before each request is sent, so the observer can tell
     * a first page from a later one when the result arrives.
     */
    private var pageNo:Int = 1
    private var pageSize:Int = 15


    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mBinding.titleBar.barTitle.text = "谁看过我"

        mAdapter = LookMeAdapter(R.layout.item_look_me)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@LookMeActivity)
            val divider = DividerItemDecoration(this@LookMeActivity, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this@LookMeActivity, R.drawable.shape_chat_line)?.let {
                divider.setDrawable(it)
            }
            addItemDecoration(divider)
        }
    }

    override fun initData() {
        super.initData()
        val userInfoJson = intent.getStringExtra("user_info")
        LogUtil.d("===log===","userInfoJson: $userInfoJson")
         // Gson returns null for a null string, so a missing extra falls through to loading the
         // user from the view model.
         mUserInfo = mGson.fromJson(userInfoJson, UserData::class.java)
        if (mUserInfo==null){
            mViewModel.loadUserInfo()
        }else{
            initVisibility()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.lookMeUser.observe(this){ result ->
            if (result != null && 200 == result.code) {
                mBinding.count.text = getString(R.string.look_count, result.dataCount.toString())

                // A first-page result replaces the list and scrolls back to the top; any other
                // page is appended to mLookMeData and the whole list is handed to the adapter
                // again.
                if (pageNo==1){
                    mLookMeData.clear()
                    mLookMeData.addAll(result.data)
                    mAdapter.setList(result.data)
                    mBinding.recyclerView.smoothScrollToPosition(0)
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    mLookMeData.addAll(result.data)

                    mAdapter.setList(mLookMeData)
                    mBinding.refreshLayout.finishLoadMore()
                }
                // Both finish calls run whichever path was taken, so the header and the footer
                // each stop their loading state.
                mBinding.refreshLayout.finishRefresh(true)
                mBinding.refreshLayout.finishLoadMore(true)

                // For example, with pageCount 3, after the third page pageNo is 3, so 3 >= 3 turns
                // off further load-more.
                if (pageNo>=result.pageCount){
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }else{
                // This undoes the increment from onLoadMore so the next load-more asks for the
                // same page again; pageNo never goes below 1.
                if (pageNo>1){
                    pageNo -= 1
                }
                mBinding.refreshLayout.finishRefresh(false)
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }

        mViewModel.userInfo.observe(this){ result->
            if (result != null && 200==result.code){
                mUserInfo = result.data
                initVisibility()
            }else{
                ToastUtils.showShortToast(this, result.msg)
            }
        }


    }

    /**
     * Toggles between the list views and the VIP prompt, and starts the first page request only
     * for VIP users.
     */
    private fun initVisibility() {
        LogUtil.d("===log===","mUserInfo?.vip: ${mUserInfo?.vip}")
        if (mUserInfo?.vip==true){
            // This uses the current pageNo, which is still 1 on the first call from initData or
            // the user-info observer.
            mViewModel.getLookMeUser(pageNo, pageSize)
            mBinding.text.visibility = View.GONE
            mBinding.vip.visibility = View.GONE

            mBinding.layoutWoman.visibility = View.VISIBLE
            mBinding.count.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.VISIBLE
        }else{
            mBinding.text.visibility = View.VISIBLE
            mBinding.vip.visibility = View.VISIBLE

            mBinding.count.visibility = View.GONE
            mBinding.layoutWoman.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.GONE
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }

        mBinding.vip.singleClick {
            openActivity(this, VipActivity::class.java)
        }

        // The position indexes mLookMeData, which holds the same rows as the adapter, and the
        // row's id is passed on as a string.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, PersonalHomeActivity::class.java)
                .putExtra("user_id", mLookMeData[position]?.id.toString()))
        }
        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LogUtil.d("我是加载数据...")
                // The increment happens before the request so the observer sees pageNo > 1 and
                // appends the new rows.
                pageNo += 1
                mViewModel.getLookMeUser(pageNo,pageSize)
            }
        })
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtil.d("我是刷新数据...")
                // Going back to page 1 makes the observer clear and replace the existing rows
                // rather than add to them.
                pageNo = 1
                mViewModel.getLookMeUser(pageNo,pageSize)
            }
        })
    }


}
