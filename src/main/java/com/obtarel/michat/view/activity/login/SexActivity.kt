/*
 * Lets the user pick a sex on a sign-up screen and saves it through SexSelectViewModel. Tapping
 * either image records the choice in mSex and opens a confirm dialog. Confirming sends the choice
 * with the stored token through updateUserSex. The updateUserInfo observer handles the server
 * reply. On code 200 it reports activation if an OAID has arrived and copies sex, username and
 * avatar into the cached user. It then either returns a result or starts HomeActivity.
 */
package com.obtarel.michat.view.activity.login

import com.obtarel.michat.base.BaseVBActivity
import android.app.Dialog
import android.content.Intent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ImageUtils
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivitySexBinding
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.User
import com.obtarel.michat.utils.DemoHelper
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.viewmodel.login.SexSelectViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SexActivity : BaseVBActivity<ActivitySexBinding>() {
    private val mViewModel: SexSelectViewModel by viewModels()
    private lateinit var mDialog: Dialog
    private lateinit var mLoadingDialog: Dialog
    /**
     * 0 means nothing chosen yet; the click listeners set 1 for the man image and 2 for the woman
     * image. The value is sent to updateUserSex and returned in the "sex" extra.
     */
    private var mSex: Int = 0
    private var mOaid: String? = null
    /**
     * Taken from the launching intent; 101 makes a successful update return result 10002 instead
     * of opening HomeActivity.
     */
    private var sign: Int = 0

    override fun initView() {
        super.initView()
        sign = intent.getIntExtra("sign", 0)
        mLoadingDialog = DialogUtil.loadingDialog(this)
        // Built with mSex still 0; every later tap rebuilds the dialog so it carries the current
        // choice.
        mDialog = DialogHelper.createSelectSexDialog(this, dialogListener(), mSex)
        // Both options start greyed out until one is picked
        val bitmapMale = ImageUtils.toGray(ImageUtils.view2Bitmap(mBinding.sexSelectMan))
        val bitmapFemale = ImageUtils.toGray(ImageUtils.view2Bitmap(mBinding.sexSelectWoman))
        // Both grey bitmaps are captured once, before any tap, so picking one option can restore
        // the other's grey image.
        mBinding.sexSelectWoman.setImageBitmap(bitmapFemale)
        mBinding.sexSelectMan.setImageBitmap(bitmapMale)
        mBinding.sexSelectMan.setOnClickListener {
            mBinding.sexSelectWoman.setImageBitmap(bitmapFemale)
            mBinding.sexSelectMan.setImageResource(R.drawable.nan)
            mSex = 1
            mDialog =
                DialogHelper.createSelectSexDialog(this@SexActivity, dialogListener(), mSex)
            mDialog.show()
        }
        mBinding.sexSelectWoman.setOnClickListener {
            mBinding.sexSelectWoman.setImageResource(R.drawable.nv)
            mBinding.sexSelectMan.setImageBitmap(bitmapMale)
            mSex = 2
            mDialog =
                DialogHelper.createSelectSexDialog(this@SexActivity, dialogListener(), mSex)
            mDialog.show()
        }
        // With mSex 0 only a toast is shown; otherwise the dialog reopens for the option already
        // picked.
        mBinding.selectSexOk.singleClick {
            if (mSex == 0) {
                ToastUtils.showShortToast(this@SexActivity, "请选择性别")
                return@singleClick
            }
            mDialog =
                DialogHelper.createSelectSexDialog(this@SexActivity, dialogListener(), mSex)
            mDialog.show()
        }
        // The OAID arrives through a callback at an unknown time; if it is still null when the
        // update succeeds, the activation upload is skipped.
        DemoHelper(object : DemoHelper.AppIdsUpdater {
            override fun OnIdsAvalid(ids: String) {
                mOaid = ids
            }
        }).getOAID(this)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.updateUserSexStatus.observe(this) {
        }
        mViewModel.updateUserInfo.observe(this) { info ->
            info?.let {
                // Only code 200 goes on; a null reply or any other code falls through to the toast
                // below.
                if (it.code == 200) {
                    mOaid?.let {
                        MiChatApplication.userToken?.let { token ->
                            mViewModel.uploadSend(token, "ACTIVATION", mOaid!!)
                        }
                    }
                    // Converting the data to JSON and back turns it into a User, whatever type the
                    // response holds.
                    val user = mGson.fromJson(mGson.toJson(it.data), User::class.java)
                    MiChatApplication.userInfo?.data?.user?.sex = user.sex
                    MiChatApplication.userInfo?.data?.user?.username = user.username
                    MiChatApplication.userInfo?.data?.user?.avatar = user.avatar
                    // Opened for a result: hand the chosen sex back instead of going home
                    if (sign == 101) {
                        setResult(10002, intent.putExtra("sex", mSex))
                        finish()
                        return@observe
                    }
                    // These flags clear the current task, so HomeActivity becomes its root and
                    // Back cannot return here.
                    startActivity(
                        Intent(
                            this@SexActivity,
                            HomeActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    return@observe
                }
            }
            // Reached for a null reply or a non-200 code; for a null reply the message is null
            // too.
            ToastUtils.showShortToast(this@SexActivity, info?.msg)
        }

    }

    /**
     * A cancelled dialog changes nothing and mSex keeps its value. A confirm with no stored token
     * also sends no request.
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
