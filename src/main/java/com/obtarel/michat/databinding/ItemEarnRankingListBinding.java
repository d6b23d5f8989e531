/*
 * Collects the views of the item_earn_ranking_list layout into one object: a ConstraintLayout root
 * and ten children looked up by id. inflate builds the tree and hands it to bind, and bind is the
 * only place an instance is made. bind checks each child in turn and stops at the first absent id,
 * reporting it by name.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.IntimacyCircleImageView;

public final class ItemEarnRankingListBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, assigned only from a view that bind found, so it is set on any
   * binding a caller holds.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final IntimacyCircleImageView avatarView;

  @NonNull
  public final ImageView avatarViewDecorate;

  @NonNull
  public final FrameLayout avatarViewLayout;

  @NonNull
  public final TextView intimacyView;

  @NonNull
  public final LinearLayoutCompat liSex;

  @NonNull
  public final TextView location;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView rowNum;

  @NonNull
  public final ImageView sexIv;

  /**
   * Only bind calls this, after checking all ten views, so the constructor needs no checks of its
   * own.
   */
  private ItemEarnRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull IntimacyCircleImageView avatarView, @NonNull ImageView avatarViewDecorate,
      @NonNull FrameLayout avatarViewLayout, @NonNull TextView intimacyView,
      @NonNull LinearLayoutCompat liSex, @NonNull TextView location,
      @NonNull AppCompatTextView nameView, @NonNull TextView rowNum, @NonNull ImageView sexIv) {
    this.rootView = rootView;
    this.age = age;
    this.avatarView = avatarView;
    this.avatarViewDecorate = avatarViewDecorate;
    this.avatarViewLayout = avatarViewLayout;
    this.intimacyView = intimacyView;
    this.liSex = liSex;
    this.location = location;
    this.nameView = nameView;
    this.rowNum = rowNum;
    this.sexIv = sexIv;
  }

  /**
   * The root as cast by bind; its ConstraintLayout type comes from that cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemEarnRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent, if given, only decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_earn_ranking_list, parent, false);
    // This path needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnRankingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss leaves this block with id still naming the view just sought. Example: if age and
    // avatar_view resolve but avatar_view_decorate is absent, id is R.id.avatar_view_decorate at
    // the break.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      IntimacyCircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_decorate;
      ImageView avatarViewDecorate = rootView.findViewById(id);
      if (avatarViewDecorate == null) {
        break missingId;
      }

      id = R.id.avatar_view_layout;
      FrameLayout avatarViewLayout = rootView.findViewById(id);
      if (avatarViewLayout == null) {
        break missingId;
      }

      id = R.id.intimacy_view;
      TextView intimacyView = rootView.findViewById(id);
      if (intimacyView == null) {
        break missingId;
      }

      id = R.id.li_sex;
      LinearLayoutCompat liSex = rootView.findViewById(id);
      if (liSex == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.row_num;
      TextView rowNum = rootView.findViewById(id);
      if (rowNum == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = rootView.findViewById(id);
      if (sexIv == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemEarnRankingListBinding((ConstraintLayout) rootView, age, avatarView,
          avatarViewDecorate, avatarViewLayout, intimacyView, liSex, location, nameView, rowNum,
          sexIv);
    }
    // Resolves the remembered id to its resource name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
