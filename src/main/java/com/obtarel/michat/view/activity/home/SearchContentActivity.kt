/*
 * Shows the results passed in from SearchActivity as a list and goes back to that screen when the
 * search box is tapped. initData decodes the search_result JSON extra into searchResult and reads
 * search_type into isAccount. initView then hands both to SearchContentAdapter, so it depends on
 * initData having run first. The search box is made non-focusable so it works only as a button.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.SearchContentAdapter
import com.obtarel.michat.databinding.ActivitySearchContentBinding
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.model.data.bean.home.SearchInfo
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.google.gson.reflect.TypeToken
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchContentActivity : BaseVBActivity<ActivitySearchContentBinding>() {

    private val mAdapter by lazy {
        SearchContentAdapter(R.layout.item_search_content)
    }

    /**
     * Stays null until initData decodes the extra, and remains null if the extra is absent.
     */
    private var searchResult: ArrayList<SearchInfo>? = null

    private var isAccount = 0

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)

        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mBinding.searchLayout.input.isFocusable = false
        mAdapter.setList(searchResult)
        // Passes on the mode chosen in SearchActivity: 1 for a digit-only id search, 0 otherwise.
        mAdapter.isAccount = isAccount
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SearchContentActivity)

            val itemDividerLine = DividerItemDecoration(this@SearchContentActivity, LinearLayoutManager.VERTICAL)
            ContextCompat.getDrawable(this@SearchContentActivity, R.drawable.shape_chat_line)?.let {
                itemDividerLine.setDrawable(it)
            }
            addItemDecoration(itemDividerLine)
        }

    }

    override fun initData() {
        super.initData()
        val result = intent.getStringExtra("search_result")
        isAccount = intent.getIntExtra("search_type", 0)
        result?.let {
            // The anonymous TypeToken keeps the generic ArrayList<SearchInfo> type, which a plain
            // class literal would lose to type erasure.
            searchResult = mGson.fromJson(it, object : TypeToken<ArrayList<SearchInfo>>() {}.type)

        }
        // Covers both a missing extra and a decoded list that is empty.
        if(searchResult.isNullOrEmpty()){
            ToastUtils.showShortToast(this, "没有搜索到内容")
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.searchLayout.back.singleClick {
            finish()
        }
        // tapping the input goes back to the search screen
        mBinding.searchLayout.input.singleClick {
            // SearchActivity finishes itself after a hit, and finishing here too keeps only one of
            // the two screens on the back stack.
            openActivity(SearchActivity::class.java)
            finish()
        }
    }
}
