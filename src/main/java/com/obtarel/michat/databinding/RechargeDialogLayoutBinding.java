/*
 * Wraps the recharge_dialog_layout tree, a ConstraintLayout root with three Guideline views and
 * four ImageViews named layout_a through layout_d, all of them required. inflate builds the tree
 * and calls bind. bind looks up each child by id and throws NullPointerException with the resource
 * name of the first one that is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class RechargeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required here just like the image views, so removing one from the layout makes
   * bind fail.
   */
  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  /**
   * This field and the other three layout fields are ImageViews, not containers, whatever their
   * names suggest.
   */
  @NonNull
  public final ImageView layoutA;

  @NonNull
  public final ImageView layoutB;

  @NonNull
  public final ImageView layoutC;

  @NonNull
  public final ImageView layoutD;

  private RechargeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline03, @NonNull Guideline guideline04,
      @NonNull Guideline guideline05, @NonNull ImageView layoutA, @NonNull ImageView layoutB,
      @NonNull ImageView layoutC, @NonNull ImageView layoutD) {
    this.rootView = rootView;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params, because attaching is always false here. When
    // attachToParent is true, the addView below attaches the tree and needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so when the block breaks it names the view that was not
      // found. For example, if only guideline05 is missing, two lookups succeed and the error
      // names guideline05.
      id = R.id.guideline03;
      Guideline guideline03 = rootView.findViewById(id);
      if (guideline03 == null) {
        break missingId;
      }

      id = R.id.guideline04;
      Guideline guideline04 = rootView.findViewById(id);
      if (guideline04 == null) {
        break missingId;
      }

      id = R.id.guideline05;
      Guideline guideline05 = rootView.findViewById(id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.layout_a;
      ImageView layoutA = rootView.findViewById(id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layout_b;
      ImageView layoutB = rootView.findViewById(id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.layout_c;
      ImageView layoutC = rootView.findViewById(id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layout_d;
      ImageView layoutD = rootView.findViewById(id);
      if (layoutD == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RechargeDialogLayoutBinding((ConstraintLayout) rootView, guideline03, guideline04,
          guideline05, layoutA, layoutB, layoutC, layoutD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
