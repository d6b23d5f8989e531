// Stand-in for TUIKit (app fork): the "rate this chat" hint above the input; a tap closes it.
package com.tencent.qcloud.tim.uikit.modules.chat.layout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.obtarel.michat.R;

public class XingjiHintView extends TextView {
    public XingjiHintView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setOnClickListener(v -> setVisibility(GONE));
    }

    public void showXingjiHint() {
        setText(R.string.im_xingji_hint);
        setVisibility(VISIBLE);
    }
}
