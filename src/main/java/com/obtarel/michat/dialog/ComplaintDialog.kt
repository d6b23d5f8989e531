/*
 * Presents a bottom sheet of eleven selectable complaint options, where tapping one highlights it
 * and every tap is reported to ComplaintClickListener. onCreate looks up the option views and
 * registers the dialog as their click handler, along with cancel and confirm. It also collects the
 * options into textList for highlighting. onClick first updates the highlight for option taps and
 * then forwards every tapped view, so the listener sees the selection only as a view id and must
 * track it itself. Neither confirm nor cancel dismisses the dialog here.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obtarel.michat.R

class ComplaintDialog(context: Context, themeResId: Int,private val listener: ComplaintClickListener) : Dialog(context, themeResId),
    View.OnClickListener {
    /**
     * Each option view stays null until onCreate assigns it. If an id is missing from the layout,
     * its listener is silently skipped, but the later !! calls fail when the list is built.
     */
    private var banner: TextView? = null
    private var defame: TextView? = null
    private var money: TextView? = null
    private var threat: TextView? = null
    private var yellow: TextView? = null
    private var wcn: TextView? = null
    private var jqr: TextView? = null
    private var bcr: TextView? = null
    private var xjwt:TextView? = null
    private var xbzj: TextView? = null
    private var qt: TextView? = null
    /**
     * Holds the eleven options in a fixed order so changeUI can recolour them as a group. It is
     * filled only in onCreate.
     */
    private lateinit var textList:MutableList<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_complaint)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        banner = findViewById(R.id.dialog_complaint_banner)
        defame = findViewById(R.id.dialog_complaint_defame)
        money = findViewById(R.id.dialog_complaint_money)
        threat = findViewById(R.id.dialog_complaint_threat)
        yellow = findViewById(R.id.dialog_complaint_yellow)
        wcn = findViewById(R.id.dialog_complaint_wcn)
        jqr = findViewById(R.id.dialog_complaint_jqr)
        bcr = findViewById(R.id.dialog_complaint_bcr)
        xjwt = findViewById(R.id.dialog_complaint_xjwt)
        xbzj = findViewById(R.id.dialog_complaint_xbzj)
        qt = findViewById(R.id.dialog_complaint_qt)


        yellow?.setOnClickListener(this)
        threat?.setOnClickListener(this)
        money?.setOnClickListener(this)
        defame?.setOnClickListener(this)
        banner?.setOnClickListener(this)
        wcn?.setOnClickListener(this)
        jqr?.setOnClickListener(this)
        bcr?.setOnClickListener(this)
        xjwt?.setOnClickListener(this)
        xbzj?.setOnClickListener(this)
        qt?.setOnClickListener(this)


        val cancel = findViewById<TextView>(R.id.dialog_complaint_cancel)
        val confirm = findViewById<TextView>(R.id.dialog_complaint_confirm)

        cancel.setOnClickListener(this)
        confirm.setOnClickListener(this)

        textList = ArrayList()
        textList.add(banner!!)
        textList.add(defame!!)
        textList.add(money!!)
        textList.add(threat!!)
        textList.add(yellow!!)
        textList.add(wcn!!)
        textList.add(jqr!!)
        textList.add(bcr!!)
        textList.add(xjwt!!)
        textList.add(xbzj!!)
        textList.add(qt!!)

    }
    /**
     * Only option ids reach changeUI. Cancel, confirm and any other id skip the highlight and are
     * just forwarded, so the previous selection stays highlighted.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.dialog_complaint_banner ->{
                    changeUI(banner)
                }
                R.id.dialog_complaint_bcr ->{
                    changeUI(bcr)
                }
                R.id.dialog_complaint_defame ->{
                    changeUI(defame)
                }
                R.id.dialog_complaint_jqr ->{
                    changeUI(jqr)
                }
                R.id.dialog_complaint_money ->{
                    changeUI(money)
                }
                R.id.dialog_complaint_qt ->{
                    changeUI(qt)
                }
                R.id.dialog_complaint_threat ->{
                    changeUI(threat)
                }
                R.id.dialog_complaint_wcn ->{
                    changeUI(wcn)
                }
                R.id.dialog_complaint_xbzj ->{
                    changeUI(xbzj)
                }
                R.id.dialog_complaint_xjwt ->{
                    changeUI(xjwt)
                }
                R.id.dialog_complaint_yellow ->{
                    changeUI(yellow)
                }
            }
            listener.onClickListener(v)
        }
    }
    /**
     * Makes v the only option shown in black and greys the rest. Passing null, or a view not in
     * textList, greys them all. For example, tapping defame after banner turns banner grey and
     * defame black.
     */
    private fun changeUI(v:View?){
        for (temp in textList){
            if (v is TextView){
                if (v == temp) {
                    temp.setTextColor(context.getColor(R.color.font_black))
                }else{
                    temp.setTextColor(context.getColor(R.color.gray_white))
                }
            }else{
                temp.setTextColor(context.getColor(R.color.gray_white))
            }
        }

    }
    interface ComplaintClickListener{
        fun onClickListener(view:View)
    }
}
