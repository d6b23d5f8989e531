/*
 * Wraps the item_gift_list layout, a LinearLayout root with one image and two text views, so
 * callers get typed references from a single lookup pass. inflate creates the tree and passes it
 * to bind, which checks the three ids in order and throws on the first that has no view.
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

public final class ItemGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView sendGift;

  /**
   * Private; bind is its only caller and has already checked all three views, so these fields are
   * set on every instance.
   */
  private ItemGiftListBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImg,
      @NonNull TextView giftPrice, @NonNull TextView sendGift) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftPrice = giftPrice;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a given parent only sets LayoutParams, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_gift_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id just tried, so a break reports that view. Example: if gift_img resolves but
    // gift_price is absent, the error names gift_price.
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = rootView.findViewById(id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.send_gift;
      TextView sendGift = rootView.findViewById(id);
      if (sendGift == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ItemGiftListBinding((LinearLayout) rootView, giftImg, giftPrice, sendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
