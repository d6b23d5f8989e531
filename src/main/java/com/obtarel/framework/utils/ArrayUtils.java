/*
 * Reads an array element by wrapping any index into range; an empty array gives null.
 */
package com.obtarel.framework.utils;

public class ArrayUtils {

    public static <T> T safeGet(T data[], int index) {
        int len = data.length;
        if (len == 0)
            return null;
        if (index == 0)
            return data[0];
        boolean sign = index > 0 ;
        index = Math.abs(index);
        // With length 5, index 7 gives 2 and index -1 gives 4.
        index %= len;
        if (!sign) {
            // negative indexes count back from the end, wrapping around
            index = (len - index) % len;
        }
        return data[index];
    }

}
