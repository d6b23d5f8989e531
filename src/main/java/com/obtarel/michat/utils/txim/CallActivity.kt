/*
 * Shows an incoming-call screen. It reads a JSON "info" extra into a CallModel, asks
 * VideoViewModel for the sender's user info, and draws the returned avatar as a circle. The reject
 * and accept buttons pass the choice to the shared MiChatApplication.sCall and then close the
 * screen.
 */
package com.obtarel.michat.utils.txim

import com.obtarel.michat.base.BaseVBActivity
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityCallBinding
import com.obtarel.michat.model.Constants
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.mine.VideoViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.tencent.liteav.model.CallModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallActivity : BaseVBActivity<ActivityCallBinding>() {


    private val mViewModel by viewModels<VideoViewModel>()

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, false)
    }


    override fun initData() {
        super.initData()
        val info = intent.getStringExtra("info")
        // The parsed CallModel is used only for its sender, which keys the user-info lookup on the
        // next line, and for a log line.
        val data = mGson.fromJson(info, CallModel::class.java)
        mViewModel.getUserInfo(data.sender)
        LogUtil.e(data.toString())
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this) {
            // Only a non-null response with code 200 loads the avatar. Any other code shows the
            // server's msg as a toast, and a null response does nothing.
            if (it != null && 200 == it.code) {
                Glide.with(this)
                    .load(Constants.litiimgAvatarUrlFormat(it.data.avatar))
                    .transform(GlideCircleTransform())
                    .into(mBinding.avatar)
            } else {
                if (it != null) ToastUtils.showShortToast(this, it.msg)
            }

        }

    }

    override fun initClick() {
        super.initClick()
        // Both buttons act on the one application-wide sCall object and then finish, so the screen
        // always closes after either choice.
        mBinding.reject.singleClick {
            MiChatApplication.sCall.reject()
            finish()
        }
        mBinding.accept.singleClick {
            MiChatApplication.sCall.accept()
            finish()
        }
    }

}
