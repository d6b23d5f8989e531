/*
 * Gives typed access to the item_image_selector layout, a RelativeLayout root holding an ImageView
 * and a CheckBox. inflate produces the tree and calls bind, which looks up the two ids in order
 * and either builds the binding or throws with the missing id's resource name.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemImageSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox imageCheck;

  /**
   * Private; bind has already found both views before calling it, so image and imageCheck are
   * always set.
   */
  private ItemImageSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CheckBox imageCheck) {
    this.rootView = rootView;
    this.image = image;
    this.imageCheck = imageCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; any attaching happens through addView after inflation.
    View root = inflater.inflate(R.layout.item_image_selector, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If image is absent the break leaves id at R.id.image; if only image_check is absent, id is
    // R.id.image_check.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_check;
      CheckBox imageCheck = rootView.findViewById(id);
      if (imageCheck == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException at this cast.
      return new ItemImageSelectorBinding((RelativeLayout) rootView, image, imageCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
