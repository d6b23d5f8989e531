// Stand-in for the beauty demo's ResourceUtils: colour strings to colour ints.
package com.tencent.liteav.demo.beauty.utils;

import android.graphics.Color;

public class ResourceUtils {
    public static int getColor(String color) {
        return Color.parseColor(color);
    }
}
