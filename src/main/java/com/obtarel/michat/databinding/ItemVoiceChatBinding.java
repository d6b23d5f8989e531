/*
 * Binds the item_voice_chat layout, a RelativeLayout root with content and name TextViews and an
 * ImageView. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. Both paths check all three children by id, in the order content, image,
 * name, before the holder is built.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemVoiceChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView voiceChatContent;

  @NonNull
  public final ImageView voiceChatImage;

  @NonNull
  public final TextView voiceChatName;

  private ItemVoiceChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView voiceChatContent, @NonNull ImageView voiceChatImage,
      @NonNull TextView voiceChatName) {
    this.rootView = rootView;
    this.voiceChatContent = voiceChatContent;
    this.voiceChatImage = voiceChatImage;
    this.voiceChatName = voiceChatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the branch below, so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.item_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check assigns id before calling findViewById, which also searches the root itself, so
    // a failed check exits with the unmatched id still stored.
    missingId: {
      id = R.id.voice_chat_content;
      TextView voiceChatContent = rootView.findViewById(id);
      if (voiceChatContent == null) {
        break missingId;
      }

      id = R.id.voice_chat_image;
      ImageView voiceChatImage = rootView.findViewById(id);
      if (voiceChatImage == null) {
        break missingId;
      }

      id = R.id.voice_chat_name;
      TextView voiceChatName = rootView.findViewById(id);
      if (voiceChatName == null) {
        break missingId;
      }

      return new ItemVoiceChatBinding((RelativeLayout) rootView, voiceChatContent, voiceChatImage,
          voiceChatName);
    }
    // If content and image are found but name is not, id still holds R.id.voice_chat_name and the
    // exception text carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
