/*
 * Holds typed references to the views of the buy-wish layout: a button, the gift's image, name,
 * count and buy texts, and two containers. inflate builds the tree and hands it to bind. bind
 * checks each required id in a fixed order and throws on the first one it cannot find. getRoot
 * returns the LinearLayout root, which is also exposed as layout1.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.CustomButton;

public final class ActivityBuyWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton button;

  @NonNull
  public final TextView giftBuy;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  /**
   * A child ConstraintLayout found by the id layout; it is not the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The root itself, taken by a cast in bind rather than by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout1;

  private ActivityBuyWishBinding(@NonNull LinearLayout rootView, @NonNull CustomButton button,
      @NonNull TextView giftBuy, @NonNull TextView giftCount, @NonNull TextView giftCountText,
      @NonNull ImageView giftImage, @NonNull TextView giftName, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout layout1) {
    this.rootView = rootView;
    this.button = button;
    this.giftBuy = giftBuy;
    this.giftCount = giftCount;
    this.giftCountText = giftCountText;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.layout = layout;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for activities: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true, the addView
    // below does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_buy_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyWishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both the button and gift_name are missing, only the
      // button's id appears in the exception.
      id = R.id.button;
      CustomButton button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.gift_buy;
      TextView giftBuy = rootView.findViewById(R.id.gift_buy);
      if (giftBuy == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = rootView.findViewById(R.id.gift_count);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_count_text;
      TextView giftCountText = rootView.findViewById(R.id.gift_count_text);
      if (giftCountText == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(R.id.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(R.id.gift_name);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // This cast comes after every lookup has succeeded, so a wrong root type is reported only
      // once all child views are present.
      LinearLayout layout1 = (LinearLayout) rootView;

      return new ActivityBuyWishBinding((LinearLayout) rootView, button, giftBuy, giftCount,
          giftCountText, giftImage, giftName, layout, layout1);
    }
    // The last id assigned before the break is the one that was not found; its resource name is
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
