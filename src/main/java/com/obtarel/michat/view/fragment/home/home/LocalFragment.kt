/*
 * Shows a two-column paged grid of nearby users, but only once GPS is on and location permission
 * is granted. refreshData is the single entry point: initObserver, pull-to-refresh, the
 * back-to-top button and a broadcast receiver on the host activity all call it. It either first
 * obtains a location fix when no city is cached, or directly restarts collecting the view model's
 * paging flow into the adapter. The adapter's load-state listener ends the pull-to-refresh
 * spinner, and the receiver registered in initView is unregistered in onDestroyView.
 */
package com.obtarel.michat.view.fragment.home.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.adapters.ChatSquareAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentLocalBinding
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.GpsUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocalFragment : Hilt_LocalFragment<FragmentLocalBinding>() {
    private val mViewModel: ChatSquareViewModel by viewModels()
    /**
     * Built in initView; the receiver, the load-state listener and refreshData all use it, so
     * initView must run before any of them.
     */
    internal lateinit var mAdapter: ChatSquareAdapter

    private var mProgressDialog: ProgressDialogUtil? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Holds the current paging collection so each refresh can cancel it before launching another;
     * otherwise two collectors would submit data into the same adapter.
     */
    private var mPagingJob: Job? = null
    override fun initView() {
        super.initView()
        mBinding.banner.visibility = View.GONE
        mBinding.locationLayout.visibility = View.GONE
        mAdapter = ChatSquareAdapter(requireContext(),
            object : ChatSquareAdapter.ChatSquareClickListener {
                // If info is null, info?.id.toString() passes the string "null" as user_id.
                override fun onClickListener(info: ChatSquareInfo?, position: Int) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            PersonalHomeActivity::class.java
                        ).putExtra("user_id", info?.id.toString())
                    )
                }
            },
            requireActivity(),
            -1
        )

        // An extra source of 1 always refreshes. Any other value, or a missing extra (read as 0),
        // refreshes and scrolls to the top only when the list is already scrolled down, because
        // canScrollVertically(-1) is false at the top.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null && intent.getIntExtra("source", 0) == 1){
                    refreshData()
                }else{
                    if (mBinding.recyclerView.canScrollVertically(-1)) {
                        refreshData()
                        mBinding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
        // Registered on the activity rather than the fragment, which is why onDestroyView must
        // unregister it explicitly.
        activity?.registerReceiver(mReceiver, IntentFilter("navigator_select_local_fragment_b"))

        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mViewModel.clearFilter()

        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Only the refresh state is handled. Loading leaves the spinner running, while both
        // NotLoading and Error finish it so a failed load does not leave it stuck.
        mAdapter.addLoadStateListener {
            when (it.refresh) {//LoadState:NotLoading Loading Error
                is LoadState.NotLoading -> {
                    mBinding.refreshLayout.finishRefresh()
                }//加载完成后结束刷新

                is LoadState.Loading -> {

                }

                is LoadState.Error -> {
                    mBinding.refreshLayout.finishRefresh()
                }
            }
        }
    }
    override fun initClick() {
        super.initClick()
        // Opens this app's system settings page, where the user can grant location access
        // manually.
        mBinding.locationBtn.onClick {
            val mIntent = Intent()
            val mUri = Uri.parse("package:" + requireContext().packageName)
            mIntent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            mIntent.data = mUri
            startActivity(mIntent)
        }
        mBinding.btnBackTop.singleClick(){
            refreshData()
        }
    }

    override fun initObserver() {
        super.initObserver()
        refreshData()
    }

    override fun onDestroyView() {
        mReceiver?.let { activity?.unregisterReceiver(it) }
        // Cleared so a repeated call does not unregister again, which would throw
        // IllegalArgumentException.
        mReceiver = null
        super.onDestroyView()
    }

    fun refreshData() {
        mBinding.btnBackTop.visibility = View.GONE
        // The checks run in order: GPS on, permission granted, city cached. Every path that loads
        // nothing calls finishRefresh so the spinner never hangs.
        if (GpsUtils.isOpenGps(requireContext(), "首页本地")) {
            if (PermissionUtil.isLocationPermission(activity!!)) {   //权限获取成功
                val mLocationInfo = MiChatApplication.locationInfo

                if (TextUtils.isEmpty(mLocationInfo?.city)) {
                    // A refresh that arrives while a fix is pending reuses the open dialog instead
                    // of stacking another one.
                    if (mProgressDialog == null)
                        mProgressDialog = ProgressDialogUtil(context, "请稍等").also { it.show() }

                    MiChatApplication.mLocationClient?.startLocation() // 启动定位服务
                    MiChatApplication.mLocationClient?.setLocationListener { location ->
                        LogUtil.e("errcode -> " + location.errorCode)
                        // The dialog closes 300 ms after any result, success or error.
                        Handler().postDelayed({
                            mProgressDialog?.close()
                            mProgressDialog = null
                        }, 300)
                        if (location.errorCode != 0) {
                            ToastUtils.showShort("GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试")
                            // The callback can arrive after the view is destroyed, so the binding
                            // is touched only while a view exists.
                            if (view != null) mBinding.refreshLayout.finishRefresh()
                        } else {
                            // Caching the fix lets later refreshes take the direct branch and skip
                            // locating.
                            MiChatApplication.locationInfo = location
                            mPagingJob?.cancel()
                            // Reading the LiveData value yields null once the view is gone, so no
                            // collection is launched for a dead view.
                            mPagingJob = viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                                mViewModel.getLocalUserData().collect {
                                    mAdapter.submitData(it)
                                }
                            }
                        }
                    }
                } else {
                    // Collection is tied to the view lifecycle and stops when the view is
                    // destroyed; a new refresh cancels the previous collection.
                    mPagingJob?.cancel()
                    mPagingJob = viewLifecycleOwner.lifecycleScope.launch {
                        mViewModel.getLocalUserData().collect {
                            mAdapter.submitData(it)
                        }
                    }
                }
            } else { //权限获取失败，需要获取定位权限
                mBinding.refreshLayout.finishRefresh()
                // Only requests the permission; this call does not retry the refresh.
                PermissionUtil.getLocationPermission(activity!!, PermissionUtil.ACCESS_LOCATION_A)
            }
        } else { //需要打开GPS
            mBinding.refreshLayout.finishRefresh()
        }
    }
}
