/*
 * Gives typed access to the dialog_voice_chat layout: a TIMMentionEditText field and a TextView
 * inside a LinearLayout root. Both inflate overloads pass the new tree to bind. bind resolves the
 * two ids in field order and throws at the first one it cannot find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;

public final class DialogVoiceChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TIMMentionEditText voiceChatEt;

  @NonNull
  public final TextView voiceChatSend;

  private DialogVoiceChatBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText voiceChatEt, @NonNull TextView voiceChatSend) {
    this.rootView = rootView;
    this.voiceChatEt = voiceChatEt;
    this.voiceChatSend = voiceChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root carries no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_voice_chat, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceChatBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.voice_chat_et;
      TIMMentionEditText voiceChatEt = rootView.findViewById(id);
      if (voiceChatEt == null) {
        break missingId;
      }

      // Reached only after voice_chat_et was found; if voice_chat_send is missing, the exception
      // names voice_chat_send and not the earlier id.
      id = R.id.voice_chat_send;
      TextView voiceChatSend = rootView.findViewById(id);
      if (voiceChatSend == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogVoiceChatBinding((LinearLayout) rootView, voiceChatEt, voiceChatSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
