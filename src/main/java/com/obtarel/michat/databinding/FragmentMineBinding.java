/*
 * Maps the views of the fragment_mine layout onto typed fields, so callers can reach them without
 * repeated findViewById calls. A binding comes either from inflate, which inflates the layout and
 * hands its root to bind, or from bind on a view that is already inflated. bind looks up each
 * required view in a fixed order and wraps the five included sub-layouts in their own binding
 * classes. It throws if any ID is absent; the resulting object only holds references and keeps no
 * other state.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCheckBox acceptSuperMessage;

  @NonNull
  public final RelativeLayout acceptSuperMessageLayout;

  @NonNull
  public final TextView acceptSuperMessageSelect;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView layoutWoman;

  @NonNull
  public final LinearLayout linearLayout01;

  /**
   * Binding for an included sub-layout, built in bind from the view that carries the include's ID
   * rather than stored as a plain view.
   */
  @NonNull
  public final IncludeMineCoinBinding mineCoin;

  @NonNull
  public final IncludeMineCoin2Binding mineCoin2;

  @NonNull
  public final IncludeMineCopayBinding mineCopay;

  @NonNull
  public final IncludeMineItemBinding mineItem;

  @NonNull
  public final IncludeMineUserInfoBinding mineUserInfo;

  @NonNull
  public final TextView qsnms;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RelativeLayout youthMode;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCheckBox acceptSuperMessage,
      @NonNull RelativeLayout acceptSuperMessageLayout,
      @NonNull TextView acceptSuperMessageSelect, @NonNull CardView cardView,
      @NonNull CardView layoutWoman, @NonNull LinearLayout linearLayout01,
      @NonNull IncludeMineCoinBinding mineCoin, @NonNull IncludeMineCoin2Binding mineCoin2,
      @NonNull IncludeMineCopayBinding mineCopay, @NonNull IncludeMineItemBinding mineItem,
      @NonNull IncludeMineUserInfoBinding mineUserInfo, @NonNull TextView qsnms,
      @NonNull TextView text4, @NonNull RelativeLayout youthMode) {
    this.rootView = rootView;
    this.acceptSuperMessage = acceptSuperMessage;
    this.acceptSuperMessageLayout = acceptSuperMessageLayout;
    this.acceptSuperMessageSelect = acceptSuperMessageSelect;
    this.cardView = cardView;
    this.layoutWoman = layoutWoman;
    this.linearLayout01 = linearLayout01;
    this.mineCoin = mineCoin;
    this.mineCoin2 = mineCoin2;
    this.mineCopay = mineCopay;
    this.mineItem = mineItem;
    this.mineUserInfo = mineUserInfo;
    this.qsnms = qsnms;
    this.text4 = text4;
    this.youthMode = youthMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params from it, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching happens only after inflation, and bind then runs on the same root whether or not
    // it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and control breaks out of the
    // labeled block it still holds the ID that was missing.
    int id;
    // Any break jumps past the return to the error path below; reaching the end of the block means
    // every view was found.
    missingId: {
      id = R.id.accept_super_message;
      MaterialCheckBox acceptSuperMessage = rootView.findViewById(id);
      if (acceptSuperMessage == null) {
        break missingId;
      }

      id = R.id.accept_super_message_layout;
      RelativeLayout acceptSuperMessageLayout = rootView.findViewById(id);
      if (acceptSuperMessageLayout == null) {
        break missingId;
      }

      id = R.id.accept_super_message_select;
      TextView acceptSuperMessageSelect = rootView.findViewById(id);
      if (acceptSuperMessageSelect == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      CardView layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.linearLayout01;
      LinearLayout linearLayout01 = rootView.findViewById(id);
      if (linearLayout01 == null) {
        break missingId;
      }

      // For an include, the outer ID names the included layout's root; that view is handed to the
      // nested binding's own bind, which maps its children.
      id = R.id.mine_coin;
      View mineCoin = rootView.findViewById(id);
      if (mineCoin == null) {
        break missingId;
      }
      IncludeMineCoinBinding binding_mineCoin = IncludeMineCoinBinding.bind(mineCoin);

      id = R.id.mine_coin2;
      View mineCoin2 = rootView.findViewById(id);
      if (mineCoin2 == null) {
        break missingId;
      }
      IncludeMineCoin2Binding binding_mineCoin2 = IncludeMineCoin2Binding.bind(mineCoin2);

      id = R.id.mine_copay;
      View mineCopay = rootView.findViewById(id);
      if (mineCopay == null) {
        break missingId;
      }
      IncludeMineCopayBinding binding_mineCopay = IncludeMineCopayBinding.bind(mineCopay);

      id = R.id.mine_item;
      View mineItem = rootView.findViewById(id);
      if (mineItem == null) {
        break missingId;
      }
      IncludeMineItemBinding binding_mineItem = IncludeMineItemBinding.bind(mineItem);

      id = R.id.mine_user_info;
      View mineUserInfo = rootView.findViewById(id);
      if (mineUserInfo == null) {
        break missingId;
      }
      IncludeMineUserInfoBinding binding_mineUserInfo = IncludeMineUserInfoBinding.bind(mineUserInfo);

      id = R.id.qsnms;
      TextView qsnms = rootView.findViewById(id);
      if (qsnms == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.youth_mode;
      RelativeLayout youthMode = rootView.findViewById(id);
      if (youthMode == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a root of another type fails with
      // ClassCastException rather than with the missing-ID error.
      return new FragmentMineBinding((NestedScrollView) rootView, acceptSuperMessage,
          acceptSuperMessageLayout, acceptSuperMessageSelect, cardView, layoutWoman, linearLayout01,
          binding_mineCoin, binding_mineCoin2, binding_mineCopay, binding_mineItem,
          binding_mineUserInfo, qsnms, text4, youthMode);
    }
    // Converts the failing numeric ID to its resource name for the message; only the first absent
    // view in lookup order is reported, since a break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
