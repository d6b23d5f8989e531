/*
 * Shows a camera preview of the local user behind up to three user slots, each offering follow,
 * profile, private chat and video call actions for another user. The video permission request in
 * initView gates initDialog and initClick, which open the camera, build the VIP dialog and wire
 * the camera, microphone, filter and next toggles. initData requests a list from
 * SelectChatViewModel, and the selectChatListInfo observer removes the logged-in user and fills
 * slots 1 to 3 through initUserInfo, which uses canClick to show or hide each slot's widgets.
 * isOpenCamera carries the camera toggle across onPause, which closes the camera, so that onResume
 * can reopen it. mLoginerInfo is filled by the loginerInfo observer and read by the filter
 * toggle's click handler.
 */
package com.obtarel.michat.view.fragment.home.home

import com.obtarel.michat.base.BaseVBFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.runOnUIDelay
import com.obtarel.michat.databinding.FragmentSelectChatBinding
import com.obtarel.michat.dialog.CallDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.home.SelectChatInfo
import com.obtarel.michat.utils.ActivityUtils
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.PermissionUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.txim.LoginUtil
import com.obtarel.michat.utils.txim.TXIMUtil
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.VipActivity
import com.obtarel.michat.viewmodel.home.SelectChatViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description  选聊首页
 */
@AndroidEntryPoint
class SelectChatFragment : BaseVBFragment<FragmentSelectChatBinding>(){

    private var mBlurCameraDialog: SelectSexDialog? = null

    /**
     * Assigned only when the loginerInfo observer receives code 200, and read by the womanSelect
     * click handler, so a successful response has to arrive before that toggle is tapped.
     */
    private lateinit var mLoginerInfo: NoTokenUserInfo

    private var mOpenCameraDialog: SelectSexDialog? = null

    /**
     * Built in initDialog, which runs before initClick installs the womanSelect handler that shows
     * it, so it is set by the time that handler can read it.
     */
    private lateinit var mVipDialog: SelectSexDialog

    /**
     * Camera intent flag: 1 means the preview should be on and 0 means off. The videoClose toggle
     * and initDialog write it, and onResume reads it to restore the camera after onPause closed
     * it.
     */
    private var isOpenCamera:Int? = 0

    /**
     * Assigned only here in this class, so onResume hides blurLayout and passes 0 to
     * LoginUtil.updateBlur unless this value changes.
     */
    private var isBlur:Int? = 0

    private val mViewModel by viewModels<SelectChatViewModel>()

    override fun initView() {
        super.initView()
        // initDialog and initClick run only when the permission callback reports true. If the
        // permission is refused, the camera is not opened and none of the toggle handlers are
        // installed.
        PermissionUtil.getVideoPermission(requireActivity(),object : PermissionUtil.PermissionListener{
            override fun onPermissionListener(
                isGet: Boolean
            ) {
                if (isGet){
                    initDialog()
                    initClick()
                }
            }
        })
    }

    override fun initClick() {
        mBinding.videoReverse.singleClick {
            LogUtil.e("videoStatus:${it.isChecked}")
            // The checked state is inverted before it is handed to switchCamera.
            MiChatApplication.sCall.switchCamera(!it.isChecked)
        }

        mBinding.videoClose.singleClick {
            LogUtil.e("videoCloseStatus:${it.isChecked}")
            // An unchecked toggle closes the camera and records 0 so onResume keeps it closed. A
            // checked toggle reopens the preview into mineFragment and records 1.
            if (!it.isChecked){
                isOpenCamera = 0
                MiChatApplication.sCall.closeCamera()
            }else{
                isOpenCamera = 1
                MiChatApplication.sCall.openCamera(true, mBinding.mineFragment)
            }
        }

        mBinding.voiceClose.singleClick {
            LogUtil.e("voiceStatus:${it.isChecked}")
            // setMicMute receives the inverse of the toggle, so the microphone is muted while the
            // toggle is unchecked.
            MiChatApplication.sCall.setMicMute(!it.isChecked)
        }

        mBinding.womanSelect.singleClick {
            // Only a VIP login can change the filter. For other users the VIP dialog is shown, and
            // its close listener unchecks womanSelect again whichever button was pressed.
            if (mLoginerInfo.data.vip ){
                mViewModel.setWomenSelect(it.isChecked)
            }else{
                mVipDialog.show()
            }
        }

        mBinding.next.singleClick {
            // Requests a new list. The slots are refilled when the result reaches the
            // selectChatListInfo observer.
            mViewModel.getSelectChatList()
        }

    }

