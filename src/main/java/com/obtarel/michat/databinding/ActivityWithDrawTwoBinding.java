/*
 * Holds typed references to the views of the activity_with_draw_two layout, whose root is a
 * NestedScrollView. Callers either use an inflate overload, which inflates the layout and hands
 * its root to bind, or call bind directly on a hierarchy that is already inflated. bind looks up
 * each of the 27 child views by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. Only when every lookup succeeds does it call the private
 * constructor, so every public field of a returned instance is non-null.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityWithDrawTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView aliPay1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detail;

  /**
   * Guidelines draw nothing but are looked up and checked like any other view, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final Guideline guideline02;

  /**
   * The only editable view in this binding; its declared type lets callers read and set text
   * without a cast.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView layoutWithdraw;

  @NonNull
  public final RelativeLayout layoutWoman;

  @NonNull
  public final ImageView nianKtx;

  @NonNull
  public final ConstraintLayout nianLayout;

  @NonNull
  public final TextView nianReward;

  @NonNull
  public final LinearLayoutCompat radioGroup;

  @NonNull
  public final TextView reward;

  @NonNull
  public final LinearLayout sysRewardLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView viewA;

  @NonNull
  public final TextView viewB;

  /**
   * Declared as plain View, so bind accepts any view type under this ID, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final TextView wxPay;

  @NonNull
  public final ImageView yueKtx;

  @NonNull
  public final ConstraintLayout yueLayout;

  @NonNull
  public final TextView yueReward;

  /**
   * Stores its arguments without checking them, so the non-null promise of the fields depends on
   * bind having checked each one first.
   */
  private ActivityWithDrawTwoBinding(@NonNull NestedScrollView rootView, @NonNull TextView aliPay,
      @NonNull TextView aliPay1, @NonNull ImageView back, @NonNull TextView detail,
      @NonNull Guideline guideline01, @NonNull Guideline guideline02, @NonNull EditText input,
      @NonNull LinearLayout layout10, @NonNull LinearLayout layout3, @NonNull TextView layoutWithdraw,
      @NonNull RelativeLayout layoutWoman, @NonNull ImageView nianKtx,
      @NonNull ConstraintLayout nianLayout, @NonNull TextView nianReward,
      @NonNull LinearLayoutCompat radioGroup, @NonNull TextView reward,
      @NonNull LinearLayout sysRewardLayout, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull ImageView viewA, @NonNull TextView viewB,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull TextView wxPay,
      @NonNull ImageView yueKtx, @NonNull ConstraintLayout yueLayout, @NonNull TextView yueReward) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPay1 = aliPay1;
    this.back = back;
    this.detail = detail;
    this.guideline01 = guideline01;
    this.guideline02 = guideline02;
    this.input = input;
    this.layout10 = layout10;
    this.layout3 = layout3;
    this.layoutWithdraw = layoutWithdraw;
    this.layoutWoman = layoutWoman;
    this.nianKtx = nianKtx;
    this.nianLayout = nianLayout;
    this.nianReward = nianReward;
    this.radioGroup = radioGroup;
    this.reward = reward;
    this.sysRewardLayout = sysRewardLayout;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.wxPay = wxPay;
    this.yueKtx = yueKtx;
    this.yueLayout = yueLayout;
    this.yueReward = yueReward;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind cast and passed in, which is the top-level view
    // of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while always passing false lets the inflater build the root's layout
    // params from parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_with_draw_two, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent, addView is called
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if an ID is missing the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawTwoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a check breaks out of the block, it still names the view
    // that was not found.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // error path after the block.
    missingId: {
      id = R.id.ali_pay;
      // findViewById searches rootView and everything below it, so nesting depth does not matter;
      // assigning to TextView casts the result, which throws ClassCastException if the view under
      // this ID is another type.
      TextView aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        // The lookup order decides which ID is reported: if both ali_pay and back are absent, the
        // loop stops here and the message names ali_pay.
        break missingId;
      }

      id = R.id.ali_pay1;
      TextView aliPay1 = rootView.findViewById(id);
      if (aliPay1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.guideline01;
      Guideline guideline01 = rootView.findViewById(id);
      if (guideline01 == null) {
        break missingId;
      }

      id = R.id.guideline02;
      Guideline guideline02 = rootView.findViewById(id);
      if (guideline02 == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout10;
      LinearLayout layout10 = rootView.findViewById(id);
      if (layout10 == null) {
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

      id = R.id.nian_ktx;
      ImageView nianKtx = rootView.findViewById(id);
      if (nianKtx == null) {
        break missingId;
      }

      id = R.id.nian_layout;
      ConstraintLayout nianLayout = rootView.findViewById(id);
      if (nianLayout == null) {
        break missingId;
      }

      id = R.id.nian_reward;
      TextView nianReward = rootView.findViewById(id);
      if (nianReward == null) {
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

      id = R.id.sys_reward_layout;
      LinearLayout sysRewardLayout = rootView.findViewById(id);
      if (sysRewardLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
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

      id = R.id.yue_ktx;
      ImageView yueKtx = rootView.findViewById(id);
      if (yueKtx == null) {
        break missingId;
      }

      id = R.id.yue_layout;
      ConstraintLayout yueLayout = rootView.findViewById(id);
      if (yueLayout == null) {
        break missingId;
      }

      id = R.id.yue_reward;
      TextView yueReward = rootView.findViewById(id);
      if (yueReward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a different root type throws
      // ClassCastException here, after all 27 children were found.
      return new ActivityWithDrawTwoBinding((NestedScrollView) rootView, aliPay, aliPay1, back,
          detail, guideline01, guideline02, input, layout10, layout3, layoutWithdraw, layoutWoman,
          nianKtx, nianLayout, nianReward, radioGroup, reward, sysRewardLayout, textView3,
          textView5, viewA, viewB, viewLine3, viewLine4, wxPay, yueKtx, yueLayout, yueReward);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null;
    // getResourceName turns that integer into its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
