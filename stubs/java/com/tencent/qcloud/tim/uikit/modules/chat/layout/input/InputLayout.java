// Stand-in for TUIKit: the chat input bar: text field (R.id.chat_message_input), voice, picture
// (R.id.chat_message_picture), more (R.id.more_btn) and send (R.id.send_btn) buttons. What a button
// sends is up to the app's click listeners; "more" opens the app's function panel.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtarel.michat.R;

public class InputLayout extends LinearLayout {
    private final TIMMentionEditText input;
    private final ImageView voice;
    private View functionMore;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        voice = icon(android.R.drawable.ic_btn_speak_now, View.NO_ID);
        voice.setVisibility(GONE);
        input = new TIMMentionEditText(context);
        input.setId(R.id.chat_message_input);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        icon(android.R.drawable.ic_menu_gallery, R.id.chat_message_picture).setContentDescription("图片");
        ImageView more = icon(android.R.drawable.ic_menu_add, R.id.more_btn);
        more.setContentDescription("更多");
        more.setOnClickListener(v -> {
            if (functionMore != null) functionMore.setVisibility(functionMore.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        Button send = new Button(context);
        send.setId(R.id.send_btn);
        send.setText(R.string.im_send);
        addView(send);
    }

    private ImageView icon(int drawable, int id) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(drawable);
        v.setId(id);
        addView(v);
        return v;
    }

    /** The app's panel of more functions, opened and closed by the more button. */
    public void setMessageChatInputFunctionMore(View view) {
        functionMore = view;
    }

    /** The stand-in input has no more-panel of its own, so there is nothing to close. */
    public void hideInputMoreLayout() {
    }
}