    /**
     * type picks slot 1, 2 or 3, and any other value does nothing. When isExist is true,
     * selectChatInfo and its isFollow must be non-null, because the !! operators throw otherwise.
     * Every click handler set here captures this particular selectChatInfo, so a later call for
     * the same slot binds that slot to the new user. Slot 1 rounds the avatar with radius 30, and
     * slots 2 and 3 use radius 10.
     */
    private fun initUserInfo(isExist:Boolean,type:Int,selectChatInfo: SelectChatInfo? = null){
        if (isExist){
            when(type){
                1 ->{
                    canClick(true,1)
                    mBinding.selectChatFollow1.isChecked = selectChatInfo!!.isFollow!!
                    mBinding.selectChatName1.text = selectChatInfo.username
                    // The price text comes from the R.string.price format, with video_price
                    // converted to a string.
                    mBinding.selectChatPrice1.text = getString(R.string.price,selectChatInfo.video_price.toString())
                    val options = RequestOptions.bitmapTransform(RoundedCorners(30))
                    Glide.with(this).load(selectChatInfo.avatar).apply(options)
                        .into(mBinding.selectChatImageView1)

                    mBinding.selectChatFollow1.singleClick {
                        // The toggle's checked state after the tap selects the request: unchecked
                        // calls cancelFollow and checked calls followPerson, both with the id as a
                        // string. The results are shown by the followPersonInfo and cancelFollow
                        // observers.
                        if (!it.isChecked){
                            mViewModel.cancelFollow(selectChatInfo.id.toString())
                        }else{
                            mViewModel.followPerson(selectChatInfo.id.toString())
                        }
                    }
                    mBinding.selectChatImg1.singleClick {
                        // Opens the profile screen and passes the user's id as a string under the
                        // "user_id" extra.
                        startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id", selectChatInfo.id.toString()))
                    }
                    mBinding.selectChatPrivate1.singleClick {
                        TXIMUtil.startChat(requireActivity(),selectChatInfo.id.toString(),selectChatInfo.username)
                    }
                    mBinding.selectChatVideo1.singleClick {
                        // The call is placed only when ActivityUtils.phoneIsVis() returns true,
                        // and otherwise the tap is ignored.
                        if (!ActivityUtils.phoneIsVis()){
                            return@singleClick
                        }
                        TXIMUtil.call(selectChatInfo.id.toString(),selectChatInfo.avatar,selectChatInfo.username)
                    }
                }
                2 ->{
                    canClick(true,2)
                    mBinding.selectChatFollow2.isChecked = selectChatInfo!!.isFollow!!
                    mBinding.selectChatName2.text = selectChatInfo.username
                    mBinding.selectChatPrice2.text = getString(R.string.price,selectChatInfo.video_price.toString())
                    val options = RequestOptions.bitmapTransform(RoundedCorners(10))
                    Glide.with(this).load(selectChatInfo.avatar).apply(options)
                        .into(mBinding.selectChatImageView2)

                    mBinding.selectChatFollow2.singleClick {
                        if (!it.isChecked){
                            mViewModel.cancelFollow(selectChatInfo.id.toString())
                        }else{
                            mViewModel.followPerson(selectChatInfo.id.toString())
                        }
                    }
                    mBinding.selectChatImg2.singleClick {
                        startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id", selectChatInfo.id.toString()))
                    }
                    mBinding.selectChatPrivate2.singleClick {
                        TXIMUtil.startChat(requireActivity(),selectChatInfo.id.toString(),selectChatInfo.username)
                    }
                    mBinding.selectVideo2.singleClick {
                        if (!ActivityUtils.phoneIsVis()){
                            return@singleClick
                        }
                        TXIMUtil.call(selectChatInfo.id.toString(),selectChatInfo.avatar,selectChatInfo.username)
                    }
                }
                3 ->{
                    canClick(true,3)
                    mBinding.selectChatFollow3.isChecked = selectChatInfo!!.isFollow!!
                    mBinding.selectChatName3.text = selectChatInfo.username
                    mBinding.selectChatPrice3.text = getString(R.string.price,selectChatInfo.video_price.toString())
                    val options = RequestOptions.bitmapTransform(RoundedCorners(10))
                    Glide.with(this).load(selectChatInfo.avatar).apply(options)
                        .into(mBinding.selectChatImageView3)

                    mBinding.selectChatFollow3.singleClick {
                        if (!it.isChecked){
                            mViewModel.cancelFollow(selectChatInfo.id.toString())
                        }else{
                            mViewModel.followPerson(selectChatInfo.id.toString())
                        }
                    }
                    mBinding.selectChatImg3.singleClick {
                        startActivity(Intent(context, PersonalHomeActivity::class.java).putExtra("user_id", selectChatInfo.id.toString()))
                    }
                    mBinding.selectChatPrivate3.singleClick {
                        TXIMUtil.startChat(requireActivity(),selectChatInfo.id.toString(),selectChatInfo.username)
                    }
                    mBinding.selectVideo3.singleClick {
                        if (!ActivityUtils.phoneIsVis()){
                            return@singleClick
                        }
                        TXIMUtil.call(selectChatInfo.id.toString(),selectChatInfo.avatar,selectChatInfo.username)
                    }
                }
            }
        }else{
            // With no user for the slot, only its widgets are hidden. The earlier click handlers
            // stay attached, but the views are invisible.
            when(type){
                1 ->{
                    canClick(false,1)
                }
                2 ->{
                    canClick(false,2)
                }
                3 ->{
                    canClick(false,3)
                }
            }
        }
    }

