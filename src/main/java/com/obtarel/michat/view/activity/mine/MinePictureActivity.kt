/*
 * Shows and edits the user's album as a three-column grid backed by mImgList, which is seeded from
 * the "picture_info" extra, grows with picker results in onActivityResult and shrinks on item
 * deletes. Tapping the title bar's right button shows a progress dialog, starts a 100-second
 * timeout job and sends the list to MineViewModel, split into local files and remote URLs. The
 * updateUserInfo observer cancels that job, closes the dialog, and either finishes on code 200 or
 * shows the returned message. initClick needs initView to have run first, since mAdapter is
 * lateinit and assigned there.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.framework.ext.asImageFile
import com.obtarel.michat.R
import com.obtarel.michat.adapters.PushDynamicAdapter
import com.obtarel.michat.databinding.ActivityMinePictureBinding
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MinePictureActivity : BaseVBActivity<ActivityMinePictureBinding>() {
    /**
     * Scoped to this activity; it opens the picker and performs the save.
     */
    private val mViewModel: MineViewModel by viewModels()
    private val mContext: MinePictureActivity = this
    var load: ProgressDialogUtil? = null
    /**
     * Holds at most one pending timeout, because each save tap cancels the old job before storing
     * a new one.
     */
    private var mJob: Job? = null
    private lateinit var mAdapter: PushDynamicAdapter
    /**
     * The same list instance is handed to the adapter, so changes here appear once
     * notifyDataSetChanged is called.
     */
    private val mImgList: MutableList<String> = mutableListOf()
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        // The dialog is created only once, even if initView runs again.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }
        mBinding.run {
            titleBar.run {
                barTitle.text = "我的相册"
                barRight.visibility = View.VISIBLE
            }
        }
        mAdapter = PushDynamicAdapter(mImgList, 7)
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(mContext, 3)
        }
    }

    override fun initData() {
        super.initData()
        // Appends to the list; a missing extra leaves it empty.
        intent.getStringArrayListExtra("picture_info")?.let { mImgList.addAll(it) }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }
        mAdapter.setOnMyClickListener(object : PushDynamicAdapter.OnItemClickListener {
            override fun onItemPicClick(position: Int) {
                // Entries whose suffix equals "mp4" exactly, case-sensitive, open in the picker
                // library's video player; any other path, such as a ".jpg", opens PictureActivity
                // with that single path.
                mImgList.get(position).let {
                    if (it.getSuffix()
                            .equals("mp4")
                    ) PictureSelector.create(mContext)
                        .externalPictureVideo(it)
                    else startActivity(
                        Intent(mContext, PictureActivity::class.java).putExtra(
                            "picture_info", it
                        )
                    )
                }
            }

            override fun onItemAddClick(position: Int) {
                // The picker opens only while the adapter reports fewer than 7 items; at 7 a toast
                // is shown instead.
                if (mAdapter.itemCount < 7) {
                    mViewModel.openPicture(mContext)
                } else {
                    ToastUtils.showShortToast(mContext, "最多上传6张")
                }
            }

            override fun onItemDelClick(position: Int) {
                // Removes by the adapter position and then redraws the whole grid.
                mImgList.removeAt(position)
                mAdapter.notifyDataSetChanged()
            }
        })
        mBinding.titleBar.barRight.singleClick {
            load?.show()
            // Fallback timeout: cancelled by the observer once the save result arrives
            mJob?.cancel()
            mJob = lifecycleScope.launch {
                // 100000 ms is 100 seconds before the network-error toast fires.
                delay(100000)
                // 更新 UI 或发送到主线程
                withContext(Dispatchers.Main) {
                    load?.close()
                    ToastUtils.showShortToast(mContext, getString(R.string.network_anomaly))
                }
            }
            mViewModel.updateUserInfo(mImgList.filterNot { it.contains("http") }
                .map { File(it) }, mImgList.filter {
                it.contains("http")
            })
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.updateUserInfo.observe(this) {
            LogUtil.d("===mzw===", "it: " + it)
            mJob?.cancel()
            load?.close()
            // A null result or any code other than 200 falls to the else branch.
            if (200 == it?.code) {
                ToastUtils.showShortToast(mContext, "保存成功，等待审核")
                finish()
            } else {
                ToastUtils.showShortToast(mContext, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                // Only picker results with request code PictureConfig.CHOOSE_REQUEST are handled,
                // and other codes fall through.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val result: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)

                    for (img in result) {
                        LogUtil.e(img.path)
                        // Only media whose path resolves to an image file through asImageFile are
                        // added.
                        if (Uri.parse(img.path).asImageFile(this) != null) {
                            // The compressed copy is used only when flagged as compressed and its
                            // path is longer than 10 characters; otherwise realPath is stored.
                            if (img?.isCompressed == true && img?.compressPath != null && img.compressPath.length > 10) {
                                mImgList.add(img.compressPath)
                            } else {
                                mImgList.add(img.realPath)
                            }
                        }
                    }
                    // One full refresh after the loop covers every item added.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
