/*
 * Shows a full-width, bottom-anchored gift picker that loads gifts through GiftViewModel into
 * horizontally paged grids. When the view model reports code 200, both the adapter and the cached
 * giftList are filled. Tapping a gift selects it by revealing its send button and pulsing its
 * image, and tapping it again or changing page clears that selection. The click handler and
 * onPageSelect share the selection state held in the fields below. Pressing the visible send
 * button passes the tapped gift to the GiftListener and closes the dialog.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper
import com.obtarel.michat.R
import com.obtarel.michat.adapters.GiftListAdapter
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.DialogUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.viewmodel.GiftViewModel
import com.obtarel.music.base.BaseDralogFragment
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftListDialog(private val listener: GiftListener) : Hilt_GiftListDialog(),PagerGridLayoutManager.PageListener {
    override fun getLayoutId() = R.layout.dialog_gift_list

    private val mViewModel by viewModels<GiftViewModel>()
    private lateinit var mAdapter: GiftListAdapter
    private val mClickTime = 200
    override fun main(savedInstanceState: Bundle?) {
        loadingDialog = DialogUtil.loadingDialog(mContext)
        initRecyclerView()
        initObserver()
        mViewModel.getGiftList()
        // Shrinks the image to 90% and back around its centre, taking 500 ms each way and
        // reversing until clearAnimation is called.
        scaleAnimation = ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation?.duration = 500
        scaleAnimation?.interpolator = AccelerateDecelerateInterpolator()
        scaleAnimation?.repeatCount = Animation.INFINITE
        scaleAnimation?.repeatMode = Animation.REVERSE
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // ignore clicks arriving within mClickTime ms of the previous one
            if (System.currentTimeMillis() - firstClick > mClickTime) {
                firstClick = System.currentTimeMillis();
                LogUtil.d("===mzw===","点击了。。。")
                // Tapping a different item first clears the old item's selection, so the branch
                // below then selects the new one. For example, with item 2 selected, tapping item
                // 4 hides item 2's button and selects item 4, while tapping item 2 again deselects
                // it.
                if (position != mPosition) {
                    isChecked = false
                    mSendView?.setVisibility(View.INVISIBLE)
                    mImageView?.clearAnimation()
                }
                if (isChecked) {
                    isChecked = false
                    mSendView?.setVisibility(View.INVISIBLE)
                    mImageView?.clearAnimation()
                } else {
                    isChecked = true
                    mPosition = position
                    mImageView = view.findViewById<ImageView>(R.id.gift_img)
                    mSendView = view.findViewById<TextView>(R.id.send_gift)
                    mSendView?.setVisibility(View.VISIBLE)
                    mImageView?.startAnimation(scaleAnimation)
                }
                // The send handler is attached only while the button is shown. It looks up
                // giftList at the tapped position, so a gift is passed on only once the list has
                // arrived, but the dialog is dismissed either way.
                mSendView?.run {
                    if (mSendView?.visibility == View.VISIBLE) {
                        onClick {
                            LogUtil.d("===mzw===发送",giftList?.get(position))
                            giftList?.get(position)?.let { listener.onClickListener(it) }
                            dismiss()
                        }
                    }
                }
            }
        }

    }

    private var giftList : List<GiftInfo>?=null
    private fun initObserver() {
        mViewModel.giftListInfo.observe(this) {
            // Only code 200 fills the adapter and giftList, which the send handler indexes by
            // adapter position; any other code shows the response message.
            if (it != null && it.code == 200) {
                mAdapter.setList(it.data)
                giftList = it.data
            } else {
               ToastUtils.showShortToast(mContext, it.msg)
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = GiftListAdapter(R.layout.item_gift_list)
        // Two rows by three columns per horizontal page gives six gifts per page, and the snap
        // helper stops each scroll on a page boundary.
        val manager = PagerGridLayoutManager(2, 3, PagerGridLayoutManager.HORIZONTAL)
        val recyclerView = getMRootView().findViewById<RecyclerView>(R.id.gift_list_rv)
        manager.setPageListener(this)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = manager
        PagerGridSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun onPageSizeChanged(pageSize: Int) {
        LogUtil.e("总页数 -》" + pageSize)
    }

    /**
     * Leaving a page drops the selection and the views held for it, because the selected item may
     * no longer be on screen.
     */
    override fun onPageSelect(pageIndex: Int) {
        LogUtil.e("选中页码 -> " + (pageIndex + 1))
        mSendView?.setVisibility(View.INVISIBLE)
        mImageView?.clearAnimation()
        isChecked = false
        mImageView = null
        mSendView = null
        mPosition = 0
    }

    private fun defaultStatus(it: LoadState) {

    }

    private lateinit var loadingDialog: Dialog
    /**
     * firstClick holds the time in milliseconds of the last accepted click, which the debounce in
     * the click handler compares against.
     */
    var firstClick: Long = 0
    var isChecked: Boolean = false
    var mPosition = 0
    var mImageView: ImageView? = null
    var mSendView: TextView? = null
    var scaleAnimation: ScaleAnimation? = null
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    interface GiftListener {
        fun onClickListener(giftInfo: GiftInfo)
    }
}
