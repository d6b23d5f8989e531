/*
 * Shows a draggable bubble that is added directly to the WindowManager as an overlay window, not
 * placed in an activity's layout. show and dismiss are guarded by the shown flag, so repeated
 * calls do nothing. onTouchEvent turns a move past the touch slop into a drag that rewrites the
 * window's x and y. Until that happens, FrameLayout's own touch handling runs, so taps still work
 * as clicks.
 */
package com.obtarel.michat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.obtarel.michat.R
import kotlin.math.abs

/**
 * Small "in call" bubble floating over other apps while a call runs in the background. It can be
 * dragged; a tap is a click. Needs the overlay permission.
 */
@SuppressLint("ViewConstructor")
class VoiceFloatingView(context: Context) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * TYPE_PHONE is used below Android O and TYPE_APPLICATION_OVERLAY from O on.
     * FLAG_NOT_FOCUSABLE leaves key input and focus with the window underneath.
     */
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.TOP or Gravity.END
        // The bubble starts at the top-right corner, a fifth of the way down the screen. For
        // example, y = 400 on a 2000-pixel-tall display.
        y = resources.displayMetrics.heightPixels / 5
    }
    private var downX = 0f
    private var downY = 0f
    /**
     * The window position at ACTION_DOWN. Each move is applied as an offset from this position, so
     * offsets do not add up from one event to the next.
     */
    private var startX = 0
    private var startY = 0
    private var dragging = false
    private var shown = false

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = "通话中"
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.utils_loading_bg)
        })
    }

    fun show() {
        // A view can be added to the window manager only once, so the flag stops a second add.
        if (!shown) windowManager.addView(this, params)
        shown = true
    }

    fun dismiss() {
        if (shown) windowManager.removeView(this)
        shown = false
    }

    // Past the touch slop the touch becomes a drag that moves the window and is no click.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = params.x
                startY = params.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // The drag starts only once the finger has moved more than touchSlop pixels from
                // the DOWN point on either axis.
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    // The superclass saw the DOWN and is tracking a press. Sending it a CANCEL
                    // clears that press, so lifting the finger after a drag fires no click.
                    val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                }
                if (dragging) {
                    // Gravity END: x grows to the left.
                    params.x = startX - dx.toInt()
                    // y is measured down from the top edge, so it follows dy directly. For
                    // example, startY 400 and a 50-pixel drag down give 450.
                    params.y = startY + dy.toInt()
                    windowManager.updateViewLayout(this, params)
                }
            }
        }
        // During a drag, every event is consumed here. Before that, the superclass's result
        // decides. The view must be clickable, for example by having a click listener, for the
        // DOWN to be accepted; otherwise the later MOVE events never arrive.
        return dragging || super.onTouchEvent(event)
    }
}
