/*
 * updateClear decides whether the end drawable shows. It runs after every text change, on every
 * focus change and once when the view is built. onTouchEvent treats an ACTION_UP inside the strip
 * taken by that drawable as a tap on the clear button. Only the end slot is replaced, so the
 * start, top and bottom drawables are kept. Clearing with setText fires the watcher, which hides
 * the button again.
 */
package com.obtarel.michat.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear button at its end. The button shows while the field has focus and
 * text; tapping it empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val mClear: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            // textSize is in pixels. For example, 20 px text gives a 24 px square icon.
            val size = (textSize * 1.2f).toInt()
            bounds = Rect(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClear()
        })
        updateClear()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClear()
    }

    private fun updateClear() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Index 2 of the relative drawables is the end slot.
        setCompoundDrawablesRelative(d[0], d[1], if (show) mClear else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clear = compoundDrawablesRelative[2]
        if (clear != null && event.action == MotionEvent.ACTION_UP) {
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // Only the horizontal position is tested. In LTR, with width 400, paddingEnd 16 and a
            // 24 px icon, a hit needs x ≥ 360. In RTL the end slot sits on the left.
            val hit = if (rtl) event.x <= paddingStart + clear.bounds.width()
            else event.x >= width - paddingEnd - clear.bounds.width()
            if (hit) {
                setText("")
                // The event is consumed here and never reaches EditText's own handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
