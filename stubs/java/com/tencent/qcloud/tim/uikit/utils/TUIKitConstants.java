// Stand-in for TUIKit: where the kit keeps downloaded images.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Environment;

public class TUIKitConstants {
    public static final String IMAGE_DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuikit/image/download/";
}
