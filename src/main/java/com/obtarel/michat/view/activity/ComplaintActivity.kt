/*
 * Runs the screen for filing a complaint against a user: the user types feedback, picks a category
 * in a dialog and attaches up to three images, then the complaint goes to
 * MessageTextViewModel.complaintPerson and the screen closes once a result is observed. initView
 * reads the target from the intent and builds the image grid, initDialog builds the category
 * dialog that writes mComplaintContent, and initClick validates and submits. Picked images come
 * back through onActivityResult into mImgList, which backs the adapter. mAdapter and
 * mComplaintDialog are lateinit, so both must be created before any handler set up in initClick
 * fires.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obtarel.framework.ext.asImageFile
import com.obtarel.michat.R
import com.obtarel.michat.adapters.PushDynamicAdapter
import com.obtarel.michat.databinding.ActivityComplaintBinding
import com.obtarel.michat.dialog.ComplaintDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ComplaintActivity : BaseVBActivity<ActivityComplaintBinding>() {
    /**
     * Paths of the attached images in pick order; the list is handed to PushDynamicAdapter, and
     * every change to it here is followed by notifyDataSetChanged.
     */
    private val mImgList = mutableListOf<String>()
    /**
     * Assigned in initDialog; opened from the category row and again from submit when no category
     * is chosen.
     */
    private lateinit var mComplaintDialog: ComplaintDialog
    private val mViewModel: MessageTextViewModel by viewModels()
    /**
     * Timeout job started on submit; cancelled when a result is observed or the activity is
     * destroyed.
     */
    private var mJob: Job? = null
    private lateinit var mAdapter: PushDynamicAdapter
    /**
     * Category label picked in the dialog; null until one is picked and set back to null by the
     * dialog's cancel button.
     */
    private var mComplaintContent: String? = null
    private var userId: String? = null
    /**
     * Read from the intent with a default of 0 and sent to the view model as a string.
     */
    private var source: Int = 0
    private var rel_id: String = ""
    private val mContext = this
    /**
     * Caps how many images can be attached and also sets the grid's column count, so a full set of
     * three fills one row.
     */
    private val maxImgCount = 3

    @JvmField
    var load: ProgressDialogUtil? = null
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this,true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        // Created only once, even if initView runs again.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }
        // No default here, unlike rel_id; submit converts this value with toLong.
        userId = intent.getStringExtra("user_id")
        source = intent.getIntExtra("source", 0)
        rel_id = intent.getStringExtra("rel_id")?:""
        mBinding.complaintFeedbackEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the length from the field itself, so typing 12 characters shows the
                // edit_count text formatted with "12".
                mBinding.feedbackFontCount.text = getString(R.string.edit_count, mBinding.complaintFeedbackEt.text.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mAdapter = PushDynamicAdapter(mImgList, maxImgCount)
        val gridLayoutManager = GridLayoutManager(this, maxImgCount)
        with(mBinding.recyclerView) {
            adapter = mAdapter
            layoutManager = gridLayoutManager
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.complaintBar.barBack.singleClick {
            finish()
        }
        mBinding.complaintLayout.singleClick {
            mComplaintDialog.show()
        }
        mBinding.feedbackConfirm.singleClick {
            // Text is checked before the category, so an empty field is reported first even when
            // no category is chosen.
            if (mBinding.complaintFeedbackEt.text.isEmpty()) {
                ToastUtils.showShortToast(this, "请输入反馈内容")
                return@singleClick
            }
            // With no category, submit only shows a toast and reopens the dialog; nothing is sent.
            if (mComplaintContent.isNullOrEmpty()) {
                ToastUtils.showShortToast(this, "请选择投诉类型")
                mComplaintDialog.show()
            } else {
                if (mImgList.size > 0) {
                    load?.show()
                    // Reports a network error if no response has arrived by the time this finishes
                    mJob = CoroutineScope(Dispatchers.IO).launch {
                        // 100000 ms is 100 seconds; the job runs in its own scope rather than the
                        // activity's, which is why it is cancelled explicitly elsewhere.
                        delay(100000L)
                        withContext(Dispatchers.Main) {
                            load?.close()
                            ToastUtils.showShortToast(this@ComplaintActivity, getString(R.string.network_anomaly))
                        }
                    }
                    val complaintList: MutableList<File>? =
                        if (mImgList.size > 0) {
                            // Each stored path becomes a File for upload.
                            mImgList.map { File(it) }.toMutableList()
                        } else {
                            null
                        }
                    // The category is wrapped in brackets ahead of the text, so category X with
                    // text "abc" is sent as "[X]abc".
                    mViewModel.complaintPerson("[$mComplaintContent]${mBinding.complaintFeedbackEt.text}", complaintList,userId!!.toLong(),
                        source.toString(),rel_id)
                }else{
                    ToastUtils.showShortToast(this, "请上传举证截图")
                }
            }
        }

        mAdapter.setOnMyClickListener(object : PushDynamicAdapter.OnItemClickListener {
            override fun onItemAddClick(position: Int) {
                // The picker is asked for only the remaining slots, e.g. with one image attached
                // it allows 2 more.
                if (mAdapter.itemCount <= maxImgCount) {
                    mViewModel.openPictureOfImage(this@ComplaintActivity, maxImgCount - mImgList.size)
                } else {
                    ToastUtils.showShortToast(mContext, "最多上传${maxImgCount}张")
                }
            }

            override fun onItemDelClick(position: Int) {
                mImgList.removeAt(position)
                // After a removal, the add slot stays hidden only if the list still holds
                // maxImgCount images; otherwise it is shown again.
                if (mImgList.size == maxImgCount) {
                    mAdapter.dotAddImage()
                } else {
                    mAdapter.OkAddImage()
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemPicClick(position: Int) {
                val data = mImgList[position]
                // Paths ending in mp4 play in PictureSelector's external player with https
                // rewritten to http; anything else opens in PictureActivity.
                if (getSuffix(data) != "mp4") {
                    startActivity(Intent(this@ComplaintActivity, PictureActivity::class.java).putExtra("picture_info", data))
                } else {
                    PictureSelector.create(this@ComplaintActivity).externalPictureVideo(data.replace("https://", "http://"))
                }
            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // Any emission stops the timeout and the loading dialog. A null value does nothing more,
        // while a result shows its msg when code is not 200 or a success toast otherwise, and
        // closes the screen either way.
        mViewModel.complaintPerson.observe(this) {
            mJob?.cancel()
            load?.close()
            it?.let { result ->
                if (result.code != 200) {
                    ToastUtils.showShortToast(this, result.msg)
                } else {
                    ToastUtils.showShortToast(this, "提交成功")
                }
                finish()
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        mComplaintDialog = DialogHelper.createComplaintDialog(this, object : ComplaintDialog.ComplaintClickListener {
            override fun onClickListener(view: View) {
                when (view.id) {
                    R.id.dialog_complaint_cancel -> {
                        // Cancel discards the chosen category, so submit asks for one again.
                        mComplaintContent = null
                        mComplaintDialog.dismiss()
                    }
                    R.id.dialog_complaint_confirm -> {
                        // Confirm closes the dialog only once a category is set; otherwise the
                        // dialog stays open with a toast.
                        if (mComplaintContent != null) {
                            mComplaintDialog.dismiss()
                        } else {
                            ToastUtils.showShortToast(this@ComplaintActivity, "你还没有选择投诉分类")
                        }
                    }
                    R.id.dialog_complaint_xjwt -> {
                        // Each category button stores its label and shows it in complaintType
                        // without closing the dialog; the last one tapped wins.
                        mComplaintContent = "发送虚假网图"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_xbzj -> {
                        mComplaintContent = "疑似性别作假"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_wcn -> {
                        mComplaintContent = "疑似未成年"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_jqr -> {
                        mComplaintContent = "疑似机器人"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_bcr -> {
                        mComplaintContent = "视频秒挂或不出人"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_yellow -> {
                        mComplaintContent = "色情低俗"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_defame -> {
                        mComplaintContent = "侮辱诋毁"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_threat -> {
                        mComplaintContent = "骚扰威胁"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_money -> {
                        mComplaintContent = "欺诈骗钱"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_banner -> {
                        mComplaintContent = "拉人广告"
                        mBinding.complaintType.text = mComplaintContent
                    }
                    R.id.dialog_complaint_qt -> {
                        mComplaintContent = "其他"
                        mBinding.complaintType.text = mComplaintContent
                    }
                }

            }
        })
    }

    override fun onDestroy() {
        // Needed because the timeout job's scope outlives the activity and would otherwise still
        // fire its toast.
        mJob?.cancel()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty picker results leave the list untouched.
        if (resultCode == RESULT_OK) {
            data?.let {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        for (item in selectList) {
                            LogUtil.e(item.path)
                            // An item is added only when its path resolves through asImageFile.
                            // The compressed path is stored when the item is compressed and that
                            // path is longer than 10 characters; otherwise realPath is used.
                            Uri.parse(item.path).asImageFile(this)?.let {
                                mImgList.add(if (item.isCompressed && !item.compressPath.isNullOrEmpty() && item.compressPath.length > 10) item.compressPath else item.realPath)
                            }
                        }
                        // Uses >= so that reaching or passing three images hides the add slot.
                        if (mImgList.size >= maxImgCount) {
                            mAdapter.dotAddImage()
                        } else {
                            mAdapter.OkAddImage()
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
