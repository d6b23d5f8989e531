/*
 * Shows a centered dialog with this week's intimacy value for userId, and shows a progress bar
 * until the value is known. When userId is empty it shows 0 at once. Otherwise it fetches the
 * value on an IO coroutine through MineService, waits half a second, and then switches to the main
 * thread. There it fills the text view and hides the progress bar. A missing token, a thrown
 * request, a non-200 code or null data all end in 0.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.api.MineService
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.RetrofitFactory
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.SysIntimacyData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QinMiDuJieShaoDialog(context: Context, themeResId: Int, private val userId: String) :
    Dialog(context, themeResId),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sd_qin_mi_du_jie_shao_dialog_layout_a)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // These fields are assigned before the fetch is launched, so the main-thread block finds
        // them set.
        weekIntimacy = findViewById(R.id.week_intimacy)
        progressBar = findViewById(R.id.progressBar3)
        val close = findViewById<ImageView>(R.id.sd_qmdjs_dialog_close)
        close.setOnClickListener(this)


        if (TextUtils.isEmpty(userId)) {
            weekIntimacy!!.text = "0"
            progressBar?.visibility = View.GONE
            weekIntimacy?.visibility = View.VISIBLE
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                var default: DefaultBean? = null
                val userToken = MiChatApplication.userToken
                if (userToken != null) {
                    // A thrown request becomes null, so it takes the same path to 0 as a missing
                    // token.
                    default = try {
                        RetrofitFactory.instance.getService(MineService::class.java)
                            .getIntimacyByUidAndUidAndWeekNo(userToken, userId)
                    } catch (e: Exception) {
                        null
                    }
                }
                // This blocks the IO thread for 500 ms after the request, so the progress bar
                // stays visible for at least that long.
                Thread.sleep(500)
                withContext(Dispatchers.Main) {
                    if (default != null && default.code == 200) {
                        if (default.data != null) {
                            // data is printed with toString and parsed again as SysIntimacyData,
                            // so its string form must be JSON that Gson can read.
                            val data = Gson().fromJson(default.data.toString(), SysIntimacyData::class.java)
                            weekIntimacy?.text = data.intimacy.toString()
                        } else {
                            weekIntimacy!!.text = "0"
                        }
                    } else {
                        weekIntimacy!!.text = "0"
                    }
                    progressBar?.visibility = View.GONE
                    weekIntimacy?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The listener is attached only to the close icon, so any non-null click dismisses.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            dismiss()
        }
    }

    /**
     * These fields are set in onCreate and written later from the main-thread block after the
     * fetch.
     */
    var weekIntimacy: TextView? = null
    var progressBar: ProgressBar? = null
}
