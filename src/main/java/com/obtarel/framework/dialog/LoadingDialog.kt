package com.obtarel.framework.dialog

import android.widget.LinearLayout
import com.obtarel.framework.R
import com.obtarel.framework.databinding.DialogLoadingBinding

/**
 * 弹窗等待
 */
class LoadingDialog(val isDialogCancelable: Boolean=true) :
  BaseDialogFragment<DialogLoadingBinding>() {

  override fun getLayoutId(): Int = R.layout.dialog_loading

  /**
   * With false, the dialog can only be closed from code.
   */
  override fun getCanCancel(): Boolean = isDialogCancelable

  /**
   * Sized to its content, not full width.
   */
  override fun getWidth(): Int =LinearLayout.LayoutParams.WRAP_CONTENT
}
