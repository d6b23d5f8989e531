/*
 * Blurs an Android bitmap with a stack blur, where each output pixel is a weighted average of its
 * neighbours within the radius and the weights fall linearly from radius+1 at the centre to 1 at
 * the edge. The main doBlur makes a horizontal pass that stores per-channel averages in three
 * caches. A vertical pass then reads those caches and writes back into the pixel array, keeping
 * each pixel's alpha. Both passes slide a circular stack of div entries, so each step updates
 * running sums instead of summing the whole window again. The other two overloads shrink the input
 * first and then blur the smaller bitmap.
 */
package com.obtarel.michat.utils

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object BlurUtil {

    private val TAG = BlurUtil::class.java.simpleName

    /**
     * With canReuseInBitmap true the input bitmap itself is overwritten and returned; otherwise a
     * mutable copy is blurred. The copy is made before the radius check, so a radius below 1 still
     * copies and then returns null.
     */
    fun doBlur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap? {

        val bitmap: Bitmap =
            if (canReuseInBitmap) sentBitmap else sentBitmap.copy(sentBitmap.config, true)

        if (radius < 1) {
            return null
        }

        val w = bitmap.width
        val h = bitmap.height

        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        var r: Int
        var g: Int
        var b: Int
        var rSum: Int
        var gSum: Int
        var bSum: Int
        var rOutSum: Int
        var gOutSum: Int
        var bOutSum: Int
        var rInSum: Int
        var gInSum: Int
        var bInSum: Int
        var yi: Int
        var radiusPlus1: Int
        var stackPointer: Int
        var stackStart: Int
        var sir: IntArray
        var rbs: Int

        val widthMinus1 = w - 1
        val heightMinus1 = h - 1
        // div is the window width; radius 2 gives div 5.
        val div = radius + radius + 1

        // Ring buffer of the r, g, b values currently in the window, indexed modulo div.
        val stack = Array(div) { IntArray(3) }
        val dv: IntArray

        // divsum equals radius+1, and divsum squared is the total weight; radius 2 gives 1+2+3+2+1
        // = 9.
        val divsum: Int = (div + 1) shr 1
        var p: Int
        var yw: Int
        val rCache = IntArray(w * h)
        val gCache = IntArray(w * h)
        val bCache = IntArray(w * h)

        //除法查找表，dv[i] = i / (divsum * divsum)
        val divSumSquare = divsum * divsum
        // A channel's weighted sum is at most 255 * divsum², so 256 * divsum² entries cover every
        // sum; for radius 2 the table has 2304 entries and dv[9*200] = 200.
        val divSumDiv256 = 256 * divSumSquare
        dv = IntArray(divSumDiv256)
        (0 until divSumDiv256).forEach {
            dv[it] = it / divSumSquare
        }

        yw = 0
        yi = 0

        // Holds the index of the pixel that enters the window at each column (first pass) or row
        // (second pass); it is filled only on the first row or column and reused afterwards.
        val vmin = IntArray(max(w, h))

        radiusPlus1 = radius + 1

        //第一次循环，计算水平的
        for (mIndex in 0 until h) {
            rSum = 0
            gSum = 0
            bSum = 0
            rOutSum = 0
            gOutSum = 0
            bOutSum = 0
            rInSum = 0
            gInSum = 0
            bInSum = 0
            // Primes the window for x = 0: offsets left of the edge clamp to column 0, so the
            // first pixel repeats. The in-sums take the right half (i > 0) and the out-sums take
            // the left half plus the centre.
            for (i in -radius..radius) {
                /**
                 * 这里是拿到的当前的pixel值，拆分成r、g、b
                 */
                p = pixels[yi + min(widthMinus1, max(i, 0))]
                sir = stack[i + radius]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0x00ff00) shr 8
                sir[2] = p and 0x0000ff
                rbs = radiusPlus1 - Math.abs(i)

                rSum += sir[0] * rbs
                gSum += sir[1] * rbs
                bSum += sir[2] * rbs
                if (i > 0) {
                    rInSum += sir[0]
                    gInSum += sir[1]
                    bInSum += sir[2]
                } else {
                    rOutSum += sir[0]
                    gOutSum += sir[1]
                    bOutSum += sir[2]
                }
            }

            // stackPointer marks the stack slot of the centre pixel.
            stackPointer = radius

            for (x in 0 until w) {

                //颜色取均值
                r = dv[rSum]
                g = dv[gSum]
                b = dv[bSum]

                rCache[yi] = r
                gCache[yi] = g
                bCache[yi] = b

                // Subtracting the out-sum lowers every left-half weight by one, so the leftmost
                // pixel reaches weight 0 and can leave the window.
                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum

                // (stackpointer + div - radius) % div 计算出来stackpointer在循环中移动0, 1, 2, 3, 4
                stackStart = stackPointer - radius + div
                // This is the leftmost pixel's slot, which is overwritten with the pixel entering
                // on the right.
                sir = stack[stackStart % div]


                rOutSum -= sir[0]
                gOutSum -= sir[1]
                bOutSum -= sir[2]

                if (mIndex == 0) {
                    // The entering column is clamped to the last column; with w = 10 and radius 2,
                    // x = 8 gives 9.
                    vmin[x] = min(x + radius + 1, widthMinus1)
                }

                // yw is the start index of the current row.
                p = pixels[yw + vmin[x]]

                r = 0xff0000
                r = r and p
                r = r shr 0x10
                sir[0] = r
                g = 0x00ff00

                g = g and p
                g = g shr 0x08
                sir[1] = g
                b = 0x0000ff and p
                sir[2] = b
                rInSum += r
                gInSum += g
                bInSum += b

                // Adding the in-sum raises every right-half weight by one, and the new pixel gets
                // weight 1.
                rSum += rInSum
                gSum += gInSum
                bSum += bInSum

                //指针向右移动一位
                stackPointer = (stackPointer + 1) % div

                //0, 1, 2, 3, 4中的其中一个
                sir = stack[stackPointer % div]

                // The new centre moves from the in half to the out half, so the sums match the
                // weights for the next x.
                rOutSum += sir[0]
                gOutSum += sir[1]
                bOutSum += sir[2]

                rInSum -= sir[0]
                gInSum -= sir[1]
                bInSum -= sir[2]

                //x会根据输入图片的宽度一直变化，直到遍历完这张图片的第y排的所有像素
                yi++
            }

            //所有x循环结束,yw要加上图片的宽度，再重新进入x循环
            yw += w
        }


        //这里是第二次循环
        //x是指从图片的第一列开始，到最后一列一直变化
        //这里每个x下面，会输出多个值，也就是y
        for (x in 0 until w) {
            // Second pass: the same sliding window runs down each column and reads the horizontal
            // results from the caches.
            rSum = 0
            gSum = 0
            bSum = 0
            rOutSum = 0
            gOutSum = 0
            bOutSum = 0
            rInSum = 0
            gInSum = 0
            bInSum = 0

            //这里的yp也就是i循环，每次都要从第一排开始向下，同时yi也不需要加上w，因为yp会自己寻找下一排
            var yp = -radius * w
            for (i in -radius..radius) {

                //这里是放置的下一排的坐标，比如其中一个yp是n*w, yi就是 n*w + x
                yi = Math.max(0, yp) + x

                sir = stack[i + radius]
                sir[0] = rCache[yi]
                sir[1] = gCache[yi]
                sir[2] = bCache[yi]

                rbs = radiusPlus1 - abs(i)
                rSum += rCache[yi] * rbs
                gSum += gCache[yi] * rbs
                bSum += bCache[yi] * rbs
                if (i > 0) {
                    rInSum += sir[0]
                    gInSum += sir[1]
                    bInSum += sir[2]
                } else {
                    rOutSum += sir[0]
                    gOutSum += sir[1]
                    bOutSum += sir[2]
                }
                //yp移动到下一排
                if (i < heightMinus1) {
                    yp += w
                }
            }

            yi = x
            stackPointer = radius

            for (y in 0 until h) {
                // Masking with 0xFF000000 keeps the alpha, and the RGB bits are replaced by the
                // averaged channels.
                pixels[yi] = -0x1000000 and pixels[yi] or (dv[rSum] shl 0x10) or (dv[gSum] shl 0x08) or dv[bSum]


                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum

                stackStart = stackPointer - radius + div
                sir = stack[stackStart % div]

                rOutSum -= sir[0]
                gOutSum -= sir[1]
                bOutSum -= sir[2]

                if (x == 0) {
                    // Unlike the first pass, vmin here stores the row offset (row * w) of the row
                    // entering the window.
                    vmin[y] = Math.min(y + radiusPlus1, heightMinus1) * w
                }
                p = x + vmin[y]
                sir[0] = rCache[p]
                sir[1] = gCache[p]
                sir[2] = bCache[p]

                rInSum += sir[0]
                gInSum += sir[1]
                bInSum += sir[2]

                rSum += rInSum
                gSum += gInSum
                bSum += bInSum

                stackPointer = (stackPointer + 1) % div
                sir = stack[stackPointer]

                rOutSum += sir[0]
                gOutSum += sir[1]
                bOutSum += sir[2]

                rInSum -= sir[0]
                gInSum -= sir[1]
                bInSum -= sir[2]

                yi += w
            }
        }

        // The results reach the bitmap only here, after both passes.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Integer-divides both sides by scaleRatio before blurring; 1080x1920 with ratio 4 becomes
     * 270x480. The blur works on a copy, so recycling the scaled bitmap leaves the result intact.
     */
    fun doBlur(originBitmap: Bitmap, scaleRatio: Int, blurRadius: Int): Bitmap? {
        val scaledBitmap = Bitmap.createScaledBitmap(
            originBitmap, originBitmap.width / scaleRatio,
            originBitmap.height / scaleRatio, false
        )
        val blurBitmap = doBlur(scaledBitmap, blurRadius, false)
        scaledBitmap.recycle()
        return blurBitmap
    }

    /**
     * extractThumbnail scales and centre-crops to exactly width x height before the blur.
     */
    fun doBlur(originBitmap: Bitmap?, width: Int, height: Int, blurRadius: Int): Bitmap? {
        val scaledBitmap = ThumbnailUtils.extractThumbnail(originBitmap, width, height)
        val blurBitmap = doBlur(scaledBitmap, blurRadius, false)
        scaledBitmap.recycle()
        return blurBitmap
    }
}
