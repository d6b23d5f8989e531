/*
 * Shows a bottom-anchored action dialog for the user whose id is passed in, offering complaint,
 * blacklist or unblacklist, cancel and close actions. Every button first dismisses the dialog,
 * then either opens ComplaintActivity or calls the matching DialogListener callback. The flags
 * from setIsShow and setIsFriend are read only in main, so set them before the view is built.
 */
package com.obtarel.michat.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.obtarel.michat.R
import com.obtarel.michat.api.MessageService
import com.obtarel.michat.model.data.bean.UserData
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.ComplaintActivity
import com.obtarel.michat.viewmodel.home.ChatSquareViewModel
import com.obtarel.music.base.BaseDralogFragment
import javax.inject.Inject

class HomeComplaintDialog @Inject constructor(private val id: String, private val listener: DialogListener) : BaseDralogFragment() {
    private val mViewModel by viewModels<ChatSquareViewModel>()
    var message: MessageService? = null
    private var userInfo: UserData? = null
    private var isFriend: Boolean = false

    /**
     * Chooses which of the two blacklist buttons main shows; it is read once, when the view is
     * built.
     */
    private var isShow: Boolean = false
    fun setIsShow(isShow: Boolean) {
        this.isShow = isShow
    }
    fun setIsFriend(isFriend: Boolean) {
        this.isFriend = isFriend
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_complaint
    }

    override fun main(savedInstanceState: Bundle?) {
        val complaint = mRootView.findViewById<TextView>(R.id.complaint)
        val blackList = mRootView.findViewById<TextView>(R.id.black_list)
        val cancelBlackList = mRootView.findViewById<TextView>(R.id.cancel_black_list)
        val cancel = mRootView.findViewById<TextView>(R.id.cancel)
        val close = mRootView.findViewById<LinearLayoutCompat>(R.id.close)

        // Only reveals close and never hides it, so when isFriend is false close keeps the
        // layout's own visibility.
        if (isFriend){
            close.visibility = View.VISIBLE
        }

        // Exactly one blacklist button is visible: true shows cancelBlackList and hides blackList,
        // false does the reverse.
        if(isShow){
            cancelBlackList.visibility =View.VISIBLE
            blackList.visibility =View.GONE
        }else{
            cancelBlackList.visibility =View.GONE
            blackList.visibility =View.VISIBLE
        }


        userInfo?.let {
            mViewModel.getRelation(it.id)
        }

        cancel.singleClick {
            dismiss()
        }

        // Passes the constructor id as "user_id" with a fixed "source" of 1 to ComplaintActivity.
        complaint.singleClick {
            dismiss()
            startActivity(
                Intent(context, ComplaintActivity::class.java)
                .putExtra("user_id",id)
                .putExtra("source",1)
            )
        }

        blackList.singleClick {
            dismiss()
            // Called with no argument, so filterMap takes its default of null.
            listener.onClickListener()
        }

        cancelBlackList.singleClick {
            dismiss()
            listener.onCancelBlackClickListener()
        }
        
        close.singleClick {
            dismiss()
            listener.onCloseClickListener()
        }
    }

    /**
     * Each callback runs after dismiss(), so the host handles the action with the dialog already
     * closing.
     */
    interface DialogListener {
        /**
         * 点击回调
         */
        fun onClickListener(filterMap: Map<String, Boolean>? = null)

        /**
         * 取消拉黑，点击回调
         */
        fun onCancelBlackClickListener()

        /**
         * 关闭，点击回调
         */
        fun onCloseClickListener()
    }

    /**
     * Overrides the base dialog's placement so the sheet sits at the bottom of the screen.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
