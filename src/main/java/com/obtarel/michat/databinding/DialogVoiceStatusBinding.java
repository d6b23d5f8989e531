/*
 * Binds the dialog_voice_status layout: a FrameLayout root holding three ImageViews and two
 * TextViews. The inflate overloads build the tree and pass it to bind. bind checks the five ids in
 * a fixed order: avatar, call_hint, dialog_chat_call, dialog_chat_uncall, name. A null lookup ends
 * the search and raises a NullPointerException naming that id, so a returned instance never holds
 * a null field.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogVoiceStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView callHint;

  @NonNull
  public final ImageView dialogChatCall;

  @NonNull
  public final ImageView dialogChatUncall;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private DialogVoiceStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView callHint, @NonNull ImageView dialogChatCall,
      @NonNull ImageView dialogChatUncall, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callHint = callHint;
    this.dialogChatCall = dialogChatCall;
    this.dialogChatUncall = dialogChatUncall;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_voice_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceStatusBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Because lookups run in a fixed order, only the first missing id is reported; e.g. with both
    // call_hint and name missing, the message names call_hint.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_hint;
      TextView callHint = rootView.findViewById(id);
      if (callHint == null) {
        break missingId;
      }

      id = R.id.dialog_chat_call;
      ImageView dialogChatCall = rootView.findViewById(id);
      if (dialogChatCall == null) {
        break missingId;
      }

      id = R.id.dialog_chat_uncall;
      ImageView dialogChatUncall = rootView.findViewById(id);
      if (dialogChatUncall == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException before
      // construction.
      return new DialogVoiceStatusBinding((FrameLayout) rootView, avatar, callHint,
          dialogChatCall, dialogChatUncall, name);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
