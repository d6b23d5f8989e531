/*
 * Gives typed access to the item_wish layout: buy, count and name TextViews, an ImageView and the
 * RelativeLayout root. inflate produces the tree and bind resolves the four children by id,
 * failing on the first one not found. The layout field is the root itself rather than a looked-up
 * child.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftBuy;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout layout;

  private ItemWishBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftBuy,
      @NonNull TextView giftCount, @NonNull ImageView giftImage, @NonNull TextView giftName,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.giftBuy = giftBuy;
    this.giftCount = giftCount;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root's layout params are dropped.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order buy, count, image, name, and id holds the id of the most recent
    // lookup when a break exits.
    missingId: {
      id = R.id.gift_buy;
      TextView giftBuy = rootView.findViewById(id);
      if (giftBuy == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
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

      // The root cast needs no lookup, so a root of another type throws ClassCastException rather
      // than the missing-view exception.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ItemWishBinding((RelativeLayout) rootView, giftBuy, giftCount, giftImage, giftName,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
