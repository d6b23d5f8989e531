/*
 * Debounces taps across the whole app: canClick accepts a call only when at least 500 ms have
 * passed since the last accepted call, measured against one static timestamp.
 */
package com.obtarel.michat.utils;

public class ClickUtil {

    private static long sLastClickTime;

    public static boolean canClick() {
        //touch密集点击问题
        long time = System.currentTimeMillis();
        // Rejected calls do not update the timestamp, so steady tapping still lets one call
        // through every 500 ms.
        if (time - sLastClickTime < 500) {
            return false;
        }
        sLastClickTime = time;
        return true;
    }

}
