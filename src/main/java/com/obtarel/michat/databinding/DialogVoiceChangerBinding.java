/*
 * Wraps the dialog_voice_changer layout, whose LinearLayout root must contain a RecyclerView with
 * id voice_changer_rv. The inflate overloads inflate the layout and hand it to bind. bind makes
 * the single lookup and either returns a filled binding or throws a NullPointerException naming
 * the id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogVoiceChangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView voiceChangerRv;

  private DialogVoiceChangerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView voiceChangerRv) {
    this.rootView = rootView;
    this.voiceChangerRv = voiceChangerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by the check below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_voice_changer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceChangerBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.voice_changer_rv;
      RecyclerView voiceChangerRv = rootView.findViewById(id);
      if (voiceChangerRv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new DialogVoiceChangerBinding((LinearLayout) rootView, voiceChangerRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
