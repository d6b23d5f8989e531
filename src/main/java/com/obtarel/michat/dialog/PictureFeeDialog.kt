/*
 * A centered Hilt-injected dialog fragment that asks the user to pay for a host's charged photo or
 * video. It shows the price passed in together with a matching notice. The price label can be
 * replaced from DynamicViewModel's getPicturePrice LiveData, which is observed from main. Tapping
 * pay hands control to the caller's DialogListener and closes the dialog; tapping close only
 * dismisses it.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.obtarel.michat.R
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils

import dagger.hilt.android.AndroidEntryPoint

/**
 * @packageName com.obtarel.michat.dialog
 */
@AndroidEntryPoint
class PictureFeeDialog(
    private val listener: DialogListener,
    private val picturePrice: String,
    private val isPhoto: Boolean? = null
) : Hilt_PictureFeeDialog() {

    private lateinit var price: TextView
    private lateinit var close: ImageView
    private lateinit var pay: TextView
    private lateinit var text: TextView

    override fun getLayoutId(): Int =
        R.layout.dialog_picture_fee

    private val mViewModel: DynamicViewModel by viewModels()

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun main(savedInstanceState: Bundle?) {
        price = mRootView.findViewById(R.id.price)
        close = mRootView.findViewById(R.id.close)
        pay = mRootView.findViewById(R.id.pay)
        text = mRootView.findViewById(R.id.text)
        // A null isPhoto falls back to the photo notice, the same as true.
        if (isPhoto != null) {
            text.text = if (isPhoto) "该主播开通了照片收费" else "该主播开通了视频收费"
        } else {
            text.text = "该主播开通了照片收费"
        }

        price.text = picturePrice

        initObserver()

        close.singleClick {
            this.dismiss()
        }
        pay.singleClick {
            LogUtil.e("点击了支付")
            // Called with no arguments, so filterMap takes its null default.
            listener.onClickListener()
            this.dismiss()
        }
    }

    private fun initObserver() {
        mViewModel.getPicturePrice.observe(this) {
            // Only a non-null response with code 200 updates the price; anything else, including a
            // null response, shows its msg as a toast.
            if (it != null && 200 == it.code ?: null) {
                price.text = it?.data.toString()
            } else {
                ToastUtils.showShortToast(context, it?.msg)
            }
        }
    }

    interface DialogListener {
        fun onClickListener(filterMap: Map<String, Boolean>? = null)
    }

}
