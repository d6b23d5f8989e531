/*
 * Shows visitors who are not signed in a two-column grid of chat square items, fed by paging data
 * from ChatSquareViewModel. initObserver starts the first collection, and pull-to-refresh cancels
 * that job and starts a new one; the adapter's refresh load state then stops the spinner. Tapping
 * any item runs showAlertDialog, which watches the stored agreement flag. Once the flag is true,
 * or the user accepts in the dialog, initPermission routes to HomeActivity or LoginActivity.
 * Agreement content that arrives from LoginViewModel opens AgreementActivity with the response
 * serialized as JSON.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.adapters.ChatSquareAdapter
import com.obtarel.michat.databinding.ActivityNoLoginBinding
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.view.activity.mine.AgreementActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.obtarel.michat.viewmodel.login.LoginViewModel
import com.google.gson.Gson
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 未登录首页
 * 无需登录可以看到的接口从这里处理
 */
@AndroidEntryPoint
class NoLoginActivity : BaseVBActivity<ActivityNoLoginBinding>() {
    /**
     * Kept so that repeated notice emissions do not build a second dialog while one is still
     * showing.
     */
    private var alertDialog: AlertDialog? = null
    companion object {
        /**
         * Held in the companion, so it is reassigned every time initView runs.
         */
        lateinit var mAdapter: ChatSquareAdapter
    }
    private val mViewModel by viewModels<ChatSquareViewModel>()
    val context: Context = this
    private val mLoginViewModel by viewModels<LoginViewModel>()
    private lateinit var mHandler:Handler
    /**
     * Job of the paging collection that is currently running, kept so a refresh can cancel it
     * before starting another.
     */
    private var pagingJob: Job? = null
    /**
     * Starts at 1, so two load-more pulls bring it to 3, and load-more is then switched off.
     */
    private var current_page = 1

    override fun initView() {
        super.initView()
        mHandler = Handler(Looper.getMainLooper())
        mGson = Gson()
        mLoginViewModel.agreementContent.observe(this) {
            // Only code 200 counts as success; a null response also falls to the else branch,
            // where the toast text is null.
            if (it != null && 200 == it.code) {
                /**
                 * 跳转至协议界面
                 */
                startActivity(
                    Intent(context, AgreementActivity::class.java)
                        .putExtra("agreement_content", mGson.toJson(it))
                )
            } else {
                /**
                 * 请求数据失败
                 */
                ToastUtils.showShortToast(context, it?.msg)
            }
        }
        // Every item click only logs and starts the agreement flow, because items cannot be opened
        // without login.
        mAdapter = ChatSquareAdapter(context, object :ChatSquareAdapter.ChatSquareClickListener{
            override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                LogUtil.d("===dev===","未登录不可点击...")
                showAlertDialog()
            }

        },this, 0)
        mBinding.recyclerView.adapter = mAdapter
        /**
         * 设置网格布局管理器。GridLayoutManager 是 RecyclerView 的一种布局管理器，
         * 它以网格的形式显示内容，并支持指定列数。
         */
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBinding.recyclerView.context,2)

        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            LogUtil.d("===dev===","登录后获取更多")
            current_page++
            refreshLayout.finishLoadMore()
            //到第3页后不再加载更多
            if (current_page == 3) {
                refreshLayout.setEnableLoadMore(false)
            }
        }
        mBinding.refreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Cancelling first keeps two collectors from submitting pages to the same adapter at
            // once.
            pagingJob?.cancel()
            pagingJob = lifecycleScope.launch {
                mViewModel.getPagingData().collect {
                    mAdapter.submitData(it)
                }
            }
        }
        // Only the refresh state is checked: success and error both end the pull-to-refresh
        // animation, while Loading leaves it spinning.
        mAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    mBinding.refreshLayout.finishRefresh()
                }
                is LoadState.Loading -> {
                }
                is LoadState.Error -> {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // First load when the screen starts; the refresh listener later replaces this job.
        pagingJob = lifecycleScope.launch {
            mViewModel.getPagingData().collect {
                mAdapter.submitData(it)
            }
        }
    }

    private fun showAlertDialog(){
        // Clearing old observers first keeps repeated taps from stacking observers that would each
        // run this branch.
        mLoginViewModel.mSysNotice.removeObservers(this)
        mLoginViewModel.mSysNotice.observe(this){
            if(it != null && it == true){//同意了隐私协议
                //启动
                initPermission()
            }else {//没有同意隐私协议
                // A new dialog is built only when none exists yet or the previous one is no longer
                // showing.
                if (alertDialog == null || alertDialog!!.isShowing == false) {
                    alertDialog =
                        DialogHelper.getUserAgreementDialog(
                            this,
                            object : DialogHelper.OnAgreementClickListener {
                                override fun onClickAgreement(agreementId: String) {
                                    startActivity(
                                        Intent(context, InAppHtmlActivity::class.java)
                                            .putExtra("agreement_id", agreementId)
                                    )
                                }

                                override fun onClickBtnSure() {
                                    // Consent is recorded before the dialog closes and routing
                                    // starts; the close button leaves the flag untouched.
                                    mLoginViewModel.setSysNotice(true)
                                    alertDialog?.dismiss()
                                    initPermission()
                                }

                                override fun onClickBtnClose() {
                                    alertDialog?.dismiss()
                                }

                            }, "不同意"
                        )
                }
            }
        }
    }
    fun initPermission(){
        // Routing runs one second later on the main looper, and both paths finish this activity so
        // Back does not return here.
        mHandler.postDelayed(
            {
                //判断用户是否已经登陆
                val token = MMKVUtil.getString("token")
                // A null or empty token, for example "", goes to LoginActivity; any other value
                // goes to HomeActivity.
                if (token != null && token != "") {
                    //进入APP首页
                    startActivity<HomeActivity>()
                    finish()
                } else {
                    //进入APP登陆页面
                    startActivity<LoginActivity>()
                    finish()
                }
            }, 1000)
    }
}
