/*
 * Shows a selfie preview, lets the user retake it with the camera, then uploads the image and
 * submits an application for it. The image path in imgPath comes from the launching intent and can
 * be replaced by a new capture in onActivityResult. Each step of the upload starts when a
 * MineViewModel LiveData emits, so the steps run in the order the observers fire. imageUrl carries
 * the file_url from the upload info reply into the final submit call. The type extra decides which
 * submit call is used.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.compressToTempFile
import com.obtarel.michat.databinding.ActivityUploadPhotoBinding
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.properties.Delegates
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class UploadPhotoActivity : BaseVBActivity<ActivityUploadPhotoBinding>() {

    /**
     * All request results come back through this model's LiveData, which is observed in
     * initObserver.
     */
    private val mViewModel: MineViewModel by viewModels()

    /**
     * Built in initView. Because it is lateinit, reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDilaog: Dialog

    /**
     * The local file that will be uploaded. While it is null, the upload click returns early and
     * sends nothing.
     */
    private var imgPath: String? = null

    /**
     * Holds the upload info's file_url until uploadAliCloud emits. It is then passed to the submit
     * call.
     */
    private var imageUrl: String? = null

    /**
     * Reading it before initData sets it throws, because Delegates.notNull has no default value.
     */
    private var type by Delegates.notNull<Int>()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.setText("自拍认证")
        mLoadingDilaog = DialogUtil.loadingDialog(this,"提交中")
    }

    override fun initData() {
        super.initData()
        imgPath = intent.getStringExtra("188")
        // A missing extra gives 0, which leads to photoApply in the uploadAliCloud observer.
        type = intent.getIntExtra("type",0)
        imgPath?.let {
            Glide.with(this).load(it).into(mBinding.imageView)
        }
    }

    override fun initClick() {
        super.initClick()

        mBinding.retryPhoto.singleClick() {
            dispatchTakePictureIntent()
        }

        mBinding.titleBar.barBack.singleClick() {
            finish()
        }

        mBinding.uploadBtn.singleClick() {
            // Upload is a three-step chain: fetch signed upload info here, post the file in the
            // uploadInfo observer, then submit the application once uploadAliCloud emits. The
            // dialog is dismissed when the upload info request fails or an application reply emits.
            val path = imgPath ?: return@singleClick
            mViewModel.uploadFileInfo(File(path),1,1)
            mLoadingDilaog.show()
        }

    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.uploadInfo.observe(this) {
            if (it != null && 200 == it.code){
                val file = File(imgPath!!)
                // 创建 RequestBody，用于封装构建 RequestBody
                val requestFile: RequestBody = file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )

                // MultipartBody.Part 用于封装实际的文件数据
                val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    requestFile
                )

                // The signed fields from the reply are passed through unchanged, and the image
                // goes in a multipart part named "file".
                mViewModel.uploadFile(it.data.OSSAccessKeyId,it.data.x_oss_object_acl,it.data.signature,it.data.key,it.data.policy,it.data.success_action_status,body)
                // This is set right after uploadFile is called, and it is read only once
                // uploadAliCloud emits.
                imageUrl = it.data.file_url
            }else{
                mLoadingDilaog.dismiss()
                ToastUtils.showShortToast(this, it.msg)
            }
        }

        mViewModel.uploadAliCloud.observe(this) {

            // Only type 1 calls updateApply; any other value, including the default 0, calls
            // photoApply. Nothing is submitted while imageUrl is null.
            if ( type == 1){
                imageUrl?.let {url -> mViewModel.updateApply(url,1) }
            }else{
                imageUrl?.let {url -> mViewModel.photoApply(url,1) }
            }


        }

        mViewModel.photoApplyInfo.observe(this) {

            mLoadingDilaog.dismiss()
            // The elvis operator binds tighter than ==, so a null code becomes 0 and fails the 200
            // check.
            if (it != null && 200 == it.code?: 0){
                ToastUtils.showShortToast(this, "申请已提交")
                finish()
            }else{
                ToastUtils.showShortToast(this, it.msg)
            }
        }

        mViewModel.updateApplyInfo.observe(this) {

            mLoadingDilaog.dismiss()
            if (it != null && 200 == it.code?: 0){
                ToastUtils.showShortToast(this, "申请已提交")
                finish()
            }else{
                ToastUtils.showShortToast(this, it.msg)
            }

        }

    }

    /**
     * Request code 1 matches dispatchTakePictureIntent. Without EXTRA_OUTPUT, the camera returns a
     * small thumbnail Bitmap under "data". That bitmap is written to a temp file whose path
     * replaces imgPath, so the next upload sends the retaken photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {
                    val imageBitmap =  data.extras?.get("data") as Bitmap
                    val file = imageBitmap.compressToTempFile(this)
                    imgPath = file.path
                    Glide.with(this).load(file).into(mBinding.imageView)
                }
            }
        }

    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE. Otherwise the
        // retry click does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            this.startActivityForResult(takePictureIntent, 1);
        }
    }


}
