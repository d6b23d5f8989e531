/*
 * Static helpers where a non-empty check gates both the case-insensitive comparison and the split
 * of a digit string into one int per character; an int-array membership test stands alongside
 * them.
 */
package com.obtarel.michat.utils.tysj;

public class StringUtils {

    /**
     * 判斷字符串不为空
     *
     * @param str
     * @return
     */
    public static boolean isNotNull(String str) {
        // A null or zero-length string gives false, but a string of only spaces, such as "  ",
        // counts as non-empty.
        if (str != null && str.length()>0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判斷兩個字符串相等
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isStrEqual(String str1, String str2) {
        // Both sides must be non-empty, so two nulls or two empty strings compare as not equal;
        // the comparison ignores case, so "abc" and "ABC" give true.
        if (isNotNull(str1) && isNotNull(str2) && str1.equalsIgnoreCase(str2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans the array in order and returns at the first match; an empty array gives false, and a
     * null array throws NullPointerException.
     */
    public static boolean isArrayContainInteger(int[] array, int key) {
        for (int i : array) {
            if (key == i) {
                return true;
            }
        }
        return false;
    }


    /**
     * 将数字字符串逐位转换为int数组
     */
    public static int[] stringToInts(String str) {
        if (isNotNull(str)) {
            // Trimming and then removing inner spaces turns " 1 2 3 " into "123"; only the space
            // character is removed, so a tab or other character left inside still reaches parsing,
            // and "  " becomes "" and yields an empty array rather than null.
            str = str.trim();
            str = str.replace(" ", "");
            int j = str.length();
            int[] arr = new int[j];
            for (int i = 0; i < j; i++) {
                // Each one-character substring is parsed on its own, so "123" gives {1, 2, 3}; any
                // non-digit, such as "a" or "-", throws NumberFormatException.
                arr[i] = Integer.parseInt(str.substring(i, i + 1));
            }
            return arr;
        }else{
            return null;
        }
    }

}
