/*
 * Holds typed references to the five child views of the custom_voice_other layout, each found once
 * by id. Both inflate overloads end in bind. Bind checks each id in a fixed order and either
 * builds the binding or throws, naming the first missing view. The root must be a LinearLayout,
 * because bind casts it to one before construction.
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

public final class CustomVoiceOtherBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private CustomVoiceOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVoice,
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
  public static CustomVoiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the parent only supplies layout params.
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CustomVoiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_voice_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_voice;
      ImageView iconVoice = rootView.findViewById(id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        // Example: with icon_voice found but layout absent, id still holds R.id.layout at this
        // break, so the exception message names layout.
        break missingId;
      }

      id = R.id.layout_woman;
      RelativeLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = rootView.findViewById(id);
      if (voiceDuration == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new CustomVoiceOtherBinding((LinearLayout) rootView, iconVoice, layout, layoutWoman,
          price, voiceDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
