/*
 * Binds the include_mine_user_info layout: a ConstraintLayout root with four TextViews, two
 * ImageViews and a RelativeLayout. The inflate methods create the view and hand it to bind, which
 * resolves seven child ids in order and throws a NullPointerException naming the first absent one.
 * The private constructor is reached only after all seven lookups succeed, so every public field
 * is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class IncludeMineUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editData;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView mineGod;

  @NonNull
  public final TextView mineId;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final ImageView mineSetting;

  @NonNull
  public final RelativeLayout userLayout;

  private IncludeMineUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editData, @NonNull ImageView mineAvatar, @NonNull TextView mineGod,
      @NonNull TextView mineId, @NonNull TextView mineName, @NonNull ImageView mineSetting,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.editData = editData;
    this.mineAvatar = mineAvatar;
    this.mineGod = mineGod;
    this.mineId = mineId;
    this.mineName = mineName;
    this.mineSetting = mineSetting;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root itself; the parent only lends its
    // LayoutParams, and the view is attached below only when requested, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.include_mine_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id keeps its capital D as edit_Data while the field is editData; renaming the id in
      // the layout means changing this lookup as well.
      id = R.id.edit_Data;
      TextView editData = rootView.findViewById(id);
      if (editData == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      ImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mine_god;
      TextView mineGod = rootView.findViewById(id);
      if (mineGod == null) {
        break missingId;
      }

      id = R.id.mine_id;
      TextView mineId = rootView.findViewById(id);
      if (mineId == null) {
        break missingId;
      }

      id = R.id.mine_name;
      TextView mineName = rootView.findViewById(id);
      if (mineName == null) {
        break missingId;
      }

      id = R.id.mine_setting;
      ImageView mineSetting = rootView.findViewById(id);
      if (mineSetting == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all seven child lookups have passed.
      return new IncludeMineUserInfoBinding((ConstraintLayout) rootView, editData, mineAvatar,
          mineGod, mineId, mineName, mineSetting, userLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // mine_id is missing while edit_Data, mine_avatar and mine_god were found, the message names
    // mine_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
