/*
 * Binds the custom_voice layout to one object with a final field for each child: a LinearLayout
 * root holding an ImageView, a View, a RelativeLayout and two TextViews. inflate builds the view
 * tree and delegates to bind, which resolves all five children by id in a fixed order. Only when
 * all are found does it call the private constructor; the first absent id ends the search with a
 * NullPointerException naming it.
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

public final class CustomVoiceBinding implements ViewBinding {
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
   * Only bind calls this, so every field it sets is a view already checked non-null.
   */
  private CustomVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVoice,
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
  public static CustomVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching happens separately
    // through addView.
    View root = inflater.inflate(R.layout.custom_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findViewById checks rootView itself and its descendants, returning null when none has the
      // id.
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

      return new CustomVoiceBinding((LinearLayout) rootView, iconVoice, layout, layoutWoman, price,
          voiceDuration);
    }
    // Example: with icon_voice, layout and layout_woman found but price missing, id is R.id.price
    // at the break and voice_duration is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
