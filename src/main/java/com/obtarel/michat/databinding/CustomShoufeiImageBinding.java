/*
 * Wraps the custom_shoufei_image layout in typed final fields: a LinearLayout root holding an
 * AndRatingBar, a nested LinearLayout, an ImageView and three TextViews. inflate builds the tree
 * and passes its root to bind, which resolves the six children in a fixed order and constructs the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first id
 * that was absent, and later ids are never searched.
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

import per.wsj.library.AndRatingBar;

public final class CustomShoufeiImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's AndRatingBar, so the view under evaluate_rating must be that class or a
   * subclass.
   */
  @NonNull
  public final AndRatingBar evaluateRating;

  @NonNull
  public final TextView idSubmit;

  @NonNull
  public final TextView idTag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Reached only through bind, after all six lookups returned non-null.
   */
  private CustomShoufeiImageBinding(@NonNull LinearLayout rootView,
      @NonNull AndRatingBar evaluateRating, @NonNull TextView idSubmit, @NonNull TextView idTag,
      @NonNull ImageView image, @NonNull TextView price, @NonNull LinearLayout ratingLayout) {
    this.rootView = rootView;
    this.evaluateRating = evaluateRating;
    this.idSubmit = idSubmit;
    this.idTag = idTag;
    this.image = image;
    this.price = price;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShoufeiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShoufeiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.custom_shoufei_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShoufeiImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.evaluate_rating;
      AndRatingBar evaluateRating = rootView.findViewById(R.id.evaluate_rating);
      if (evaluateRating == null) {
        break missingId;
      }

      id = R.id.id_submit;
      TextView idSubmit = rootView.findViewById(R.id.id_submit);
      if (idSubmit == null) {
        break missingId;
      }

      id = R.id.id_tag;
      TextView idTag = rootView.findViewById(R.id.id_tag);
      if (idTag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(R.id.rating_layout);
      if (ratingLayout == null) {
        break missingId;
      }

      // The root cast requires custom_shoufei_image's top element to be a LinearLayout.
      return new CustomShoufeiImageBinding((LinearLayout) rootView, evaluateRating, idSubmit, idTag,
          image, price, ratingLayout);
    }
    // Example: if id_submit is absent, id still holds R.id.id_submit at the break, so the message
    // names id_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
