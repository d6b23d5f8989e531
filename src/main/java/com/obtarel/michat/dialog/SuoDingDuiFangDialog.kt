/*
 * Shows a centered, non-cancelable dialog where the user picks a lock type and a duration, then
 * sends the chosen hours, price and type back through MyClickListener when confirm is pressed.
 * onCreate reads three comma-separated lock entries from MiChatApplication.configInfo, or built-in
 * defaults when they are missing. It splits them into lists kept in fields and labels the three
 * duration buttons with each entry's hour value. Two RadioGroup listeners update sdType or
 * radioGroupButton and then call setradioGroupButtonText, which recomputes sdDate and sdChatbi
 * from the current pair; the type listener also swaps the styled privilege text. The close button
 * dismisses without calling back.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication

/**
 * myClickListener is called only from the confirm button, and the theme resource goes straight to
 * Dialog.
 */
class SuoDingDuiFangDialog(
    context: Context, themeResId: Int, private val myClickListener: MyClickListener
) : Dialog(context, themeResId), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sd_suo_ding_dui_fang_dialog_layout_a)
        window?.setGravity(Gravity.CENTER)
        //添加动画
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        // The width fills the screen and the height wraps the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key and taps outside cannot dismiss it, so the dialog ends only through the
        // close or confirm branches in onClick.
        setCancelable(false)

        dialogClose = findViewById(R.id.sd_qmdjs_dialog_close);
        dialogClose?.setOnClickListener(this)

        val confirm = findViewById<TextView>(R.id.id_confirm)
        confirm.setOnClickListener(this)

        val radioButtonA = findViewById<TextView>(R.id.radio_button_a)
        radioButtonA.setOnClickListener(this)
        val radioButtonB = findViewById<TextView>(R.id.radio_button_b)
        val radioButtonC = findViewById<TextView>(R.id.radio_button_c)

        val textView7 = findViewById<TextView>(R.id.textView7)
        chatbi = findViewById<TextView>(R.id.chatbi)

        // A null configInfo or field falls back to a built-in entry; each entry needs at least
        // three comma-separated integers because later lines read indexes 0, 1 and 2.
        val lockDataA = MiChatApplication.configInfo?.lockDataA ?: "1,100,300"
        val lockDataB = MiChatApplication.configInfo?.lockDataB ?: "3,269,800"
        val lockDataC = MiChatApplication.configInfo?.lockDataC ?: "24,1560,4680"

        // The lists are kept in fields so setradioGroupButtonText can read them again whenever the
        // selection changes.
        lockDataAs = lockDataA.split(",")
        lockDataBs = lockDataB.split(",")
        lockDataCs = lockDataC.split(",")

        radioButtonA.text = "${lockDataAs!![0].trim()}小时"
        radioButtonB.text = "${lockDataBs!![0].trim()}小时"
        radioButtonC.text = "${lockDataCs!![0].trim()}小时"
        // Seeds the state for the initial selection, type 1 and the first duration, with the same
        // values setradioGroupButtonText would compute: the default "1,100,300" gives 1 hour and
        // 100.
        sdDate = lockDataAs!![0].trim().toInt()
        sdChatbi = lockDataAs!![1].trim().toInt()
        chatbi?.text = sdChatbi.toString()



        var str1 = "锁定期间特权：";
        var ss1 = SpannableString(str1)
        val styleSpan1 =
            StyleSpan(Typeface.BOLD) //设置粗体
        // The heading is exactly seven characters, so the span from 0 to 7 bolds all of it.
        ss1.setSpan(styleSpan1, 0, 7, 0)

        var str2 = "1.与她私信聊天免费。"
        var ss2 = SpannableString(str2)
        val colorSpan21 = ForegroundColorSpan(Color.parseColor("#ff0000")) //设置颜色
        // indexOf returns 7 and 9 here, and the end is exclusive, so the red span covers the two
        // characters just before the full stop.
        ss2.setSpan(
            colorSpan21,
            str2.indexOf("免", 0, false),
            str2.indexOf("。", 0, false),
            0
        )
        // With a single argument, AbsoluteSizeSpan reads 50 as pixels, not dp.
        val absoluteSize21 = AbsoluteSizeSpan(50) //设置字体大小
        ss2.setSpan(
            absoluteSize21,
            str2.indexOf("免", 0, false),
            str2.indexOf("。", 0, false),
            0
        )

        var str3 = "2.对方仅能与您聊天，无法回复他人消息。"
        var ss3 = SpannableString(str3)
        val colorSpan31 = ForegroundColorSpan(Color.parseColor("#ff0000")) //设置颜色
        // The span runs from index 4 up to, but not including, index 6, so two characters turn
        // red.
        ss3.setSpan(
            colorSpan31,
            str3.indexOf("仅", 0, false),
            str3.indexOf("与", 0, false),
            0
        )
        val absoluteSize31 = AbsoluteSizeSpan(50) //设置字体大小
        ss3.setSpan(
            absoluteSize31,
            str3.indexOf("仅", 0, false),
            str3.indexOf("与", 0, false),
            0
        )

        var str5 = "锁定期间特权：";
        var ss5 = SpannableString(str5)
        val styleSpan5 =
            StyleSpan(Typeface.BOLD) //设置粗体
        ss5.setSpan(styleSpan5, 0, 7, 0)

        var str6 = "1.不经过对方同意，可强制锁定。 "
        var ss6 = SpannableString(str6)
        val absoluteSize61 = AbsoluteSizeSpan(60) //设置字体大小
        // Index 16 is the trailing space, so the 60 px size applies only to that one character.
        ss6.setSpan(absoluteSize61, 16, 17, 0)


        var str7 = "2.与她私信聊天免费。"
        var ss7 = SpannableString(str7)
        val colorSpan71 = ForegroundColorSpan(Color.parseColor("#ff0000")) //设置颜色
        ss7.setSpan(
            colorSpan71,
            str7.indexOf("免", 0, false),
            str7.indexOf("。", 0, false),
            0
        )
        val absoluteSize71 = AbsoluteSizeSpan(50) //设置字体大小
        ss7.setSpan(
            absoluteSize71,
            str7.indexOf("免", 0, false),
            str7.indexOf("。", 0, false),
            0
        )

        var str8 = "3.对方仅能与您聊天，无法回复他人消息。"
        var ss8 = SpannableString(str8)
        val colorSpan81 = ForegroundColorSpan(Color.parseColor("#ff0000")) //设置颜色
        ss8.setSpan(
            colorSpan81,
            str8.indexOf("仅", 0, false),
            str8.indexOf("与", 0, false),
            0
        )
        val absoluteSize81 = AbsoluteSizeSpan(50) //设置字体大小
        ss8.setSpan(
            absoluteSize81,
            str8.indexOf("仅", 0, false),
            str8.indexOf("与", 0, false),
            0
        )
        // The starting text matches type 1, the default sdType; the type listener rebuilds it on
        // every switch.
        textView7.text = ss1
        textView7.append("\n")
        textView7.append(ss2)
        textView7.append("\n")
        textView7.append(ss3)
        textView7.append("\n")

        val suoDingTypeGroup = findViewById<RadioGroup>(R.id.suo_ding_type)
        // Switching type changes which price column is used, so setradioGroupButtonText runs after
        // the text swap.
        suoDingTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.suo_ding_type_a -> {
                    sdType = 1
                    textView7.text = ss1
                    textView7.append("\n")
                    textView7.append(ss2)
                    textView7.append("\n")
                    textView7.append(ss3)
                    textView7.append("\n")
                }

                R.id.suo_ding_type_b -> {
                    sdType = 2
                    // Type 2 shows four lines and, unlike type 1, ends with no newline.
                    textView7.text = ss5
                    textView7.append("\n")
                    textView7.append(ss6)
                    textView7.append("\n")
                    textView7.append(ss7)
                    textView7.append("\n")
                    textView7.append(ss8)
                }
            }
            setradioGroupButtonText()
        }


        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        // An id outside the three buttons leaves radioGroupButton unchanged but still triggers a
        // recompute.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button_a -> {
                    radioGroupButton = 1
                }

                R.id.radio_button_b -> {
                    radioGroupButton = 2
                }

                R.id.radio_button_c -> {
                    radioGroupButton = 3
                }
            }
            setradioGroupButtonText()
        }
    }

    // Each lock data entry is "hours,price for lock type 1,price for lock type 2"
    fun setradioGroupButtonText() {
        // Example: sdType 2, radioGroupButton 2 and the default lockDataB "3,269,800" give sdDate
        // 3 and sdChatbi 800, while sdType 1 would give 269. Values that match no branch leave
        // both fields as they were.
        if (sdType == 1) {
            if (radioGroupButton == 1) {
                sdDate = lockDataAs!![0].trim().toInt()
                sdChatbi = lockDataAs!![1].trim().toInt()

            } else if (radioGroupButton == 2) {
                sdDate = lockDataBs!![0].trim().toInt()
                sdChatbi = lockDataBs!![1].trim().toInt()
            } else if (radioGroupButton == 3) {
                sdDate = lockDataCs!![0].trim().toInt()
                sdChatbi = lockDataCs!![1].trim().toInt()
            }
        } else if (sdType == 2) {
            if (radioGroupButton == 1) {
                sdDate = lockDataAs!![0].trim().toInt()
                sdChatbi = lockDataAs!![2].trim().toInt()
            } else if (radioGroupButton == 2) {
                sdDate = lockDataBs!![0].trim().toInt()
                sdChatbi = lockDataBs!![2].trim().toInt()
            } else if (radioGroupButton == 3) {
                sdDate = lockDataCs!![0].trim().toInt()
                sdChatbi = lockDataCs!![2].trim().toInt()
            }
        }
        // chatbi is null until onCreate has looked it up.
        chatbi?.text = sdChatbi.toString()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sd_qmdjs_dialog_close -> {
                dismiss()
            }

            R.id.id_confirm -> {
                // Passes the last computed values, and the listener runs before the dialog is
                // dismissed.
                myClickListener.onClickListener(sdDate, sdChatbi, sdType)
                dismiss()
            }
        }
    }

    /**
     * The selection state starts at type 1 with the first duration, matching the initial view;
     * sdDate and sdChatbi stay zero until onCreate fills them.
     */
    var chatbi: TextView? = null
    var dialogClose: ImageView? = null
    var lockDataAs: List<String>? = null
    var lockDataBs: List<String>? = null
    var lockDataCs: List<String>? = null
    var sdDate: Int = 0
    var sdChatbi: Int = 0
    var sdType: Int = 1
    var radioGroupButton: Int = 1

    /**
     * Receives the hours, price and lock type that were selected when confirm was pressed.
     */
    interface MyClickListener {
        fun onClickListener(sdDate: Int, sdChatbi: Int, lockType: Int)
    }
}
