// Stand-in for TUIKit: the list of a chat's messages. Row 0 is an empty header, so message i sits at
// position i + 1 (as the app expects). A text message shows as a TextView; a custom message is drawn
// by the app's IOnCustomMessageDrawListener (its description shows when nothing is drawn).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with its own adapter that shows each message as a text bubble or as the app's
 * custom view. Rows carry no avatar and no pop menu, so this stub never calls onUserIconClick or
 * onDeleteMessageClick. TUIKit's list shows avatars and offers deletion from a long-press menu.
 */
public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        boolean onMessageClickDown(View view, int position, MessageInfo messageInfo);

        void onMessageClickUp(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onDeleteMessageClick(int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnPopActionClickListener popActionClickListener;
    private IOnCustomMessageDrawListener drawListener;
    private Drawable leftBubble;
    private Drawable rightBubble;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    /** Shows these messages (oldest first) and scrolls to the newest. */
    public void showMessages(List<MessageInfo> messages) {
        data.clear();
        data.addAll(messages);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(data.size());
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return super.getAdapter();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnPopActionClickListener getPopActionCLickListener() {
        return popActionClickListener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        popActionClickListener = listener;
    }

    public Drawable getLeftBubble() {
        return leftBubble;
    }

    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
    }

    public Drawable getRightBubble() {
        return rightBubble;
    }

    public void setRightBubble(Drawable rightBubble) {
        this.rightBubble = rightBubble;
    }

    /** A tap on the list outside any message closes the soft keyboard. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && findChildViewUnder(e.getX(), e.getY()) == null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return super.onTouchEvent(e);
    }

    private static class Row extends LinearLayout implements ICustomMessageViewGroup {
        Row(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            if (view == null) return;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return data.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = viewType == 0 ? new View(parent.getContext()) : new Row(parent.getContext());
            int pad = viewType == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            v.setPadding(pad * 2, pad, pad * 2, pad);
            v.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, viewType == 0 ? 0 : LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) return;
            MessageInfo info = data.get(position - 1);
            Row row = (Row) holder.itemView;
            row.removeAllViews();
            row.setGravity((info.isSelf() ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            V2TIMMessage m = info.getTimMessage();
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (drawListener != null) drawListener.onDraw(row, info);
            }
            if (row.getChildCount() == 0) row.addView(text(info));
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onMessageClick(v, position, info);
            });
            row.setOnLongClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, position, info);
                return true;
            });
            row.setOnTouchListener((v, e) -> {
                if (onItemClickListener == null) return false;
                if (e.getAction() == MotionEvent.ACTION_DOWN) return onItemClickListener.onMessageClickDown(v, position, info);
                if (e.getAction() == MotionEvent.ACTION_UP) onItemClickListener.onMessageClickUp(v, position, info);
                return false;
            });
        }

        private TextView text(MessageInfo info) {
            V2TIMMessage m = info.getTimMessage();
            TextView tv = new TextView(getContext());
            tv.setText(m.getTextElem() != null ? m.getTextElem().getText() : m.getCustomElem().getDescription());
            Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
            if (bubble != null) tv.setBackground(bubble.getConstantState() != null ? bubble.getConstantState().newDrawable().mutate() : bubble);
            return tv;
        }
    }
}
