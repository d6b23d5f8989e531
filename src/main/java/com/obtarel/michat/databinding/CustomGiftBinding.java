/*
 * Turns the custom_gift layout into an object exposing its ConstraintLayout root, one ImageView
 * and two TextViews. inflate builds the views and hands the root to bind, which resolves the three
 * children by id. It constructs the binding only when all of them exist; otherwise it throws
 * NullPointerException naming the first id not found.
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

public final class CustomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView price;

  private CustomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gift,
      @NonNull TextView giftName, @NonNull TextView price) {
    this.rootView = rootView;
    this.gift = gift;
    this.giftName = giftName;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from. The root's layout_
    // attributes are dropped, and a container that adds it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGiftBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gift;
      ImageView gift = rootView.findViewById(R.id.gift);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(R.id.gift_name);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException if custom_gift's top element is not a ConstraintLayout.
      return new CustomGiftBinding((ConstraintLayout) rootView, gift, giftName, price);
    }
    // Lookups stop at the first null, so at most one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