    /**
     * true makes the name, follow, private, video and image views VISIBLE and enables clicks on
     * private and video. false makes them INVISIBLE, which keeps their layout space, and disables
     * clicks on the same two views.
     */
    private fun canClick(canClick:Boolean,type: Int){
        if (canClick){
            when(type){
                1 ->{
                    mBinding.selectChatName1.visibility = View.VISIBLE
                    mBinding.selectChatFollow1.visibility = View.VISIBLE
                    mBinding.selectChatPrivate1.visibility = View.VISIBLE
                    mBinding.selectChatVideo1.visibility = View.VISIBLE
                    mBinding.selectChatImg1.visibility = View.VISIBLE
                    mBinding.selectChatPrivate1.isClickable = true
                    mBinding.selectChatVideo1.isClickable = true
                }
                2 ->{
                    mBinding.selectChatName2.visibility = View.VISIBLE
                    mBinding.selectChatFollow2.visibility = View.VISIBLE
                    mBinding.selectChatPrivate2.visibility = View.VISIBLE
                    mBinding.selectVideo2.visibility = View.VISIBLE
                    mBinding.selectChatImg2.visibility = View.VISIBLE
                    mBinding.selectChatPrivate2.isClickable = true
                    mBinding.selectVideo2.isClickable = true
                }
                3 ->{
                    mBinding.selectChatName3.visibility = View.VISIBLE
                    mBinding.selectChatFollow3.visibility = View.VISIBLE
                    mBinding.selectChatPrivate3.visibility = View.VISIBLE
                    mBinding.selectVideo3.visibility = View.VISIBLE
                    mBinding.selectChatImg3.visibility = View.VISIBLE
                    mBinding.selectChatPrivate3.isClickable = true
                    mBinding.selectVideo3.isClickable = true
                }
            }
        }else{
            when(type){
                1 ->{
                    mBinding.selectChatPrivate1.visibility = View.INVISIBLE
                    mBinding.selectChatVideo1.visibility = View.INVISIBLE
                    mBinding.selectChatFollow1.visibility = View.INVISIBLE
                    mBinding.selectChatName1.visibility = View.INVISIBLE
                    mBinding.selectChatImg1.visibility = View.INVISIBLE
                    mBinding.selectChatPrivate1.isClickable = false
                    mBinding.selectChatVideo1.isClickable = false
                }
                2 ->{
                    mBinding.selectChatPrivate2.visibility = View.INVISIBLE
                    mBinding.selectVideo2.visibility = View.INVISIBLE
                    mBinding.selectChatFollow2.visibility = View.INVISIBLE
                    mBinding.selectChatName2.visibility = View.INVISIBLE
                    mBinding.selectChatImg2.visibility = View.INVISIBLE
                    mBinding.selectChatPrivate2.isClickable = false
                    mBinding.selectVideo2.isClickable = false
                }
                3 ->{
                    mBinding.selectChatName3.visibility = View.INVISIBLE
                    mBinding.selectChatFollow3.visibility = View.INVISIBLE
                    mBinding.selectChatPrivate3.visibility = View.INVISIBLE
                    mBinding.selectVideo3.visibility = View.INVISIBLE
                    mBinding.selectChatImg3.visibility = View.INVISIBLE
                    mBinding.selectChatPrivate3.isClickable = false
                    mBinding.selectVideo3.isClickable = false
                }
            }
        }
    }


