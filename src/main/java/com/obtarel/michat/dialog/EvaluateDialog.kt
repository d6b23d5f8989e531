/*
 * Rating dialog that binds its layout's click handler to itself and sends the rating bar's value
 * to a RatingListener when the confirm view is tapped.
 */
package com.obtarel.michat.dialog

import android.view.View
import com.obtarel.framework.dialog.BaseDialogFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.databinding.DialogEvaluateBinding

/**
 * @Description: 评价弹窗
 */
class EvaluateDialog(private val listener: RatingListener) :
    BaseDialogFragment<DialogEvaluateBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_evaluate
    }

    override fun initView() {
        super.initView()
        mBinding.onClick = this@EvaluateDialog
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A null result from clickOrRepeat ends handling. Other views reach the when but trigger
        // nothing, and this handler never dismisses the dialog.
        if (v.clickOrRepeat() == null) return
        when (v.id) {
            R.id.evaluate_confirm ->
                listener.onSourceListener(mBinding.evaluateRating.rating)
        }

    }

    interface RatingListener {
        fun onSourceListener(source: Float)
    }
}
