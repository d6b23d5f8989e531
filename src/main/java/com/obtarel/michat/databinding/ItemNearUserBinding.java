/*
 * Binds the ten children of the item_near_user layout to final fields: the age, location, name and
 * time text views and the avatar, certification, hg, idcard, video and vip image views, under a
 * ConstraintLayout root. inflate inflates the row and passes it to bind, which looks each child up
 * by id in a fixed order. A binding is built only when all ten are found; otherwise the first
 * missing id is reported in a NullPointerException.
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

public final class ItemNearUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView certification;

  /**
   * Looked up under R.id.hg like the other image views; bind only requires that it exists.
   */
  @NonNull
  public final ImageView hg;

  @NonNull
  public final ImageView idcard;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView vip;

  private ItemNearUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView avatar, @NonNull ImageView certification, @NonNull ImageView hg,
      @NonNull ImageView idcard, @NonNull TextView location, @NonNull TextView name,
      @NonNull TextView time, @NonNull ImageView video, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.certification = certification;
    this.hg = hg;
    this.idcard = idcard;
    this.location = location;
    this.name = name;
    this.time = time;
    this.video = video;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row itself; a parent
    // contributes layout parameters only.
    View root = inflater.inflate(R.layout.item_near_user, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is age, avatar, certification, hg, idcard, location, name, time, video, vip. If
    // idcard is the first missing child, four lookups succeed, id is R.id.idcard at the break, and
    // the last five are never searched.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.certification;
      ImageView certification = rootView.findViewById(id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.hg;
      ImageView hg = rootView.findViewById(id);
      if (hg == null) {
        break missingId;
      }

      id = R.id.idcard;
      ImageView idcard = rootView.findViewById(id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // All ten lookups must pass, and the root must then be a ConstraintLayout; otherwise this
      // cast throws ClassCastException.
      return new ItemNearUserBinding((ConstraintLayout) rootView, age, avatar, certification, hg,
          idcard, location, name, time, video, vip);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
