/*
 * Binds the item_search_content layout, keeping the root, the text views age, content, date and
 * name, and the image views avatar, hg, idcard, video and vip. Instances come from bind, called
 * either directly on an existing tree or through one of the two inflate overloads. bind checks
 * each required view in turn and throws on the first one absent, so every field of a returned
 * binding is non-null. The layout field refers to the root itself.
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

public final class ItemSearchContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView hg;

  @NonNull
  public final ImageView idcard;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView vip;

  /**
   * Private, so the only way to build an instance is through bind, after every lookup has
   * succeeded.
   */
  private ItemSearchContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView avatar, @NonNull TextView content, @NonNull TextView date,
      @NonNull ImageView hg, @NonNull ImageView idcard, @NonNull ConstraintLayout layout,
      @NonNull TextView name, @NonNull ImageView video, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.hg = hg;
    this.idcard = idcard;
    this.layout = layout;
    this.name = name;
    this.video = video;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, but the root is attached only by the
    // addView below, and only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // findViewById searches rootView and all its descendants. Views are checked in the order age,
    // avatar, content, date, hg, idcard, name, video, vip, and that order decides which id is
    // reported when several are missing.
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

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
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

      // Reading the root here needs no null check and cannot trigger the exception below. If
      // rootView is not a ConstraintLayout, the cast throws ClassCastException before name is
      // looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      return new ItemSearchContentBinding((ConstraintLayout) rootView, age, avatar, content, date,
          hg, idcard, layout, name, video, vip);
    }
    // Reached only through a break, so id holds the id that failed. For example, if date is
    // missing, id is R.id.date, and the message is the fixed prefix followed by the name
    // getResourceName returns in package:type/entry form, ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
