/*
 * Gives typed access to the dialog_call layout: two ImageViews and two TextViews under a
 * LinearLayout root. Each inflate overload produces the view tree and passes it to bind. Bind
 * resolves the four ids one after another and stops at the first that is absent. The binding only
 * caches references; it sets no text, images or listeners.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogChatCall;

  @NonNull
  public final TextView dialogChatHint;

  @NonNull
  public final TextView dialogChatHintA;

  @NonNull
  public final ImageView dialogChatUserAvatar;

  private DialogCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogChatCall,
      @NonNull TextView dialogChatHint, @NonNull TextView dialogChatHintA,
      @NonNull ImageView dialogChatUserAvatar) {
    this.rootView = rootView;
    this.dialogChatCall = dialogChatCall;
    this.dialogChatHint = dialogChatHint;
    this.dialogChatHintA = dialogChatHintA;
    this.dialogChatUserAvatar = dialogChatUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is created
    // without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants, so the four views may sit at
   * any depth below the root.
   */
  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_chat_call;
      ImageView dialogChatCall = rootView.findViewById(id);
      if (dialogChatCall == null) {
        break missingId;
      }

      id = R.id.dialog_chat_hint;
      TextView dialogChatHint = rootView.findViewById(id);
      if (dialogChatHint == null) {
        break missingId;
      }

      id = R.id.dialog_chat_hint_a;
      TextView dialogChatHintA = rootView.findViewById(id);
      if (dialogChatHintA == null) {
        break missingId;
      }

      id = R.id.dialog_chat_user_avatar;
      ImageView dialogChatUserAvatar = rootView.findViewById(id);
      // This is the last check. A failure here still reports dialog_chat_user_avatar, even though
      // the first three views were found.
      if (dialogChatUserAvatar == null) {
        break missingId;
      }

      return new DialogCallBinding((LinearLayout) rootView, dialogChatCall, dialogChatHint,
          dialogChatHintA, dialogChatUserAvatar);
    }
    // Runs only after a break, since the success path returns from inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
