/*
 * Runs the selfie-verification step. On start it asks MineViewModel for the current application
 * record and closes with a toast when its status is 1 or 2. Otherwise a tap on the photo button
 * asks for permission and opens the PictureSelector camera. The resulting image path, together
 * with mGodStatus, goes to UploadPhotoActivity, and this screen then finishes. onActivityResult
 * offers a second route: a Bitmap from a REQUEST_IMAGE_CAPTURE result is written to a temp file
 * and forwarded the same way. mApplyInfo and mGodStatus are filled only by the observer, so a tap
 * before the response arrives sees null and 0.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.obtarel.framework.ext.compressToTempFile
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ActivitySelfPictureBinding
import com.obtarel.michat.model.data.bean.mine.CheckApplyInfo
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * desc : 自拍认证
 */
@AndroidEntryPoint
class SelfPhotoActivity : BaseVBActivity<ActivitySelfPictureBinding>() {

    companion object {
        /**
         * Request code that onActivityResult matches before reading a returned Bitmap.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
    }

    /**
     * viewModels() gives one MineViewModel per activity, shared by initData and the observer.
     */
    private val mViewModel: MineViewModel by viewModels()

    /**
     * Sent to UploadPhotoActivity as the "type" extra. It stays 0 unless the check result has
     * status 3, which sets it to 1.
     */
    private var mGodStatus: Int = 0

    /**
     * Latest record from a 200 checkApply response. It stays null until one arrives.
     */
    private var mApplyInfo: CheckApplyInfo? = null

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        // Pushes the layout below the transparent status bar so the title bar is not covered.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)

        mBinding.titleBar.barTitle.text = "自拍认证"
    }

    override fun initData() {
        super.initData()

        mViewModel.checkApply()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.checkApplyInfo.observe(this) {
            // Null or non-200 responses are ignored and leave the previous state unchanged.
            if (null != it && 200 == it.code) {
                mApplyInfo = it.data
                // Null data or any status other than 1, 2 or 3 keeps the screen open with
                // mGodStatus at 0.
                when (it.data?.status) {
                    1 -> {
                        ToastUtils.showShortToast(this, "正在进行申请中，无需重复申请")
                        this.finish()
                    }
                    2 -> {
                        ToastUtils.showShortToast(this, "你已通过验证，无需重复申请")
                        this.finish()
                    }
                    3 -> {
                        mGodStatus = 1
                    }
                }
            }
        }
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick {
            finish()
        }

        mBinding.photoBtn.singleClick {
            // Refuses the tap while the stored record says status 1, so no second photo is taken
            // for a pending application.
            if (mApplyInfo?.status == 1) {
                ToastUtils.showShortToast(this, "你的申请已提交，请勿重复提交")
            } else {
                // The camera opens only when isGet is true. A denial does nothing.
                PermissionUtil.getVideoPermission(this, object : PermissionUtil.PermissionListener {
                    override fun onPermissionListener(isGet: Boolean) {
                        if (isGet) {
                            dispatchTakePictureIntent()
                        }
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold. Other request codes, cancels and null data fall through
        // after super.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_IMAGE_CAPTURE) {
            // Reads the Bitmap stored under the "data" extra of the returned intent.
            val imageBitmap = data?.extras?.get("data") as Bitmap
            // compressToTempFile writes the bitmap to a file, and its path is what gets forwarded.
            val photoFile = imageBitmap.compressToTempFile(this)
            // Uses the same extras as the PictureSelector route, so UploadPhotoActivity receives
            // one shape from both paths.
            startActivity(Intent(this, UploadPhotoActivity::class.java).putExtra("type", mGodStatus).putExtra("188", photoFile.path))
            finish()
        }
    }

    fun dispatchTakePictureIntent() {
        // Images below the minimumCompressSize of 500 are not compressed, which is why onResult
        // checks isCompressed before picking a path.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .minimumCompressSize(500)
            .isCompress(true)
            .compressSavePath(FileUtil.getPublickDiskFileDir(this, "compress"))
            .synOrAsy(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?>{
                override fun onResult(result: List<LocalMedia?>?) {
                    if (null != result && result.size > 0) {
                        // A compressed result forwards compressPath; an uncompressed one forwards
                        // realPath. Only the first item is used.
                        if (result[0]?.isCompressed() == true) {
                            startActivity(Intent(this@SelfPhotoActivity, UploadPhotoActivity::class.java).putExtra("type", mGodStatus).putExtra("188", result[0]?.compressPath))
                            finish()
                        } else {
                            startActivity(Intent(this@SelfPhotoActivity, UploadPhotoActivity::class.java).putExtra("type", mGodStatus).putExtra("188", result[0]?.realPath))
                            finish()
                        }

                    } else {
                        // A null or empty result only logs, and the screen stays open for another
                        // try.
                        LogUtil.d("===mzw===", "未获取到图片信息111")
                    }
                }

                override fun onCancel() {
                    // Cancelling the camera only logs and leaves the screen as it was.
                    LogUtil.d("===mzw===", "未获取到图片信息222")
                }

            })
    }

}
