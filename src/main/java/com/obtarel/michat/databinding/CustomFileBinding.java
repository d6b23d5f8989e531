/*
 * Wraps the custom_file layout in one object with a field per child: a LinearLayout root holding
 * an ImageView, a nested LinearLayout, a ProgressBar and four TextViews. inflate creates the view
 * tree and passes its root to bind. bind checks all seven children in a fixed order and builds the
 * instance only if none is missing; otherwise it throws with the first missing id. The fields are
 * final and never reassigned after construction.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class CustomFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private CustomFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull ProgressBar pb,
      @NonNull TextView price, @NonNull TextView size, @NonNull TextView status) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.pb = pb;
    this.price = price;
    this.size = size;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // findViewById searches rootView and its descendants. A match of another type fails the
      // typed assignment with ClassCastException instead of breaking out.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(R.id.size);
      if (size == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      // The cast needs custom_file's top element to be a LinearLayout, else ClassCastException.
      return new CustomFileBinding((LinearLayout) rootView, image, layout, name, pb, price, size,
          status);
    }
    // Example: if image, layout and name are found but pb is not, id was last set to R.id.pb. The
    // message names pb, and price, size and status are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
