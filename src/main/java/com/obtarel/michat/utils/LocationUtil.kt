/*
 * Computes the great-circle distance between two points with the haversine formula on an
 * equatorial radius in kilometres, and formats it as a floor-rounded "km" string.
 */
package com.obtarel.michat.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

object LocationUtil {
    private const val EARTH_RADIUS = 6378.137
    /**
     * Longitude comes before latitude for each point. The result depends on the default locale's
     * decimal separator through DecimalFormat.
     */
    fun getDistance(longitude1: Double, latitude1: Double, longitude2: Double, latitude2: Double): String {
        val radLat1 = Math.toRadians(latitude1)
        val radLat2 = Math.toRadians(latitude2)
        val radLng1 = Math.toRadians(longitude1)
        val radLng2 = Math.toRadians(longitude2)
        val a = radLat1 - radLat2
        val b = radLng1 - radLng2
        // Haversine: 2 * asin(sqrt(sin²(Δlat/2) + cos lat1 * cos lat2 * sin²(Δlng/2))) * R.
        val result = 2 * Math.asin(
            sqrt(
                Math.sin(a / 2).pow(2.0)
                        + cos(radLat1) * cos(radLat2) * Math.sin(b / 2).pow(2.0)
            )
        ) * EARTH_RADIUS
        // Distances below 1 km keep three decimals, and from 1 km up only one; 12.36 km becomes
        // "12.3km".
        var resultStr = getDoubleNoMoreThanThreeDigits(result) + "km"//保留三位小数处理
        if (result >= 1) {
            resultStr = getDoubleNoMoreThanOneDigits(result) + "km"//保留一位小数处理
        }
        return resultStr
    }

    /**
     * FLOOR truncates, and '#' drops trailing zeros; 1.23456 gives "1.234" and 2.0 gives "2".
     */
    fun getDoubleNoMoreThanThreeDigits(number: Double): String {
        val df = DecimalFormat("#.###")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    fun getDoubleNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }

    fun getDoubleNoMoreThanOneDigits(number: Double): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number)
    }
}
