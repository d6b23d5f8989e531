/*
 * Holds direct references to the views of the activity_vip layout, so callers use fields instead
 * of repeated lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. The root must be a NestedScrollView, and it serves as both getRoot's result and the
 * layout field. A missing child stops binding with a NullPointerException naming that id, so every
 * instance has all fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public layout
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NestedScrollView layout;

  @NonNull
  public final ConstraintLayout layoutWoman;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView openVip;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RecyclerView recyclerViewMoney;

  @NonNull
  public final RecyclerView recyclerViewPower;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Holds the nested binding built from the included title bar view, not the view itself; reach
   * the title bar's children through this object.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipDate;

  private ActivityVipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView avatar,
      @NonNull NestedScrollView layout, @NonNull ConstraintLayout layoutWoman,
      @NonNull TextView name, @NonNull ImageView openVip, @NonNull TextView pay,
      @NonNull RecyclerView recyclerViewMoney, @NonNull RecyclerView recyclerViewPower,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView vipContent,
      @NonNull TextView vipDate) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layout = layout;
    this.layoutWoman = layoutWoman;
    this.name = name;
    this.openVip = openVip;
    this.pay = pay;
    this.recyclerViewMoney = recyclerViewMoney;
    this.recyclerViewPower = recyclerViewPower;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.titleBar = titleBar;
    this.vipContent = vipContent;
    this.vipDate = vipDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A given parent therefore only supplies layout
    // parameters, and any attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this block keeps that id for the
    // error code below. Because lookups run in a fixed order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root itself is used as layout, with no lookup. A root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-view error.
      NestedScrollView layout = (NestedScrollView) rootView;

      id = R.id.layout_woman;
      ConstraintLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_vip;
      ImageView openVip = rootView.findViewById(id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.recyclerView_money;
      RecyclerView recyclerViewMoney = rootView.findViewById(id);
      if (recyclerViewMoney == null) {
        break missingId;
      }

      id = R.id.recyclerView_power;
      RecyclerView recyclerViewPower = rootView.findViewById(id);
      if (recyclerViewPower == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view goes to IncludeTitleBarBinding.bind, and the object it returns fills the
      // titleBar field.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.vip_content;
      TextView vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_date;
      TextView vipDate = rootView.findViewById(id);
      if (vipDate == null) {
        break missingId;
      }

      return new ActivityVipBinding((NestedScrollView) rootView, avatar, layout, layoutWoman, name,
          openVip, pay, recyclerViewMoney, recyclerViewPower, text1, text2, text3, binding_titleBar,
          vipContent, vipDate);
    }
    // This is reached only through a break. For example, if avatar is found but layout_woman is
    // not, id still holds R.id.layout_woman, and the message carries its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