    /**
     * The list request and the view model's own initialisation both start here, and their results
     * come back through the observers set up in initObserver.
     */
    override fun initData() {
        super.initData()
        mViewModel.getSelectChatList()
        mViewModel.initData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the logged-in user on every resume, so the VIP check in the womanSelect handler
        // uses fresh data.
        mViewModel.loadLoginerInfo()
        isBlur?.apply {
            mBinding.blurLayout.visibility = if (this == 1) View.VISIBLE else View.GONE
            // Waits 1000 ms before passing the current isBlur value to LoginUtil.updateBlur.
            runOnUIDelay(1000L) { LoginUtil.updateBlur(this) }
        }
        // onPause always closes the camera, so this reopens it only when the toggle last left
        // isOpenCamera at 1.
        isOpenCamera?.apply {
            if (this == 1){
                MiChatApplication.sCall.openCamera(true, mBinding.mineFragment)
            }else{
                MiChatApplication.sCall.closeCamera()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the preview whenever the fragment stops being in the foreground. onResume decides
        // whether it comes back.
        MiChatApplication.sCall.closeCamera()
    }

    /**
     * Sets isOpenCamera to 1 and checks both the voice and video toggles so their UI matches the
     * preview opened on the next lines. Setting isChecked here does not pass through the
     * singleClick handlers. The call dialog's listener hangs up the current call through sCall.
     */
    override fun initDialog() {
        isOpenCamera = 1
        mBinding.voiceClose.isChecked = true
        mBinding.videoClose.isChecked = true
        MiChatApplication.sCall.openCamera(true, mBinding.mineFragment)
        DialogHelper.createCallDialog(requireActivity(), object :CallDialog.OnCallListener{
            override fun onCallListener() {
                MiChatApplication.sCall.hangup()
            }
        })
        mVipDialog = DialogHelper.createOpenVIPDialog(requireContext(), object :SelectSexDialog.OnCloseListener{
            override fun onClick(confirm: Boolean) {
                if (confirm){
                    startActivity(Intent(requireActivity(),VipActivity::class.java))
                }
                // Runs after either choice, because the filter was not turned on for a non-VIP
                // user.
                mBinding.womanSelect.isChecked = false
            }
        })

        mBinding.blurLayout.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // The blur is started and locked while the fragment is started, and onStop pauses it
        // before calling super.
        mBinding.blurLayout.startBlur()
        mBinding.blurLayout.lockView()
    }

    override fun onStop() {
        mBinding.blurLayout.pauseBlur()
        super.onStop()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.selectChatListInfo.observe(this){
            LogUtil.d("===mzw===","选聊列表信息的回调:$it")
            // Only code 200 fills the slots. Any other response, including null, shows its msg as
            // a toast, which may be null.
            if (null != it && 200 == it.code){
                if (null != it.data && it.data.isNotEmpty()){
                    // When userId is null, no entry is removed. For example, ids [5, 7, 9, 11]
                    // with userId 7 leave [5, 9, 11], so slots 1 to 3 receive users 5, 9 and 11.
                    val userId = MiChatApplication.userId
                    val chatUserList = mutableListOf<SelectChatInfo>()
                    // leave the logged-in user out of the list
                    it.data.forEach {  data ->
                        if (userId == null || data.id != userId){
                            chatUserList.add(data)
                        }
                    }
                    // The count shows dataCount from the response, not the size of the filtered
                    // list.
                    mBinding.count.text = getString(R.string.select_chat_count, it.dataCount.toString())
                    if (chatUserList.isNotEmpty()){
                        if (null != chatUserList[0]){
                            initUserInfo(true,1,chatUserList[0])
                        }else{
                            initUserInfo(false,1)
                        }

                        // The size checks keep the index in range. With two users left, slot 2
                        // shows the second user and slot 3 is hidden.
                        if (chatUserList.size >= 2 && null != chatUserList[1]){
                            initUserInfo(true,2,chatUserList[1])
                        }else{
                            initUserInfo(false,2)
                        }

                        if (chatUserList.size >= 3 && null != chatUserList[2]){
                            initUserInfo(true,3,chatUserList[2])
                        }else{
                            initUserInfo(false,3)
                        }
                    }else{
                        // All entries were filtered out, for example when the list contained only
                        // the logged-in user, so all three slots are hidden.
                        initUserInfo(false,1)
                        initUserInfo(false,2)
                        initUserInfo(false,3)
                    }
                }else{
                    // A successful response with null or empty data also hides every slot.
                    initUserInfo(false,1)
                    initUserInfo(false,2)
                    initUserInfo(false,3)
                }
            }else{
                ToastUtils.showShortToast(requireContext(),it?.msg)
            }
        }
        mViewModel.followPersonInfo.observe(this){
            // The follow result counts as success only for a non-null response whose code is 200.
            // Otherwise the server msg is shown.
            if (null != it &&
                it.code != null &&
                200 == it.code){
                ToastUtils.showShortToast(requireContext(),"关注成功")
            }else{
                ToastUtils.showShortToast(requireContext(),it?.msg)
            }
        }
        mViewModel.cancelFollow.observe(this){
            if (null != it &&
                it.code != null &&
                200 == it.code){
                // A failed unfollow shows fixed text instead of the server msg.
                ToastUtils.showShortToast(requireContext(),"取关成功")
            }else{
                ToastUtils.showShortToast(requireContext(),"取关失败")
            }
        }
        mViewModel.loginerInfo.observe(this){
            if (null != it &&
                200 == it.code){
                // The stored response provides data.vip for the womanSelect handler.
                mLoginerInfo = it
            }else{
                ToastUtils.showShortToast(requireContext(),it?.msg)
            }
        }
        mViewModel.voiceTime.observe(this){
            // Each change to voiceTime calls updateTime on the view model, and onDestroy calls
            // stopTimeCount.
            mViewModel.updateTime()
        }
    }


    /**
     * Closes the camera again and stops the view model's time count when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MiChatApplication.sCall.closeCamera()
        mViewModel.stopTimeCount()
    }

}
