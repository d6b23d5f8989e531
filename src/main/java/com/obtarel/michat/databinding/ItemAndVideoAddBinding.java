/*
 * Binds the item_and_video_add layout, whose ConstraintLayout root holds one required ImageView
 * with id ivImage. It matches ItemAddBinding except for the layout it inflates. Because bind
 * checks only for ivImage and a ConstraintLayout root, either class's bind accepts a view built
 * from either layout.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemAndVideoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemAndVideoAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAndVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAndVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from ItemAddBinding only in this layout resource; the root is returned detached
    // unless attachToParent asks otherwise.
    View root = inflater.inflate(R.layout.item_and_video_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAndVideoAddBinding bind(@NonNull View rootView) {
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
          // The message gives the id's package:type/entry name; getResourceName throws
          // Resources.NotFoundException instead if the id is unknown to these resources.
          String resourceName = rootView.getResources().getResourceName(R.id.ivImage);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName)); }

    return new ItemAndVideoAddBinding((ConstraintLayout) rootView, ivImage);
  }
}
