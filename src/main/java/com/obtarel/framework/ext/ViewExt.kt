/*
 * Kotlin extension helpers for views: layout inflation, walking and detaching from parents, click
 * throttling, swipe detection, layout-params updates and RecyclerView dividers. Two throttling
 * schemes coexist: singleClick uses one file-level timestamp shared by every view, while
 * clickOrRepeat keeps a per-view timestamp in a view tag. onSlideRight builds on oneceDownUpTouch,
 * which pairs each up event with the latest down and passes both to isGestureSlideRight.
 */
package com.obtarel.framework.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.BaseApplication
import com.obtarel.framework.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Time of the last accepted singleClick in milliseconds; being top-level, it is shared across
 * views, so an accepted click on one view blocks clicks on every other view for the interval.
 */
private var mLastClickTime: Long = 0

/**
 * 加载对应布局
 */
fun Int.inflate(context: Context, parent: ViewGroup? = null): View =
    LayoutInflater.from(context).inflate(this, parent, false)

/**
 * Cold flow that walks the ancestor chain from the direct parent up to the root; on a detached
 * view it emits nothing.
 */
fun View.parents(): Flow<ViewParent> = flow<ViewParent> {
    var parent = getParent()
    while (parent != null) {
        emit(parent)
        parent = parent.getParent()
    }
}

fun View.removeParent() {
    var parent = getParent()
    if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
    }
}

fun Int.loadView(): View = LayoutInflater.from(BaseApplication.getInstance()).inflate(this, null)


/**
 * 防重复点击事件 500毫秒内
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.singleClick(time: Int = 500, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - mLastClickTime >= time) {
            mLastClickTime = currentTimeMillis
            block(it as T)
        }
    }
}

/**
 * 为某view添加右滑手势
 * @param onSlideRight 右滑时执行的方法块
 */
fun <T : View> T.onSlideRight(onSlideRight: () -> Unit) {
    oneceDownUpTouch { down,up ->
        if (isGestureSlideRight(down, up)) {
            onSlideRight.invoke()
        }
    }
}

/**
 * 点击事件成对回调，以保证onDown和onUp一定是成对出现并被回调
 */
fun <T : View> T.oneceDownUpTouch(onDownUp: (MotionEvent,MotionEvent) -> Unit) {
    var lastEventDown: MotionEvent? = null
    var lastEventUp: MotionEvent? = null
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastEventDown = MotionEvent.obtain(motionEvent)
                // Returning false leaves the event unconsumed, so normal click handling on the
                // view still runs.
                false
            }
            MotionEvent.ACTION_UP -> {
                lastEventUp = MotionEvent.obtain(motionEvent)
                if(lastEventDown != null && lastEventUp != null){
                    onDownUp(lastEventDown!!,lastEventUp!!)
                }
                false
            }
            else -> false
        }
    }
}

/**
 * 判断手势事件是否为右滑
 * @param down 按下事件
 * @param up 抬起事件
 * @return 是否向右滑屏
 */
fun isGestureSlideRight(down: MotionEvent, up: MotionEvent): Boolean {
    val moveX = up.x - down.x
    val moveY = up.y - down.y
    // Thresholds are in pixels: down at (100, 200) and up at (550, 240) gives moveX 450 and moveY
    // 40, so it counts as a right swipe.
    return Math.abs(moveY) <= 75f && moveX >= 400f
}

inline fun <reified P : ViewGroup.LayoutParams> View.updateLayoutParams(block: P.() -> P) {
    val params = layoutParams
    if (params is P) {
        layoutParams = block(params)
    }
}

fun RecyclerView.addDividerItemDecoration(context: Context, orientation: Int, @DrawableRes drawableId: Int) {
    addItemDecoration(drawableId.asDividerItemDecoration(context, orientation))
}
fun Int.asDividerItemDecoration(context: Context, orientation: Int = DividerItemDecoration.VERTICAL): DividerItemDecoration {
    return DividerItemDecoration(context, orientation).apply {
        // If the drawable can't be resolved, the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(context, this@asDividerItemDecoration)
        drawable?.let {
            setDrawable(it)
        }
    }
}
/**
 * 防重复点击，间隔时间内重复点击时返回 null
 */
fun View.clickOrRepeat(duration: Long = 300): View? {
    val time = System.currentTimeMillis()
    val lastClickTime = getTag(R.id.tag_last_click) as? Long ?: 0L
    // The timestamp is stored even for rejected taps, so with a 300 ms duration, taps at 0, 200
    // and 450 ms accept only the first, since 450 minus 200 is still under 300.
    setTag(R.id.tag_last_click, time)
    return if(time - lastClickTime < duration) {
        null
    } else this
}
fun View.onClickOrRepeat(duration: Long = 300, onClickListener: View.OnClickListener) {
    setOnClickListener { view ->
        view.clickOrRepeat(duration)?.also { onClickListener.onClick(it) }
    }
}
