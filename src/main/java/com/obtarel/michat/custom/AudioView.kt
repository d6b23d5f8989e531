package com.obtarel.michat.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obtarel.michat.R
import kotlin.math.abs

/**
 * Spectrum bars for a running recording. Each call to setWaveData redraws the bars from the FFT
 * bytes: the data is split into BARS groups and each bar's height follows its group's mean level.
 */
class AudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.widgets_accent)
    }
    private val mLevels = FloatArray(BARS)

    fun setWaveData(data: ByteArray?) {
        if (data == null || data.isEmpty()) return
        val group = maxOf(1, data.size / BARS)
        for (i in 0 until BARS) {
            val from = i * group
            if (from >= data.size) {
                mLevels[i] = 0f
                continue
            }
            val to = minOf(data.size, from + group)
            var sum = 0f
            for (j in from until to) sum += abs(data[j].toInt())
            mLevels[i] = (sum / (to - from)) / 128f
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / (BARS * 2f)
        val bottom = height.toFloat()
        for (i in 0 until BARS) {
            val h = maxOf(barWidth, mLevels[i].coerceAtMost(1f) * bottom)
            val left = barWidth / 2 + i * barWidth * 2
            canvas.drawRect(left, bottom - h, left + barWidth, bottom, mPaint)
        }
    }

    companion object {
        private const val BARS = 32
    }
}
