/*
 * Hides the EditText's own text, caret and background and paints the code itself: onDraw draws
 * CODE_LENGTH boxes and puts each typed digit in one. The init block asks for a numeric keyboard
 * and caps input at CODE_LENGTH characters. Its TextWatcher redraws after each change and calls
 * the listeners when the text is full.
 */
package com.obtarel.michat.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.obtarel.michat.R

/**
 * Verification code input: CODE_LENGTH digit boxes, filled left to right. When the last box is
 * filled every listener added with addInputCompleteListener gets the whole code.
 */
class VerifyEditTextMzw @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val mListeners = ArrayList<(String) -> Unit>()
    private val mBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 1.5 dp in pixels, e.g. 3 px at density 2. onDraw subtracts it from the
        // height so the outline fits.
        strokeWidth = resources.displayMetrics.density * 1.5f
    }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }
    private val mBox = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Characters beyond CODE_LENGTH are dropped, so the length tops out at exactly the value
        // the watcher tests for.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isCursorVisible = false
        isLongClickable = false
        background = null
        setTextColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidate()
                val code = s?.toString() ?: return
                // Listeners run from a copy of the list, so one may add another mid-call. A full
                // code passed to setText triggers them too.
                if (code.length == CODE_LENGTH) mListeners.toList().forEach { it(code) }
            }
        })
    }

    fun addInputCompleteListener(listener: (String) -> Unit) {
        mListeners.add(listener)
    }

    fun clearContent() {
        // The watcher then sees length 0, so it redraws empty boxes and calls no listener.
        setText("")
    }

    fun showSoftKeyBoard() {
        isFocusableInTouchMode = true
        requestFocus()
        // Posted so the keyboard request runs on a later main-thread pass, after the focus
        // request.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Input always continues at the end, so the boxes fill in order.
        val end = text?.length ?: 0
        // setSelection re-enters this method with both ends at the text end, and that call reaches
        // the superclass.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString() ?: ""
        val gap = width / (CODE_LENGTH * 6f)
        // Example: with width 600, height 120 and a 3 px stroke, gap is 16.7 and size is min(86.1,
        // 117) = 86.1. Six boxes and five gaps then fill the width exactly, with left0 = 0 and top
        // = 16.9.
        val size = minOf((width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, height.toFloat() - mBoxPaint.strokeWidth)
        val left0 = (width - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2
        val top = (height - size) / 2
        mTextPaint.textSize = size * 0.5f
        for (i in 0 until CODE_LENGTH) {
            val left = left0 + i * (size + gap)
            mBox.set(left, top, left + size, top + size)
            // The box at index code.length, the next one to fill, gets the accent colour; once all
            // six are full, none matches.
            mBoxPaint.color = ContextCompat.getColor(
                context, if (i == code.length) R.color.widgets_accent else R.color.widgets_box
            )
            canvas.drawRoundRect(mBox, size / 8, size / 8, mBoxPaint)
            if (i < code.length) {
                val baseline = mBox.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2
                canvas.drawText(code[i].toString(), mBox.centerX(), baseline, mTextPaint)
            }
        }
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
