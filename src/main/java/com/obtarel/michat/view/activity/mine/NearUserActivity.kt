/*
 * Shows a paged list of nearby users, gated on GPS being on, location permission being granted and
 * a known location. initData and pull-to-refresh go through getData, which checks these
 * conditions, may start a one-off location fix, and then calls getlocationList to ask
 * MineViewModel for a page. Load-more and the sex filter call getlocationList directly. Results
 * arrive through listInfo, whose observer either replaces or appends adapter rows depending on
 * pageNum and ends the refresh state. pageNum, sex and mProgressDialog are shared by all these
 * paths, so each request uses whatever page and filter were set just before it.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.NearUserTwoAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityNearUserBinding
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.dialog.SelectSexBottomDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.GpsUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NearUserActivity : BaseVBActivity<ActivityNearUserBinding>() {

    private lateinit var mAdapter: NearUserTwoAdapter
    private val mViewModel : MineViewModel by viewModels()

    /**
     * Page to request. It is reset to 1 on refresh or a filter change, raised by load-more, and
     * read by the observer to choose between replacing and appending rows.
     */
    private var pageNum = 1
    /**
     * Sex filter sent with each request: 1, 2, or null for no filter.
     */
    private var sex : Int ? = null

    /**
     * At most one progress dialog exists at a time. Paths create one only when this is null, and
     * the observer or a failed location fix closes and clears it.
     */
    private var mProgressDialog : ProgressDialogUtil? =null

    private var mSelectDialog : SelectSexBottomDialog? = null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mAdapter = NearUserTwoAdapter(this)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@NearUserActivity)
            adapter = mAdapter
            setHasFixedSize(true)
            val spaceDecoration = DividerItemDecoration(this@NearUserActivity, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this@NearUserActivity, R.drawable.shape_chat_line)?.let { spaceDecoration.setDrawable(it) }
            this.addItemDecoration(spaceDecoration)
        }
    }
    override fun initData() {
        super.initData()
        getData()
    }

    /**
     * Requests pageNum with the current filter. With the default 0 it shows a progress dialog
     * unless one is already open; load-more passes 2, so paging relies on the load-more indicator
     * instead.
     */
    private fun getlocationList(i : Int = 0){
        if (i == 0){
            if (mProgressDialog == null){
                mProgressDialog = ProgressDialogUtil(this, "请稍等")
                mProgressDialog!!.show()
            }
        }
        mViewModel.getList(pageNum,sex)
    }

    override fun initClick() {
        mBinding.barBack.singleClick { finish() }
        mBinding.select.singleClick { mSelectDialog?.show(supportFragmentManager) }
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        mBinding.smartRefreshLayout.setOnRefreshListener { pageNum = 1 ; getData()}
        // Load-more needs a cached location. A null location ends the load as failed, while a 0,0
        // fix shows the permission hint and ends the load without fetching.
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
           val location = MiChatApplication.locationInfo
            if (location != null){
              if (location.longitude == 0.toDouble() && location.latitude == 0.toDouble()){
                  ToastUtils.showShort(getString(R.string.open_location_permissions))
                  mBinding.smartRefreshLayout.finishLoadMore(true)
              }else{
                  pageNum++
                  getlocationList(2)
              }
            }else{
                mBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }
        mAdapter.setOnClick {
            startActivity(Intent(this,PersonalHomeActivity::class.java).putExtra("user_id",it.id.toString()))
        }
    }
    override fun initDialog() {
        super.initDialog()
        // When the sheet reports a choice, each matched key sets sex (female 2, male 1, all null),
        // and the last match in the map wins. A null or empty map keeps the old filter, but page 1
        // is still reloaded with a progress dialog.
        this@NearUserActivity.mSelectDialog = DialogHelper.createSelectSexDialog(object : PictureFeeDialog.DialogListener {
            override fun onClickListener(filterMap: Map<String, Boolean>?) {
                if (filterMap != null && filterMap.isNotEmpty()) {
                    val entrySet: Set<Map.Entry<String, Boolean>> = filterMap.entries
                    for (i in entrySet) {
                        when(i.key){
                            "女" -> {sex = 2}
                            "男" -> {sex = 1}
                            "全部" -> {sex = null}
                        }
                    }
                }
                pageNum = 1 ;getlocationList()
            }
        })
    }
    override fun initObserver() {
        super.initObserver()
        // A null response skips the list and refresh-state updates, yet the progress dialog is
        // still closed below.
        mViewModel.listInfo.observe(this){
            if (it != null){
                if (it.code == 200) {
                    isagetData = false
                    if (pageNum == 1){
                        mAdapter.refreshData(it.data)
                        mBinding.recyclerView.smoothScrollToPosition(0)
                    }else{
                        mAdapter.loadData(it.data)
                        // When pageNum is past pageCount the list scrolls to the end; otherwise it
                        // targets the row just before the new page, e.g. 30 rows after a 10-row
                        // page gives 30 - 10 - 1 = 19.
                        if (pageNum > it.pageCount) mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size)
                        else mBinding.recyclerView.smoothScrollToPosition(mAdapter.data.size - it.data.size - 1)
                    }
                    // Both states are finished because this one observer serves refresh and
                    // load-more alike.
                    mBinding.smartRefreshLayout.finishRefresh(true)
                    mBinding.smartRefreshLayout.finishLoadMore(true)
                }else{
                    ToastUtils.showShort(it.msg)
                    mBinding.smartRefreshLayout.finishRefresh(false)
                    mBinding.smartRefreshLayout.finishLoadMore(false)
                }
            }
            mProgressDialog?.close() ; mProgressDialog = null
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Only the request code used by getData is handled. A grant retries getData, and a denial
        // shows a dialog pointing to the location permission.
        if (requestCode == PermissionUtil.ACCESS_LOCATION_C) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getData()
            } else {
                PermissionUtil.showPermissionsDialog(this,getString(R.string.open_location_permissions))
            }
        }
    }
    private var isagetData = true
    /**
     * Each precondition that fails ends the refresh so the pull indicator does not hang. A missing
     * permission also asks for it, and onRequestPermissionsResult resumes from here.
     */
    fun getData() {
        if(GpsUtils.isOpenGps(this,"附近的人")){
            if (PermissionUtil.isLocationPermission(this)){
                val location = MiChatApplication.locationInfo
                // An empty or missing cached city triggers a new location fix before fetching;
                // otherwise the list is fetched at once.
                if (TextUtils.isEmpty(location?.city)){
                    if (mProgressDialog == null){
                        mProgressDialog = ProgressDialogUtil(this, "请稍等")
                        mProgressDialog!!.show()
                    }
                    MiChatApplication.mLocationClient?.startLocation()
                    MiChatApplication.mLocationClient?.setLocationListener(AMapLocationListener { loc ->
                        LogUtil.e("errcode -> " + loc.errorCode)
                        // Error code 0 counts as success: the list is requested and the fix is
                        // cached for later load-more checks. Any other code shows a GPS hint,
                        // closes the dialog and ends the refresh as failed.
                        if (loc.errorCode == 0){
                            getlocationList()
                            MiChatApplication.locationInfo = loc
                        }else{
                            ToastUtils.showShort("GPS"+" 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试");
                            mProgressDialog?.close() ; mProgressDialog = null
                            mBinding.smartRefreshLayout.finishRefresh(false)
                        }
                    })
                }else{
                    getlocationList()
                }
            }else{
                mBinding.smartRefreshLayout.finishRefresh()
                PermissionUtil.getLocationPermission(this, PermissionUtil.ACCESS_LOCATION_C)
            }
        }else{
            mBinding.smartRefreshLayout.finishRefresh()
        }
    }
}
