// Stand-in for the lib_zxing helper: the scanner's screen-size setup, which encoding does not need.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) { }
}
