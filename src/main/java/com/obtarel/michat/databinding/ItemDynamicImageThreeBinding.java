/*
 * Binds the item_dynamic_image_three layout, which has the same three ImageView IDs as
 * item_dynamic_image (imageView, play, suo) but a SquareRelativeLayout root from the app's custom
 * package. Lookup and error handling follow the same pattern: children are found by ID in order,
 * and the first absent one ends bind with a NullPointerException carrying its resource name.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.SquareRelativeLayout;

public final class ItemDynamicImageThreeBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView suo;

  private ItemDynamicImageThreeBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView play, @NonNull ImageView suo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.play = play;
    this.suo = suo;
  }

  /**
   * getRoot is declared with the SquareRelativeLayout type, so callers get the custom root without
   * a cast.
   */
  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_image_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageThreeBinding bind(@NonNull View rootView) {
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

      // The root is cast to SquareRelativeLayout only after all three children are found. A wrong
      // root type therefore shows up as a ClassCastException, not as a missing-ID error.
      return new ItemDynamicImageThreeBinding((SquareRelativeLayout) rootView, imageView, play,
          suo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
