/*
 * Lets the signed-in user edit their nickname, age and avatar, view their album and switch region
 * hiding on or off. initData asks MineViewModel for the user, and the userInfo observer fills the
 * views and sets both oldAvatar and imgPath to the server avatar. The name dialog, the age picker
 * and the image picker result all save through updateData, which sends the avatar string while
 * oldAvatar equals imgPath and otherwise uploads the local file at imgPath. After a file upload,
 * the updateUser observer clears the album and reloads the user, so the two avatar fields match
 * again. onRestart resets imgPath and reloads, which drops a picked avatar that was never saved.
 */
package com.obtarel.michat.view.activity.mine

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obtarel.framework.ext.asImageFile
import com.obtarel.framework.ext.onClickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.adapters.MyAlbumAdapter
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityEditDataBinding
import com.obtarel.michat.dialog.UpdateNameDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 编辑资料
 */
@AndroidEntryPoint
class EditDataActivity : BaseVBActivity<ActivityEditDataBinding>() {

    /**
     * Records which control started the edit: 1 for the nickname, 5 for age, 6 for the avatar.
     * Only the name dialog listener reads it, to decide whether to copy the returned name into the
     * view.
     */
    private var sign = 1
    /**
     * The avatar to save. It equals oldAvatar until a picked image sets it to a local path, and
     * that difference is what makes updateData upload a file.
     */
    private var imgPath: String? = null
    private var oldAvatar: String? = null //oldAvatar=imgPath 修改成功

    private var hide = 0

    private var avatarUrl: String? = null
    /**
     * Album entries split from the user's imageList. The adapter is given this same list instance,
     * so changes show after notifyDataSetChanged or a reload.
     */
    private val mImgList = mutableListOf<String>()
    private lateinit var mAdapter: MyAlbumAdapter
    private val mViewModel by viewModels<MineViewModel>()
    private lateinit var mUpdateNameDialog: UpdateNameDialog
    /**
     * Created only in onActivityResult for an avatar upload; observers dismiss it and set it to
     * null so a later response does not dismiss it again.
     */
    private var mLoadingDialog: Dialog? = null

    private var mUserInfo: UserData? = null
    private var Picker_AgeSelectDialog: OptionsPickerView<Any>? = null
    /**
     * Maps each picker index to an age; it is filled once in initDialog.
     */
    private val AgeItems: ArrayList<Int> = ArrayList()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
        mBinding.titleBar.barTitle.text = "编辑资料"
        mBinding.titleBar.barRight.visibility = View.GONE

