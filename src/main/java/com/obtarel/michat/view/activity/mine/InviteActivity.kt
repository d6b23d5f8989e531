/*
 * Shows an invite screen with a ranking list, the user's own invite figures, a rules page in a web
 * view, and two buttons that open a share dialog for the invite link. initView sets up the status
 * bar, the title and the list adapter. initData asks MineViewModel for the ranking, the user's
 * figures and the rules content. initObserver then fills the views as each LiveData delivers. The
 * adapter must exist before toplistData delivers, because its observer calls setList on the
 * lateinit field.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.ToplistAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityInviteBinding
import com.obtarel.michat.dialog.ShareDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.HttpConstants
import com.obtarel.michat.model.data.bean.login.AgreementBean
import com.obtarel.michat.model.data.bean.mine.InviteContentActivity
import com.obtarel.michat.model.data.bean.mine.MineToplistInfo
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.LinearLayoutManager

@AndroidEntryPoint
class InviteActivity : BaseVBActivity<ActivityInviteBinding>() {

    /**
     * Built once when the activity is created from the current userId; the app host is added in
     * front at click time.
     */
    private val shareUrl = HttpConstants.SHARE_URL + MiChatApplication.userId + "&plateId=2"
    private val mViewModel: MineViewModel by viewModels()
    private lateinit var mToplistAdapter: ToplistAdapter
    /**
     * Each share click replaces this field with a newly created dialog.
     */
    private lateinit var mShareDialog: ShareDialog

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text="邀请得好礼"

        mToplistAdapter = ToplistAdapter(R.layout.item_toplist)
        mBinding.toplist.recyclerView.apply {
            adapter =  mToplistAdapter
            layoutManager = LinearLayoutManager(this@InviteActivity)
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.inviteList.singleClick {
            startActivity(Intent(this, InviteContentActivity::class.java))
        }

        mBinding.layoutWoman.singleClick {
            // This button passes 2 and the other passes 1, but both share the same link.
            mShareDialog = DialogHelper.createShareDialog(2,HttpConstants.getAppHost()+ shareUrl)
            mShareDialog.show(supportFragmentManager)
        }

        mBinding.layoutMan.singleClick {
            mShareDialog = DialogHelper.createShareDialog(1,HttpConstants.getAppHost()+ shareUrl)
            mShareDialog.show(supportFragmentManager)
        }

        mBinding.titleBar.barBack.singleClick {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getToplistData()
        mViewModel.getMineData()
        mViewModel.getAgreementContent("11")
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.toplistData.observe(this){ it->
            if (it != null && 200 == it.code){
                mToplistAdapter.setList(it.data)
            }else{
                if (it != null) ToastUtils.showShortToast(this, it.msg)
            }
        }

        mViewModel.mineData.observe(this){ it->
            if (it != null && 200 == it.code){
                initMineInfo(it.data)
            }else{
                if (it != null) ToastUtils.showShortToast(this, it.msg)
            }
        }

        mViewModel.agreementContent.observe(this) { it ->
            if (it != null && 200 == it.code) {
                try {
                    // The response is serialized and parsed again to read it as an AgreementBean.
                    // If anything fails here, such as missing data, the catch shows the fallback
                    // text instead.
                    val bean = mGson.fromJson(mGson.toJson(it), AgreementBean::class.java)
                    mBinding.webView.loadDataWithBaseURL(null, bean.data.content,"text/html","UTF-8", null)
                }catch (e:Exception){
                    mBinding.webView.loadDataWithBaseURL(null, "规则待更新","text/html","UTF-8", null)
                }
            } else {
                // A failed response also shows the fallback rules text, plus a toast when a
                // response object exists.
                mBinding.webView.loadDataWithBaseURL(null, "规则待更新","text/html","UTF-8", null)
                if (it != null) ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    private fun initMineInfo(data: MineToplistInfo) {
        // Values are shown through string templates, so a rank of 3 displays as "3".
        mBinding.inviteCount.text = "${data.peopleCount}"
        mBinding.toplistNum.text = "${data.rank}"
        mBinding.reward.text = "${data.rewardCount}"
    }
}
