// Stand-in for TUIKit: the chat title bar: left (back) icon, album icon, title, recorder icon, right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final ImageView leftIcon;
    private final ImageView leftAlbumIcon;
    private final TextView title;
    private final ImageView soundRecorder;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = icon(android.R.drawable.ic_menu_revert);
        leftAlbumIcon = icon(android.R.drawable.ic_menu_gallery);
        leftAlbumIcon.setVisibility(GONE);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        soundRecorder = icon(android.R.drawable.ic_btn_speak_now);
        soundRecorder.setVisibility(GONE);
        icon(android.R.drawable.ic_menu_more);
    }

    private ImageView icon(int drawable) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(drawable);
        addView(v);
        return v;
    }

    /**
     * Unlike TUIKit, which writes the text into a separate left, middle or right title view, this
     * stub keeps one title and only changes its gravity.
     */
    public void setTitle(String text, ITitleBarLayout.POSITION position) {
        title.setText(text);
        title.setGravity(position == POSITION.LEFT ? Gravity.START : position == POSITION.RIGHT ? Gravity.END : Gravity.CENTER);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }
}
