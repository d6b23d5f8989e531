/*
 * Lets the user pick a sex during login and saves it through SexSelectViewModel. Tapping either
 * image or the confirm button rebuilds the confirm dialog with the current mSex. Confirming that
 * dialog sends the choice along with the stored user token. The fragment then watches
 * updateUserInfo to either move on to HomeActivity or show the server's message.
 */
package com.obtarel.michat.view.fragment.login

import com.obtarel.michat.base.BaseVBFragment
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ImageUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.FragmentSexSelectBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.viewmodel.login.SexSelectViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SexSelectFragment() : BaseVBFragment<FragmentSexSelectBinding>() {

    private val mViewModel by viewModels<SexSelectViewModel>()

    private lateinit var mDialog: Dialog
    private lateinit var mLoadingDialog: Dialog
    /**
     * Selected sex: 0 means nothing is chosen yet, 1 is set by the man image and 2 by the woman
     * image. The confirm button refuses to open the dialog while it is 0.
     */
    private var mSex = 0

    override fun initView() {
        super.initView()

        mLoadingDialog = DialogUtil.loadingDialog(requireContext())
        // This dialog is built while mSex is still 0. Each tap below replaces mDialog with a fresh
        // dialog, so the shown dialog always gets the current selection.
        mDialog = DialogHelper.createSelectSexDialog(requireContext(), object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                if (confirm) {
                    // With no stored token the update is skipped silently and the dialog just
                    // closes.
                    MiChatApplication.userToken?.let {
                        mViewModel.updateUserSex(it, mSex)
                    }
                }
            }
        }, mSex)

        // The gray versions are made once, from whatever the two image views show at this point,
        // and are reused to mark the unselected side on every later tap.
        val manBitmap = ImageUtils.view2Bitmap(mBinding.sexSelectMan)
        val womanBitmap = ImageUtils.view2Bitmap(mBinding.sexSelectWoman)
        val manGrayBitmap = ImageUtils.toGray(manBitmap)
        val womanGrayBitmap = ImageUtils.toGray(womanBitmap)
        mBinding.sexSelectWoman.setImageBitmap(womanGrayBitmap)
        mBinding.sexSelectMan.setImageBitmap(manGrayBitmap)
        mBinding.sexSelectMan.setOnClickListener {
            mBinding.sexSelectWoman.setImageBitmap(womanGrayBitmap)
            // Selecting one side restores its colour drawable and grays the other, so only the
            // chosen image appears in colour.
            mBinding.sexSelectMan.setImageResource(R.drawable.nan)
            mSex = 1
            mDialog = DialogHelper.createSelectSexDialog(requireContext(), dialogListener(), mSex)
            mDialog.show()
        }

        mBinding.sexSelectWoman.setOnClickListener {
            mBinding.sexSelectWoman.setImageResource(R.drawable.nv)
            mBinding.sexSelectMan.setImageBitmap(manGrayBitmap)
            mSex = 2
            mDialog = DialogHelper.createSelectSexDialog(requireContext(), dialogListener(), mSex)
            mDialog.show()
        }

        mBinding.selectSexOk.singleClick {
            if (mSex == 0) {
                ToastUtils.showShortToast(requireContext(), "请选择性别")
                return@singleClick
            }
            mDialog = DialogHelper.createSelectSexDialog(requireContext(), dialogListener(), mSex)
            mDialog.show()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.updateUserSexStatus.observe(viewLifecycleOwner) {

        }

        mViewModel.updateUserInfo.observe(viewLifecycleOwner) {
            // A 200 code leads into HomeActivity with the task cleared, so back cannot return to
            // login. Any other or null result shows the server message as a toast.
            if (it != null && it.code == 200) {
                startActivity(Intent(requireActivity(), HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                ToastUtils.showShortToast(requireContext(), it?.msg)
            }
        }
    }


    /**
     * Behaves the same as the listener built inline in initView. It reads mSex when the user
     * confirms, not when the dialog is built.
     */
    private fun dialogListener(): SelectSexDialog.OnCloseListener {
        return object : SelectSexDialog.OnCloseListener {
            override fun onClick(confirm: Boolean) {
                if (confirm) {
                    MiChatApplication.userToken?.let {
                        mViewModel.updateUserSex(it, mSex)
                    }
                }
            }
        }
    }


}
