/*
 * Binds the custom_location layout to one object with a field for each child: a ConstraintLayout
 * root holding three TextViews, an AppCompatImageView and a LinearLayoutCompat. Both inflate
 * overloads create the view tree and delegate to bind, which resolves all five children by id
 * before calling the private constructor. The first child not found aborts with a
 * NullPointerException naming it. Fields and root are final, so a binding always refers to one
 * inflated tree.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class CustomLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Typed LinearLayoutCompat; its lookup uses the id relativeLayout3.
   */
  @NonNull
  public final LinearLayoutCompat relativeLayout3;

  private CustomLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull AppCompatImageView image, @NonNull TextView name, @NonNull TextView price,
      @NonNull LinearLayoutCompat relativeLayout3) {
    this.rootView = rootView;
    this.address = address;
    this.image = image;
    this.name = name;
    this.price = price;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is passed as false. parent, when given, only
    // supplies LayoutParams until addView attaches the root.
    View root = inflater.inflate(R.layout.custom_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.image;
      // The id image must resolve to an AppCompatImageView or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      LinearLayoutCompat relativeLayout3 = rootView.findViewById(R.id.relativeLayout3);
      if (relativeLayout3 == null) {
        break missingId;
      }

      return new CustomLocationBinding((ConstraintLayout) rootView, address, image, name, price,
          relativeLayout3);
    }
    // Example: with address, image, name and price present but relativeLayout3 absent, id holds
    // R.id.relativeLayout3 and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
