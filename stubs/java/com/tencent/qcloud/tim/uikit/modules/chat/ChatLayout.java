// Stand-in for TUIKit: a one-to-one chat screen part: title bar, remind bar, message list, rating hint
// and input bar. Given a ChatInfo it shows the stored messages with that user, adds each new one from
// them (marking it read) and each one the app sends through sendMessage.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.XingjiHintView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final TextView remindView;
    private final MessageLayout messageLayout;
    private final XingjiHintView xingjiHintView;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final List<MessageInfo> messages = C2CChatManagerKit.getInstance().messages;
    private final V2TIMAdvancedMsgListener incoming = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || !chatInfo.getId().equals(msg.getUserID())) return;
            messages.add(new MessageInfo(msg));
            notifyDataSetChanged();
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        remindView = new TextView(context);
        remindView.setGravity(Gravity.CENTER);
        remindView.setVisibility(GONE);
        addView(remindView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        xingjiHintView = new XingjiHintView(context);
        addView(xingjiHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setPopActionClickListener(this::deleteMessage);
    }

    /** Default wiring: the title bar's left icon closes the screen. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public XingjiHintView getXingjiHintView() {
        return xingjiHintView;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the chat with {@code info}'s user: loads its messages and marks them read. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        messages.clear();
        notifyDataSetChanged();
        if (info == null) return;
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(incoming);
        // This stub fetches the whole history in one call (count Integer.MAX_VALUE), while
        // TUIKit's chat loads it in pages as the user scrolls back.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                if (chatInfo != info) return;
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) messages.add(new MessageInfo(list.get(i)));
                notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
        V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
    }

    /** Sends a kit message to the open chat's user; it shows once sent. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (chatInfo == null || info == null) return;
        ChatInfo target = chatInfo;
        // Unlike TUIKit, which lists a sent message at once in a sending state and marks it failed
        // on error, this stub adds it only after the SDK reports success and shows just a toast on
        // failure.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), target.getId(), null, 0, false,
                new V2TIMOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (chatInfo != target || messages.contains(info)) return;
                        messages.add(info);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }

    /** Redraws the list from the chat's messages (C2CChatManagerKit). */
    public void notifyDataSetChanged() {
        messageLayout.showMessages(messages);
    }

    /** Type 1 shows {@code text} in the remind bar, any other type hides it. */
    public void remind(int type, String text) {
        remindView.setText(text);
        remindView.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(incoming);
        chatInfo = null;
        messages.clear();
    }

    private void deleteMessage(int position, MessageInfo info) {
        MessageInfo target = info != null ? info : position >= 0 && position < messages.size() ? messages.get(position) : null;
        if (target == null) return;
        messages.remove(target);
        notifyDataSetChanged();
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(target.getTimMessage()), null);
    }
}
