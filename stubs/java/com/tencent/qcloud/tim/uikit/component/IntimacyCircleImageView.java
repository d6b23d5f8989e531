// Stand-in for TUIKit (app fork): the round avatar of the intimacy views.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

public class IntimacyCircleImageView extends CircleImageView {
    public IntimacyCircleImageView(Context context) {
        super(context);
    }

    public IntimacyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
