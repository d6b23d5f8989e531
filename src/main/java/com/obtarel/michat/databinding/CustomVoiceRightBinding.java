/*
 * Binds the custom_voice_right layout to five typed fields, the same set the custom_voice_other
 * binding has: an ImageView, a plain View, a RelativeLayout and two TextViews. Callers use either
 * inflate overload, or wrap an existing view with bind. Every path converges on bind, which
 * resolves the ids in declaration order and refuses to build a partial binding.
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

public final class CustomVoiceRightBinding implements ViewBinding {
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

  private CustomVoiceRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconVoice,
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
  public static CustomVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The two voice bindings differ only in this resource; bind looks up the same five ids in
    // both.
    View root = inflater.inflate(R.layout.custom_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVoiceRightBinding bind(@NonNull View rootView) {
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

      // Reached only when all five lookups succeeded. Because the fields are final, they stay
      // non-null for the binding's lifetime.
      return new CustomVoiceRightBinding((LinearLayout) rootView, iconVoice, layout, layoutWoman,
          price, voiceDuration);
    }
    // getResourceName turns the int id into a readable name, for example one ending in id/price
    // when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
