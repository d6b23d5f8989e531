/*
 * Shows a non-cancelable, centered, full-width dialog whose body text has two tappable ranges.
 * Each range sends a fixed string through DialogListener.onClickAgreement, and the two buttons
 * report sure and close. The listener is the only output. The dialog does not dismiss itself, so
 * the caller decides what each callback does.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obtarel.michat.R

//欢迎弹窗
class WelcomeAgreementDialog(context: Context, themeResId: Int,private val listener: DialogListener) :
	Dialog(context, themeResId) {

	interface DialogListener {
		fun onClickBtnSure()
		fun onClickBtnClose()
		fun onClickAgreement(agreement: String)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.welcome_agreement_dialog_layout)
		window?.setGravity(Gravity.CENTER)
		window?.setWindowAnimations(R.style.main_menu_animStyle)
		window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
		setCancelable(false)

		val spannableStringBuilder = SpannableStringBuilder()

		val contentStr = SpannableString(context.getString(R.string.app_agreement_content))

		// Overriding updateDrawState without calling super sets only the color, so the link text
		// is not underlined the way a default ClickableSpan would be.
		val span1 = object : ClickableSpan() {
			override fun onClick(widget: View) {
				listener.onClickAgreement("1")
			}

			override fun updateDrawState(ds: TextPaint) {
				ds.color = Color.parseColor("#0000FF")
			}
		}

		val span2 = object : ClickableSpan() {
			override fun onClick(widget: View) {
				listener.onClickAgreement("2")
			}

			override fun updateDrawState(ds: TextPaint) {
				ds.color = Color.parseColor("#0000FF")
			}
		}



		// The offsets index into the string resource and must follow its text. span1 covers
		// characters 53 to 58 and span2 covers 60 to 65, leaving 59 plain. A resource shorter than
		// 66 characters makes setSpan throw.
		contentStr.setSpan(span1, 53, 59, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
		contentStr.setSpan(span2, 60, 66, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

		spannableStringBuilder.append(contentStr)

		val contentView = findViewById<TextView>(R.id.dialog_content)
		contentView.text = spannableStringBuilder
		//设置TextView可点击
		contentView.movementMethod = LinkMovementMethod.getInstance()


		findViewById<TextView>(R.id.dialog_btn_sure).setOnClickListener {
			listener.onClickBtnSure()
		}

		findViewById<TextView>(R.id.dialog_btn_close).setOnClickListener {
			listener.onClickBtnClose()
		}
	}
}
