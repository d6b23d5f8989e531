/*
 * Binds the activity_with_draw layout to typed fields: payment option texts, an amount EditText,
 * reward texts, layout containers and two divider views. The inflate overloads create the tree and
 * pass its root to bind. bind looks up eighteen required ids in fixed order and builds the
 * instance through the private constructor, with the ConstraintLayout root as getRoot's value. The
 * first id not found stops binding with a NullPointerException naming it, so each instance has
 * every field non-null.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

/**
 * The private constructor means bind is the only way to get an instance.
 */
public final class ActivityWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView detail;

  /**
   * Must be an EditText, or a subclass, in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final FrameLayout layout20;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView layoutWithdraw;

  @NonNull
  public final RelativeLayout layoutWoman;

  /**
   * Typed as LinearLayoutCompat, so the radio_group view only needs to be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat radioGroup;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView reward0;

  @NonNull
  public final ImageView viewA;

  @NonNull
  public final TextView viewB;

  /**
   * Both line fields are typed as plain View, so any view kind with these ids satisfies bind.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final TextView wxPay;

  /**
   * Argument order in bind must match this list. Many parameters are TextViews, so a swapped pair
   * would compile but mislabel fields.
   */
  private ActivityWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliPay,
      @NonNull ImageView back, @NonNull TextView count, @NonNull TextView detail,
      @NonNull EditText input, @NonNull LinearLayout layout2, @NonNull FrameLayout layout20,
      @NonNull LinearLayout layout3, @NonNull TextView layoutWithdraw,
      @NonNull RelativeLayout layoutWoman, @NonNull LinearLayoutCompat radioGroup,
      @NonNull TextView reward, @NonNull TextView reward0, @NonNull ImageView viewA,
      @NonNull TextView viewB, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull TextView wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.back = back;
    this.count = count;
    this.detail = detail;
    this.input = input;
    this.layout2 = layout2;
    this.layout20 = layout20;
    this.layout3 = layout3;
    this.layoutWithdraw = layoutWithdraw;
    this.layoutWoman = layoutWoman;
    this.radioGroup = radioGroup;
    this.reward = reward;
    this.reward0 = reward0;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here. A parent only contributes layout
    // parameters, and the next check attaches it on request.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break keeps the id of the first view not found for the error
    // below, so later missing ids go unreported.
    missingId: {
      id = R.id.ali_pay;
      TextView aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout20;
      FrameLayout layout20 = rootView.findViewById(id);
      if (layout20 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      TextView layoutWithdraw = rootView.findViewById(id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      RelativeLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.radio_group;
      LinearLayoutCompat radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.reward0;
      TextView reward0 = rootView.findViewById(id);
      if (reward0 == null) {
        break missingId;
      }

      id = R.id.view_a;
      ImageView viewA = rootView.findViewById(id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.view_b;
      TextView viewB = rootView.findViewById(id);
      if (viewB == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      TextView wxPay = rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root passes all lookups and then throws
      // ClassCastException.
      return new ActivityWithDrawBinding((ConstraintLayout) rootView, aliPay, back, count, detail,
          input, layout2, layout20, layout3, layoutWithdraw, layoutWoman, radioGroup, reward,
          reward0, viewA, viewB, viewLine3, viewLine4, wxPay);
    }
    // For example, if ali_pay, back and count are found but detail is not, id holds R.id.detail
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
