/*
 * Holds typed references to the views of the dialog_voice layout: an AudioView, an ImageView and a
 * TextView under a LinearLayout root. Both inflate overloads build the view tree and end in bind.
 * Callers that already have an inflated tree can call bind directly. bind looks up every child by
 * id and stops at the first one it cannot find, so an instance it returns has every field set.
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
import com.obtarel.michat.custom.AudioView;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final TextView voiceSend;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogVoiceBinding(@NonNull LinearLayout rootView, @NonNull AudioView audioView,
      @NonNull ImageView voiceBtn, @NonNull TextView voiceSend) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.voiceBtn = voiceBtn;
    this.voiceSend = voiceSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent
    // without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageView voiceBtn = rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_send;
      TextView voiceSend = rootView.findViewById(id);
      if (voiceSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind on any other root type throws
      // ClassCastException.
      return new DialogVoiceBinding((LinearLayout) rootView, audioView, voiceBtn, voiceSend);
    }
    // Reached only through a break; e.g. if voice_btn is missing, id still holds R.id.voice_btn
    // and the message ends with a name such as com.obtarel.michat:id/voice_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
