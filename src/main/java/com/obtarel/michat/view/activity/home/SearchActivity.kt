/*
 * Provides a search screen that keeps a recent-query history and hands matching results to
 * SearchContentActivity. On start it asks ChatSquareViewModel for the stored history JSON, removes
 * blanks and repeats, keeps it in mHistoryInfo and shows it in a list with a clear-history footer.
 * The keyboard search action, the cancel button and a tap on a history row all go through search.
 * search picks numeric or keyword mode, starts the view-model search, moves the query to the front
 * of the history and saves the history back as JSON. When the searchResult observer sees a
 * non-empty success, it forwards the data and the mode as intent extras and closes this screen.
 */
package com.obtarel.michat.view.activity.home

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.HistoryAdapter
import com.obtarel.michat.databinding.ActivitySearchBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.home.HistoryBean
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class SearchActivity : BaseVBActivity<ActivitySearchBinding>() {

    private val mViewModel by viewModels<ChatSquareViewModel>()
    /**
     * In-memory history with the most recent entry first; it backs mAdapter and is the list
     * serialised on every save.
     */
    private val mHistoryInfo = mutableListOf<String>()
    private lateinit var mAdapter: HistoryAdapter

    /**
     * Created in initDialog; because it is lateinit, it must exist before the footer can be
     * tapped.
     */
    private lateinit var mClearDialog: Dialog

    private var clearView: View? = null

    // 1 when searching by numeric id, 0 when searching by keyword
    var isAccount = 0

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mAdapter = HistoryAdapter(R.layout.item_search_history)
        // Added as a footer after the history items, so adapter positions 0 to n-1 still index
        // mHistoryInfo directly in the item click listener.
        clearView = LayoutInflater.from(this).inflate(R.layout.item_search_history_clear, null, false)
        clearView?.apply {
            mAdapter.addFooterView(this)
        }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SearchActivity)

            val itemDividerLine = DividerItemDecoration(this@SearchActivity, LinearLayoutManager.VERTICAL)
            ContextCompat.getDrawable(this@SearchActivity, R.drawable.shape_chat_line)?.let {
                itemDividerLine.setDrawable(it)
            }
            addItemDecoration(itemDividerLine)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getHistory()
    }

    override fun initClick() {
        super.initClick()
        clearView?.singleClick{
            mClearDialog.show()
        }
        mBinding.searchLayout.back.singleClick{
            finish()
        }
        mBinding.searchLayout.input.setOnEditorActionListener { v, actionId, event ->
            if(EditorInfo.IME_ACTION_SEARCH == actionId){
                mBinding.searchLayout.input.text?.toString()?.trim()?.let {
                    search(it)
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after the search starts.
            return@setOnEditorActionListener false
        }

        mBinding.searchLayout.cancel.singleClick {
            val input = mBinding.searchLayout.input.text?.toString()?.trim()
            if(!input.isNullOrEmpty()){
                search(input)
            }
        }
        mAdapter.setOnItemClickListener{_, _, position ->
            search(mHistoryInfo[position])
        }
    }

    override fun initDialog() {
        super.initDialog()
        mClearDialog = DialogHelper.createClearSearchDialog(this, object: SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if(confirm){
                    clearHistory()
                }
            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // isAccount is read when the result arrives, so it reflects the mode of the most recent
        // search call.
        mViewModel.searchResult.observe(this){
            if(it?.code == 200){
                if(it.data.isNotEmpty()){
                    startActivity(
                        Intent(this, SearchContentActivity::class.java)
                            .putExtra("search_result", mGson.toJson(it.data))
                            .putExtra("search_type", isAccount)
                    )
                    finish()
                }else{
                    ToastUtils.showShortToast(this, "没有查到相关内容")
                }
            }else{
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
        mViewModel.historyInfo.observe(this){
            if(!it.isNullOrEmpty()){
                // drop empty entries and duplicates from the stored history
                val set = LinkedHashSet<String>()
                mGson.fromJson(it, HistoryBean::class.java).historyInfo.forEach {value->
                    if(value.isNotEmpty()){
                        set.add(value)
                    }
                }
                // Worked example: stored [a, (empty), b, a] becomes the set {a, b}; reversing
                // gives [b, a], and reversing the list again gives [a, b], the stored order
                // without blanks or repeats.
                set.reversed().forEach {
                    mHistoryInfo.add(it)
                }
                mHistoryInfo.reverse()

                mAdapter.setList(mHistoryInfo)
            }
        }
    }

    private fun search(content: String){
        // Digit-only input counts as an id search and needs at least five characters; any other
        // input is a keyword search sent with type 2.
        if(isNumeric(content)){
            if(content.length < 5){
                ToastUtils.showShortToast(this, "搜索id需大于五位")
                return
            }
            isAccount = 1
            mViewModel.search(content, 1)
        }else{
            mViewModel.search(content, 2)
            isAccount = 0
        }
        // Move-to-front: with history [x, y, z], searching for y gives [y, x, z], so each query
        // appears only once.
        if(mHistoryInfo.contains(content)){
            mHistoryInfo.remove(content)
        }

        mHistoryInfo.add(0, content)

        mAdapter.setList(mHistoryInfo)
        mBinding.recyclerView.smoothScrollToPosition(0)
        val history = HistoryBean(mHistoryInfo)

        val historyJson = mGson.toJson(history)
        mViewModel.saveHistory(historyJson)
        KeyboardUtils.hideSoftInput(this)
        mBinding.searchLayout.input.setText(null)
    }
    private fun clearHistory(){
        // The history observer's isNullOrEmpty check skips an empty string, so nothing is added to
        // the list after a clear.
        mViewModel.saveHistory("")
        mHistoryInfo.clear()
        mAdapter.setList(mHistoryInfo)
    }

    /**
     * Because the pattern uses *, an empty string also matches, and search then treats it as an id
     * shorter than five characters.
     */
    fun isNumeric(str: String): Boolean{
        val pattern = Pattern.compile("[0-9]*")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }
}
