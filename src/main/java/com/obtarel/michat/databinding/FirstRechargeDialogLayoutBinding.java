/*
 * Binds first_recharge_dialog_layout, a ConstraintLayout root with three Guideline views, four
 * ImageViews and a LinearLayout, exposing each as a typed field. inflate creates the tree and
 * passes it to bind. bind resolves all eight children by ID in declaration order and either
 * returns an instance with every field set or throws, naming the first ID not found. Guidelines
 * are looked up like any other view, so removing one from the layout breaks binding just as
 * removing an image would.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class FirstRechargeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final ImageView layoutA;

  @NonNull
  public final ImageView layoutB;

  @NonNull
  public final ImageView layoutC;

  @NonNull
  public final ImageView layoutD;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private FirstRechargeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline03, @NonNull Guideline guideline04, @NonNull Guideline guideline05,
      @NonNull ImageView layoutA, @NonNull ImageView layoutB, @NonNull ImageView layoutC,
      @NonNull ImageView layoutD, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRechargeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false applies parent's layout params without
    // adding the view, and addView below does the attaching. This requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.first_recharge_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRechargeDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each findViewById, so the break carries the failing ID out of the
    // block. For example, with layout_b and linearLayout4 both absent, the lookup stops at
    // layout_b and only that ID is reported.
    missingId: {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated tree is not a
      // ConstraintLayout.
      return new FirstRechargeDialogLayoutBinding((ConstraintLayout) rootView, guideline03,
          guideline04, guideline05, layoutA, layoutB, layoutC, layoutD, linearLayout4);
    }
    // Only reachable through a break, so id is the first ID, in lookup order, whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
