/*
 * Wraps the custom_voice_left layout with the same five child ids and field types as
 * CustomVoiceBinding: a LinearLayout root with an ImageView, a View, a RelativeLayout and two
 * TextViews. inflate creates the tree and passes its root to bind, which finds each child in order
 * and builds the instance only when all five exist. A missing child aborts binding with a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class CustomVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVoice;

  @NonNull
  public final View layout;

  @NonNull
  public final RelativeLayout layoutWoman;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView voiceDuration;

  /**
   * Private so instances exist only after bind's checks, keeping every field non-null.
   */
  private CustomVoiceLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVoice,
      @NonNull View layout, @NonNull RelativeLayout layoutWoman, @NonNull TextView price,
      @NonNull TextView voiceDuration) {
    this.rootView = rootView;
    this.iconVoice = iconVoice;
    this.layout = layout;
    this.layoutWoman = layoutWoman;
    this.price = price;
    this.voiceDuration = voiceDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's LayoutParams, but attach false keeps the root as the
    // return value. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.custom_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceLeftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A view under icon_voice that is not an ImageView fails this assignment with
      // ClassCastException.
      id = R.id.icon_voice;
      ImageView iconVoice = rootView.findViewById(R.id.icon_voice);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      RelativeLayout layoutWoman = rootView.findViewById(R.id.layout_woman);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = rootView.findViewById(R.id.voice_duration);
      if (voiceDuration == null) {
        break missingId;
      }

      // The cast needs custom_voice_left's top element to be a LinearLayout.
      return new CustomVoiceLeftBinding((LinearLayout) rootView, iconVoice, layout, layoutWoman,
          price, voiceDuration);
    }
    // At most one id is reported: that of the first lookup returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
