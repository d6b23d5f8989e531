/*
 * Gives the custom_text layout a typed holder: a LinearLayout root, a child typed as View and two
 * TextViews. Both inflate overloads end in bind, which looks up the three children by id in order.
 * It calls the private constructor only when none is missing; otherwise the first missing id is
 * reported in a NullPointerException.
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

public final class CustomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text;

  private CustomTextBinding(@NonNull LinearLayout rootView, @NonNull View layout,
      @NonNull TextView price, @NonNull TextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.price = price;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped and a later container
    // applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // Reached only when layout was found. If price is absent, text is never looked up and price
      // is reported.
      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomTextBinding((LinearLayout) rootView, layout, price, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