        mAdapter = MyAlbumAdapter(mImgList, 7, true)
        val mRecyclerView = mBinding.recyclerView
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initData() {
        super.initData()
        LogUtil.d("===mzw===", "initData 初始化...")
        // The result arrives in the userInfo observer below, which calls initUserInfo.
        mViewModel.loadUserInfo()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this) { data ->
            if (data != null && 200 == data.code) {
                mUserInfo = data.data
                initUserInfo()
            } else
                ToastUtils.showShortToast(this, data?.msg)
        }
        mViewModel.updateUser.observe(this, Observer { data ->
            if (mLoadingDialog != null) {
                mLoadingDialog!!.dismiss()
                mLoadingDialog = null
            }
            if (data == null || 200 != data.code) {
                ToastUtils.showShortToast(this, data?.msg)
                return@Observer
            }
            // Equal values mean the string avatar was sent and no file was uploaded, so there is
            // nothing to reload.
            if (oldAvatar == imgPath) {
                ToastUtils.showShortToast(this, "保存成功")
                return@Observer
            } else {
                // Reloads the user, so that oldAvatar and imgPath hold the new avatar and later
                // saves send it instead of uploading the file again.
                mImgList.clear()
                mViewModel.loadUserInfo()
                ToastUtils.showShortToast(this, "保存成功,等待审核")
            }
        })
        mViewModel.hideLocationInfo.observe(this, Observer { data ->
            if (200 != data.code) {
                ToastUtils.showShortToast(this, "操作失败")
                return@Observer
            }
            ToastUtils.showShortToast(this, "修改成功")
            // The response data is the new hide flag: 1 means the region is now hidden, so the
            // button offers to unhide it.
            mBinding.hide.setText(if (data.data != null && 1 == data.data) "取消隐藏地区" else "一键隐藏地区")
        })
        mViewModel.resetPwd.observe(this, Observer { data ->
            if (mLoadingDialog != null) {
                mLoadingDialog!!.dismiss()
                mLoadingDialog = null
            }
            if (data == null || 200 != data.code) {
                ToastUtils.showShortToast(this, data?.msg)
                return@Observer
            }
            ToastUtils.showShortToast(this, "重置成功")
        })
    }

    override fun initClick() {
        super.initClick()
        mBinding.titleBar.barBack.singleClick { finish() }
        mAdapter.setOnMyClickListener(object : MyAlbumAdapter.OnItemClickListener {
            override fun onItemAddClick(position: Int) {
                // Passes a copy of the current album; onRestart reloads the list when this screen
                // comes back to the front.
                startActivity(
                    Intent(
                        this@EditDataActivity,
                        MinePictureActivity::class.java
                    ).putStringArrayListExtra(
                        "picture_info",
                        ArrayList(mImgList)
                    )
                )
            }

            override fun onItemDelClick(position: Int) {
            }

            // Paths ending in "mp4" play through PictureSelector with https rewritten to http. An
            // image opens the album viewer at its position when more than one entry exists, and
            // the single picture viewer otherwise.
            override fun onItemPicClick(position: Int) {
                val path = mImgList[position]
                if ("mp4" != getSuffix(path)) {
                    if (mUserInfo?.imageList != null && mImgList != null && mImgList.size > 1)
                        startActivity(
                            Intent(
                                this@EditDataActivity,
                                PictureAlbumActivity::class.java
                            )
                                .putExtra("picture_info", mUserInfo?.imageList) //传递整张相册的所有路径
                                .putExtra("position", position)
                        )
                    else
                        startActivity(
                            Intent(this@EditDataActivity, PictureActivity::class.java).putExtra(
                                "picture_info",
                                path
                            )
                        )
                } else
                    PictureSelector.create(this@EditDataActivity)
                        .externalPictureVideo(path.replace("https://", "http://"))
            }
        })
        // The age picker is wired only when realAuth is not 1, so for a verified user taps on age
        // do nothing.
        val isRealAuth = MiChatApplication.userInfo?.data?.user?.realAuth == 1
        if (!isRealAuth) {
            mBinding.selectAge.onClickOrRepeat {
                sign = 5
                Picker_AgeSelectDialog?.show()
            }
            mBinding.layoutAge.onClickOrRepeat {
                sign = 5
                Picker_AgeSelectDialog?.show()
            }
        }
        mBinding.hide.singleClick {  // 一键隐藏

            //vip 才可以隐藏地址
            if (mUserInfo != null && !mUserInfo!!.vip) {
                ToastUtils.showShortToast(this, "VIP才可以使用此功能")
                return@singleClick
            }
            mViewModel.updateLocation()
        }
        // Only this handler sets the dialog layout; selectName shows the dialog with whatever
        // layout it already has.
        mBinding.layout2.singleClick {  // 更新昵称点击
            sign = 1
            mUpdateNameDialog.setLayoutId(R.layout.dialog_update_name)
            mUpdateNameDialog.setSign(sign)
            mUpdateNameDialog.show(supportFragmentManager)
        }
        mBinding.selectName.singleClick {   // 更新昵称点击
            sign = 1
            mUpdateNameDialog.setSign(sign)
            mUpdateNameDialog.show(supportFragmentManager)
        }
        // Both avatar controls open the picker through the view model; the chosen image comes back
        // in onActivityResult as PictureConfig.CHOOSE_REQUEST.
        mBinding.layoutWoman.singleClick {  // 选择头像点击
            sign = 6
            mViewModel.openPicture(this)
        }
        mBinding.selectAvatar.singleClick {   // 选择头像点击
            sign = 6
            mViewModel.openPicture(this)
        }
        // barRight is hidden in initView, so this handler runs only if the button is made visible;
        // it repeats the branch in updateData.
        mBinding.titleBar.barRight.singleClick {
            if (oldAvatar == imgPath) {  //头像无变化,只传value
                mViewModel.updateUserInfo(
                    mBinding.name.text.toString() + "",
                    mBinding.age.text.toString() + "",
                    oldAvatar.toString()
                )
            } else {    //头像改变,传本地图片文件
                mViewModel.updateUserInfo(
                    mBinding.name.text.toString() + "",
                    mBinding.age.text.toString() + "",
                    File(imgPath!!)
                )
            }
        }
    }


    /**
     * Sends the current text of the name and age views. For example, after a load both fields hold
     * "a.jpg", so the string is sent; after a pick, imgPath is "/storage/x.jpg", so that File is
     * uploaded. If the user has no avatar, both fields are null and oldAvatar.toString() sends
     * "null".
     */
    fun updateData() {
        if (oldAvatar == imgPath) {  //头像无变化,只传value
            mViewModel.updateUserInfo(
                mBinding.name.text.toString() + "",
                mBinding.age.text.toString() + "",
                oldAvatar.toString()
            )
        } else {    //头像改变,传本地图片文件
            mViewModel.updateUserInfo(
                mBinding.name.text.toString() + "",
                mBinding.age.text.toString() + "",
                File(imgPath!!)
            )
        }
    }



    private fun initUserInfo() {
        // A null or blank imageList leaves the album empty. Otherwise entries split on commas and
        // lose all whitespace, so "a.jpg, b .jpg" becomes "a.jpg" and "b.jpg". Entries are
        // appended, so callers clear mImgList first.
        if (mUserInfo?.imageList != null && mUserInfo?.imageList!!.trim().length > 0) {
            if (mUserInfo != null && mUserInfo!!.imageList != null) {
                val imgString =
                    mUserInfo!!.imageList!!.split(",").toTypedArray()
                for (s in imgString) {
                    mImgList.add(s.replace("\\s".toRegex(), ""))
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        mBinding.name.text = mUserInfo?.username.toString()
        // A missing age shows 18, the lowest value the picker offers.
        if (mUserInfo?.age == null) {
            mBinding.age.text = "18"
        } else {
            mBinding.age.text = mUserInfo?.age.toString()
        }

        // A sex of 1 shows 男 and 2 shows 女; any other value, including null, shows 未知.
        if (mUserInfo?.sex == 1) {
            mBinding.Gender.text = "男"
        } else if (mUserInfo?.sex == 2) {
            mBinding.Gender.text = "女"
        } else {
            mBinding.Gender.text = "未知"
        }

        Glide.with(this).load(Constants.litiimgAvatarUrlFormat(mUserInfo?.avatar)).transform(GlideCircleTransform())
            .into(mBinding.avatar)

        mBinding.hide.setText(if (mUserInfo?.isHideAddress == 1) "取消隐藏地区" else "一键隐藏地区")

        // Setting both fields to the same server value marks the avatar as unchanged, so the next
        // updateData sends the string.
        oldAvatar = mUserInfo?.avatar
        imgPath = mUserInfo?.avatar
    }

    override fun initDialog() {
        super.initDialog()
        mUpdateNameDialog =
            DialogHelper.createUpdateNameDialog(object : UpdateNameDialog.UpdateNameListener {
                // Any confirm saves and a cancel does nothing; the returned name is copied only
                // when sign is 1.
                override fun onClickListener(isConfirm: Boolean, name: String) {
                    if (isConfirm) {
                        if (sign == 1) {//更新昵称
                            mBinding.name.text = name
                        }
                        //实时同步到服务器
                        updateData()
                    }
                }
            })
        val startAge = 18
        val endAgeExclusive = 81
        // startAge until endAgeExclusive gives 18..80, which is 63 entries; the picker returns an
        // index, so index 0 maps to 18.
        for (i in startAge until endAgeExclusive) {
            AgeItems.add(i)
        }
        Picker_AgeSelectDialog = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            val age = AgeItems[options1].toString()
            mBinding.age.text = age
            updateData()
        }
            .setLayoutRes(R.layout.view_pickerview_custom_age) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.confirm)
                val tvCancel = v.findViewById<TextView>(R.id.cancel)
                tvSubmit.setOnClickListener {
                    // returnData fires the select callback above, so confirming both saves the age
                    // and closes the picker.
                    Picker_AgeSelectDialog?.returnData()
                    Picker_AgeSelectDialog?.dismiss()
                }
                tvCancel.setOnClickListener {
                    Picker_AgeSelectDialog?.dismiss()
                }
            }
            .isDialog(true)
            .setOutSideCancelable(false)
            .build<Any>()
        // The cast matches the Any-typed picker built above.
        Picker_AgeSelectDialog?.setPicker(AgeItems as List<Any>)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the image picker with data goes on to the upload.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return
        // Each failure path below dismisses this dialog; a successful save leaves it for the
        // updateUser observer to dismiss.
        mLoadingDialog = DialogUtil.loadingDialog(this, "提交中")
        mLoadingDialog?.show()
        val localMedia:List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
        var mPath = ""
        // Each item that resolves to a file starts its own image load, and each successful load
        // sets imgPath and calls updateData.
        for (l in localMedia)
        {
            val uri = Uri.parse(l.path)
                // The file is used only as a check that the uri resolves; the path that gets
                // loaded comes from compressPath or realPath.
                val file = uri.asImageFile(this)
        if (file != null) {
            // The compressed path is used only when the item is marked compressed and the path is
            // longer than 10 characters; otherwise realPath is used.
            mPath = if (l.isCompressed && l.compressPath != null && l.compressPath.length > 10) l.compressPath else l.realPath
            Glide.with(this).load(mPath).transform(GlideCircleTransform())
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // After 500 ms it shows the circle-cropped image and sets imgPath to the
                        // local path, making it differ from oldAvatar, so updateData uploads the
                        // File.
                        mBinding.avatar.postDelayed(Runnable { //延迟显示新头像并提交
                            mBinding.avatar.setImageDrawable(resource)
                            imgPath = mPath
                            updateData()
                        }, 500)
                    }

                    // A failed load closes the dialog without saving, and imgPath keeps its
                    // previous value.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        mLoadingDialog?.dismiss()
                        mLoadingDialog = null
                    }
                })
        } else {
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }


        }
    }



    override fun onRestart() {
        super.onRestart()
        // Clearing the list first keeps initUserInfo from appending the album a second time.
        // Restoring imgPath drops a picked avatar that was never saved before the reload.
        mImgList.clear()
        imgPath = oldAvatar
        mAdapter.notifyDataSetChanged()
        initData()
    }
}
