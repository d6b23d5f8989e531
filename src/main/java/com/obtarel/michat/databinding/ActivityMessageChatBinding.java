/*
 * Binds the views of the chat screen layout R.layout.activity_message_chat to typed final fields,
 * so callers reach each view without calling findViewById themselves. Either inflate overload
 * creates the view tree and hands its root to bind. bind looks up 28 required views in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the private constructor. At
 * the first id missing from the tree, bind throws instead of returning a partly filled binding.
 * Instances only hold view references and keep no other state.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Only bind can create an instance, since the constructor is private, so every public field refers
 * to a view that was present when bind ran.
 */
public final class ActivityMessageChatBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and cannot be reassigned; bind
     * only constructs after its null checks, so none of them holds null.
     */
    @NonNull
    public final ChatLayout chatLayout;

    @NonNull
    public final TextView chatMessageTitle;

    @NonNull
    public final TextView chatSecurityWarning;

    @NonNull
    public final TextView createTimeView;

    @NonNull
    public final TextView friendChatbi;

    /**
     * A Guideline is a ConstraintLayout positioning helper rather than visible content, yet bind
     * still requires it, so deleting it from the layout makes binding throw.
     */
    @NonNull
    public final Guideline guideline40;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView messageChatBack;

    @NonNull
    public final ImageView messageChatBackA;

    @NonNull
    public final ImageView messageChatCall;

    @NonNull
    public final ImageView messageChatFile;

    @NonNull
    public final ImageView messageChatGift;

    @NonNull
    public final LinearLayout messageChatInputFunction;

    @NonNull
    public final LinearLayout messageChatInputFunctionMore;

    /**
     * A ConstraintLayout nested inside the root, separate from rootView although of the same
     * class.
     */
    @NonNull
    public final ConstraintLayout messageChatInputLayout;

    @NonNull
    public final LinearLayout messageChatLocal;

    @NonNull
    public final ImageView messageChatMore;

    @NonNull
    public final ImageView messageChatMoreA;

    @NonNull
    public final LinearLayout messageChatSendSuperMessage;

    @NonNull
    public final ImageView messageChatSendSuperMessageImg;

    @NonNull
    public final TextView messageChatSendSuperMessageMsg;

    @NonNull
    public final LinearLayout messageChatShoufeiImg;

    @NonNull
    public final LinearLayout messageChatSuo;

    @NonNull
    public final RelativeLayout messageChatTitleLayout;

    @NonNull
    public final ImageView messageChatVideo;

    @NonNull
    public final ImageView messageChatVoice;

    @NonNull
    public final ImageView sdSlQinmidu;

    /**
     * Declared as AppCompatImageView, narrower than the ImageView fields; if the view under
     * search_id is of another class, the cast in bind throws ClassCastException rather than
     * reporting a missing view.
     */
    @NonNull
    public final AppCompatImageView searchId;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView or LinearLayout
     * arguments here or in bind still compiles but wires fields to the wrong views.
     */
    private ActivityMessageChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatLayout chatLayout,
            @NonNull TextView chatMessageTitle, @NonNull TextView chatSecurityWarning,
            @NonNull TextView createTimeView, @NonNull TextView friendChatbi, @NonNull Guideline guideline40,
            @NonNull LinearLayout linearLayout, @NonNull ImageView messageChatBack,
            @NonNull ImageView messageChatBackA, @NonNull ImageView messageChatCall,
            @NonNull ImageView messageChatFile, @NonNull ImageView messageChatGift,
            @NonNull LinearLayout messageChatInputFunction, @NonNull LinearLayout messageChatInputFunctionMore,
            @NonNull ConstraintLayout messageChatInputLayout, @NonNull LinearLayout messageChatLocal,
            @NonNull ImageView messageChatMore, @NonNull ImageView messageChatMoreA,
            @NonNull LinearLayout messageChatSendSuperMessage, @NonNull ImageView messageChatSendSuperMessageImg,
            @NonNull TextView messageChatSendSuperMessageMsg, @NonNull LinearLayout messageChatShoufeiImg,
            @NonNull LinearLayout messageChatSuo, @NonNull RelativeLayout messageChatTitleLayout,
            @NonNull ImageView messageChatVideo, @NonNull ImageView messageChatVoice,
            @NonNull ImageView sdSlQinmidu, @NonNull AppCompatImageView searchId) {
        // Only references are stored here, with no lookup or check, because bind has already done
        // both.
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.chatMessageTitle = chatMessageTitle;
        this.chatSecurityWarning = chatSecurityWarning;
        this.createTimeView = createTimeView;
        this.friendChatbi = friendChatbi;
        this.guideline40 = guideline40;
        this.linearLayout = linearLayout;
        this.messageChatBack = messageChatBack;
        this.messageChatBackA = messageChatBackA;
        this.messageChatCall = messageChatCall;
        this.messageChatFile = messageChatFile;
        this.messageChatGift = messageChatGift;
        this.messageChatInputFunction = messageChatInputFunction;
        this.messageChatInputFunctionMore = messageChatInputFunctionMore;
        this.messageChatInputLayout = messageChatInputLayout;
        this.messageChatLocal = messageChatLocal;
        this.messageChatMore = messageChatMore;
        this.messageChatMoreA = messageChatMoreA;
        this.messageChatSendSuperMessage = messageChatSendSuperMessage;
        this.messageChatSendSuperMessageImg = messageChatSendSuperMessageImg;
        this.messageChatSendSuperMessageMsg = messageChatSendSuperMessageMsg;
        this.messageChatShoufeiImg = messageChatShoufeiImg;
        this.messageChatSuo = messageChatSuo;
        this.messageChatTitleLayout = messageChatTitleLayout;
        this.messageChatVideo = messageChatVideo;
        this.messageChatVoice = messageChatVoice;
        this.sdSlQinmidu = sdSlQinmidu;
        this.searchId = searchId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater has no parent to build layout params from,
        // and the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, even when attachToParent is true, because an attaching
     * inflate returns the parent instead of the new root. Passing parent still lets it build
     * matching layout params, and attaching is done by addView afterwards.
     */
    @NonNull
    public static ActivityMessageChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_chat, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach and always on the inflated root, so the result is the same
        // either way.
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from this layout elsewhere, as long as its root is a
     * ConstraintLayout; otherwise the cast at the return throws ClassCastException, after all
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityMessageChatBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step sets id before calling findViewById, so a break leaves id naming the view that
        // failed. The successful path returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            // For example, if chat_layout is found but chat_message_title is not, id holds
            // R.id.chat_message_title at the break. The thrown message names that resource, and no
            // later ids are looked up.
            id = R.id.chat_layout;
            // findViewById searches rootView and its descendants. A view of the wrong class makes
            // this cast throw ClassCastException, which escapes bind without the missing-id
            // message.
            ChatLayout chatLayout = (ChatLayout) rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_title;
            TextView chatMessageTitle = (TextView) rootView.findViewById(id);
            if (chatMessageTitle == null) {
                break missingId;
            }

            id = R.id.chat_security_warning;
            TextView chatSecurityWarning = (TextView) rootView.findViewById(id);
            if (chatSecurityWarning == null) {
                break missingId;
            }

            id = R.id.create_time_view;
            TextView createTimeView = (TextView) rootView.findViewById(id);
            if (createTimeView == null) {
                break missingId;
            }

            id = R.id.friend_chatbi;
            TextView friendChatbi = (TextView) rootView.findViewById(id);
            if (friendChatbi == null) {
                break missingId;
            }

            id = R.id.guideline40;
            Guideline guideline40 = (Guideline) rootView.findViewById(id);
            if (guideline40 == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.message_chat_back;
            ImageView messageChatBack = (ImageView) rootView.findViewById(id);
            if (messageChatBack == null) {
                break missingId;
            }

            id = R.id.message_chat_back_a;
            ImageView messageChatBackA = (ImageView) rootView.findViewById(id);
            if (messageChatBackA == null) {
                break missingId;
            }

            id = R.id.message_chat_call;
            ImageView messageChatCall = (ImageView) rootView.findViewById(id);
            if (messageChatCall == null) {
                break missingId;
            }

            id = R.id.message_chat_file;
            ImageView messageChatFile = (ImageView) rootView.findViewById(id);
            if (messageChatFile == null) {
                break missingId;
            }

            id = R.id.message_chat_gift;
            ImageView messageChatGift = (ImageView) rootView.findViewById(id);
            if (messageChatGift == null) {
                break missingId;
            }

            id = R.id.message_chat_input_function;
            LinearLayout messageChatInputFunction = (LinearLayout) rootView.findViewById(id);
            if (messageChatInputFunction == null) {
                break missingId;
            }

            id = R.id.message_chat_input_function_more;
            LinearLayout messageChatInputFunctionMore = (LinearLayout) rootView.findViewById(id);
            if (messageChatInputFunctionMore == null) {
                break missingId;
            }

            id = R.id.message_chat_input_layout;
            ConstraintLayout messageChatInputLayout = (ConstraintLayout) rootView.findViewById(id);
            if (messageChatInputLayout == null) {
                break missingId;
            }

            id = R.id.message_chat_local;
            LinearLayout messageChatLocal = (LinearLayout) rootView.findViewById(id);
            if (messageChatLocal == null) {
                break missingId;
            }

            id = R.id.message_chat_more;
            ImageView messageChatMore = (ImageView) rootView.findViewById(id);
            if (messageChatMore == null) {
                break missingId;
            }

            id = R.id.message_chat_more_a;
            ImageView messageChatMoreA = (ImageView) rootView.findViewById(id);
            if (messageChatMoreA == null) {
                break missingId;
            }

            id = R.id.message_chat_send_super_message;
            LinearLayout messageChatSendSuperMessage = (LinearLayout) rootView.findViewById(id);
            if (messageChatSendSuperMessage == null) {
                break missingId;
            }

            id = R.id.message_chat_send_super_message_img;
            ImageView messageChatSendSuperMessageImg = (ImageView) rootView.findViewById(id);
            if (messageChatSendSuperMessageImg == null) {
                break missingId;
            }

            id = R.id.message_chat_send_super_message_msg;
            TextView messageChatSendSuperMessageMsg = (TextView) rootView.findViewById(id);
            if (messageChatSendSuperMessageMsg == null) {
                break missingId;
            }

            id = R.id.message_chat_shoufei_img;
            LinearLayout messageChatShoufeiImg = (LinearLayout) rootView.findViewById(id);
            if (messageChatShoufeiImg == null) {
                break missingId;
            }

            id = R.id.message_chat_suo;
            LinearLayout messageChatSuo = (LinearLayout) rootView.findViewById(id);
            if (messageChatSuo == null) {
                break missingId;
            }

            id = R.id.message_chat_title_layout;
            RelativeLayout messageChatTitleLayout = (RelativeLayout) rootView.findViewById(id);
            if (messageChatTitleLayout == null) {
                break missingId;
            }

            id = R.id.message_chat_video;
            ImageView messageChatVideo = (ImageView) rootView.findViewById(id);
            if (messageChatVideo == null) {
                break missingId;
            }

            id = R.id.message_chat_voice;
            ImageView messageChatVoice = (ImageView) rootView.findViewById(id);
            if (messageChatVoice == null) {
                break missingId;
            }

            id = R.id.sd_sl_qinmidu;
            ImageView sdSlQinmidu = (ImageView) rootView.findViewById(id);
            if (sdSlQinmidu == null) {
                break missingId;
            }

            // Last of the 28 lookups; passing its check means every constructor argument is
            // non-null.
            id = R.id.search_id;
            AppCompatImageView searchId = (AppCompatImageView) rootView.findViewById(id);
            if (searchId == null) {
                break missingId;
            }

            return new ActivityMessageChatBinding((ConstraintLayout) rootView, chatLayout, chatMessageTitle,
                    chatSecurityWarning, createTimeView, friendChatbi, guideline40, linearLayout, messageChatBack,
                    messageChatBackA, messageChatCall, messageChatFile, messageChatGift, messageChatInputFunction,
                    messageChatInputFunctionMore, messageChatInputLayout, messageChatLocal, messageChatMore,
                    messageChatMoreA, messageChatSendSuperMessage, messageChatSendSuperMessageImg,
                    messageChatSendSuperMessageMsg, messageChatShoufeiImg, messageChatSuo, messageChatTitleLayout,
                    messageChatVideo, messageChatVoice, sdSlQinmidu, searchId);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly filled binding is ever returned; the exception goes to the caller of bind or
        // of either inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
