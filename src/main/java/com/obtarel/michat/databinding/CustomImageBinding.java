/*
 * Exposes the custom_image layout through final fields: a LinearLayout root with a TextView under
 * id_tag, an ImageView and a price TextView. Either inflate overload inflates the layout and calls
 * bind, which finds the three children in order. It constructs the binding only if all are
 * present, so getRoot and every field return views from the same tree.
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

public final class CustomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  /**
   * Private so that instances come only from bind, after the null checks.
   */
  private CustomImageBinding(@NonNull LinearLayout rootView, @NonNull TextView idTag,
      @NonNull ImageView image, @NonNull TextView price) {
    this.rootView = rootView;
    this.idTag = idTag;
    this.image = image;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order here decides which id is reported when several are absent: a layout lacking both
      // id_tag and price reports id_tag.
      id = R.id.id_tag;
      TextView idTag = rootView.findViewById(R.id.id_tag);
      if (idTag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      return new CustomImageBinding((LinearLayout) rootView, idTag, image, price);
    }
    // The message carries the resource name, of the form package:id/entry, for the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
