/*
 * Binds the item_chat_square layout: its ConstraintLayout root, an image, a video icon, location,
 * price and user name texts, and an AndRatingBar. The root is exposed twice, through getRoot() and
 * as contentTv, so both refer to the same view object. bind resolves the six child IDs in a fixed
 * order and stops at the first one not found, throwing a NullPointerException with that ID's
 * resource name. inflate adds the layout under a parent only when asked to.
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

import per.wsj.library.AndRatingBar;

public final class ItemChatSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView price;

  @NonNull
  public final AndRatingBar star;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView video;

  private ItemChatSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentTv, @NonNull ImageView image, @NonNull TextView location,
      @NonNull TextView price, @NonNull AndRatingBar star, @NonNull TextView userName,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.image = image;
    this.location = location;
    this.price = price;
    this.star = star;
    this.userName = userName;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSquareBinding bind(@NonNull View rootView) {
    int id;
    // The cast of the root to ConstraintLayout below runs before any lookup. A root of another
    // type therefore fails with a ClassCastException rather than the missing-ID error, even if
    // every child exists.
    missingId: {
      // The root layout itself serves as contentTv.
      ConstraintLayout contentTv = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several IDs are missing only the first one reached is
      // reported.
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.star;
      // star is cast to the library's AndRatingBar, so the view with this ID in the layout must be
      // that class or a subclass.
      AndRatingBar star = (AndRatingBar) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = (ImageView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // contentTv and the first argument are the same root object, cast once more for the
      // constructor.
      return new ItemChatSquareBinding((ConstraintLayout) rootView, contentTv, image, location,
          price, star, userName, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
