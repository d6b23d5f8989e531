package com.obtarel.michat.utils

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.obtarel.michat.R
import com.obtarel.michat.databinding.ProgressDialogLoadingBinding

/**
 * Loading dialog: a spinner with a line of text. The context must not be null.
 */
class ProgressDialogUtil(context: Context?, title: String = "加载中...") :
    Dialog(context!!, R.style.utils_loading_dialog) {

    private val binding = ProgressDialogLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setTitleText(title)
    }

    /** Callers report upload progress from the network thread: the text is then set on the main thread. */
    fun setTitleText(title: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) binding.text.text = title
        else Handler(Looper.getMainLooper()).post { binding.text.text = title }
    }

    /** Shows the dialog with a new text. */
    fun show(title: String) {
        setTitleText(title)
        show()
    }

    fun close() {
        if (isShowing) dismiss()
    }
}
