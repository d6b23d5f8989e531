/*
 * Binds the item_push_wish layout, keeping its root plus a CustomButton, a MaterialCheckBox, two
 * text views and an image view found under it. Both inflate overloads funnel into bind, which
 * looks up each view once in a fixed order and throws at the first missing one, so a returned
 * binding has no null fields. The layout field is the root itself, not a looked-up child.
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
import com.obtarel.michat.custom.CustomButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemPushWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final MaterialCheckBox check;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout layout;

  private ItemPushWishBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button,
      @NonNull MaterialCheckBox check, @NonNull TextView giftCountText,
      @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.check = check;
    this.giftCountText = giftCountText;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, this behaves like the one-argument overload. With
   * attachToParent true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemPushWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still naming the parent gives the root layout params from that
    // parent without adding it. The addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_push_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushWishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order button, check, gift_count_text, gift_image, gift_name. If both
    // check and gift_name were missing, the message would name check, because check is tested
    // first.
    missingId: {
      id = R.id.button;
      // findViewById casts its result to the declared type, so if the layout held some other view
      // type under this id, this line would throw ClassCastException instead of reaching the null
      // check.
      CustomButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check;
      MaterialCheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.gift_count_text;
      TextView giftCountText = rootView.findViewById(id);
      if (giftCountText == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be the missing view and is the
      // same object as rootView. If the layout's root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemPushWishBinding((ConstraintLayout) rootView, button, check, giftCountText,
          giftImage, giftName, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
