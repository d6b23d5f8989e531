/*
 * Binds the item_dynamic_image layout, a RelativeLayout root holding three ImageViews: imageView,
 * play and suo. Both inflate overloads finish in bind, which resolves the three IDs in that order.
 * If one is not found, it throws a NullPointerException built from that ID's resource name. Every
 * field is final and non-null after construction.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView suo;

  private ItemDynamicImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView play, @NonNull ImageView suo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.play = play;
    this.suo = suo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.suo;
      ImageView suo = (ImageView) rootView.findViewById(id);
      if (suo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A layout with the same child IDs under another root
      // type fails here with a ClassCastException.
      return new ItemDynamicImageBinding((RelativeLayout) rootView, imageView, play, suo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
