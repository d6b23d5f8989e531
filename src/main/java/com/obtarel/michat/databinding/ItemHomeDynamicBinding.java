/*
 * Binds the item_home_dynamic layout: a ConstraintLayout root with a count TextView, an ImageView
 * and a MaterialCheckBox. The inflate overloads build the views and pass them to bind. bind finds
 * the three children by id, in order, and throws with the resource name of the first one it does
 * not find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCheckBox like;

  /**
   * Only bind reaches this, after all three lookups succeed, so none of the public fields is null.
   */
  private ItemHomeDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followCount,
      @NonNull ImageView image, @NonNull MaterialCheckBox like) {
    this.rootView = rootView;
    this.followCount = followCount;
    this.image = image;
    this.like = like;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container LayoutParams and the caller must attach it.
   */
  @NonNull
  public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent set the LayoutParams while attaching
    // stays under the control of the flag below.
    View root = inflater.inflate(R.layout.item_home_dynamic, parent, false);
    // A true flag needs a real parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id currently being sought. Example: with follow_count present but image
    // missing, the break leaves id at R.id.image, which becomes the reported name.
    missingId: {
      id = R.id.follow_count;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialCheckBox like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind gets a different root type.
      return new ItemHomeDynamicBinding((ConstraintLayout) rootView, followCount, image, like);
    }
    // getResourceName gives the package:type/entry form, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
