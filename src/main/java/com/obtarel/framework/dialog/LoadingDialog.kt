package com.obtarel.framework.dialog

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.obtarel.framework.R
import com.obtarel.framework.databinding.DialogLoadingBinding

/**
 * 弹窗等待
 */
class LoadingDialog() :
  BaseDialogFragment<DialogLoadingBinding>() {

  // The flag is kept in the arguments, so a dialog rebuilt after a restore keeps it.
  constructor(isDialogCancelable: Boolean) : this() {
    arguments = bundleOf("isDialogCancelable" to isDialogCancelable)
  }

  val isDialogCancelable: Boolean
    get() = arguments?.getBoolean("isDialogCancelable", true) ?: true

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
