/*
 * Collects free-text feedback, submits it through the view model and closes the screen once a
 * response arrives. initView prepares the progress dialog and a live character counter. initClick
 * validates the text, shows the dialog and starts the request. initObserver handles the
 * complaintPerson result by closing the dialog, showing a toast and finishing.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.base.BaseVBActivity
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivityAppFeedbackBinding
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.MessageTextViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppFeedbackActivity : BaseVBActivity<ActivityAppFeedbackBinding>() {

    private val mViewModel: MessageTextViewModel by viewModels()

    private val maxImgCount = 3
    private var load: ProgressDialogUtil? = null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.bar.barTitle.text = "建议反馈"
        // Created only when absent, so a repeated initView keeps the same instance that initClick
        // shows and initObserver closes.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }
        mBinding.complaintFeedbackEt.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's full current length instead of the change counts, so deleting
                // 5 characters from 12 shows 7.
                mBinding.feedbackFontCount.text = getString(
                    R.string.edit_count,
                    mBinding.complaintFeedbackEt.text.length.toString()
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


    }

    override fun initClick() {
        super.initClick()
        mBinding.bar.barBack.singleClick {
            finish()
        }
        mBinding.feedbackConfirm.singleClick {
            // Only the empty case is rejected; whitespace-only text is submitted.
            if (mBinding.complaintFeedbackEt.text.isEmpty()) {
                ToastUtils.showShortToast(this, "请输入反馈内容")
                return@singleClick
            }
            load?.show()
            // The text is sent as a String and the second argument as null; the dialog stays up
            // until complaintPerson emits.
            mViewModel.appFeedback(mBinding.complaintFeedbackEt.text.toString(), null)
        }

    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.complaintPerson.observe(this) {
            load?.close()
            // A null result closes the dialog but leaves the screen open; any non-null result
            // finishes the screen, showing the server's msg when code is not 200.
            if (it != null) {
                if (it.code == 200) {
                    ToastUtils.showShortToast(this, "提交成功")
                } else {
                    ToastUtils.showShortToast(this, it.msg)
                }
                finish()
            }
        }
    }
}
