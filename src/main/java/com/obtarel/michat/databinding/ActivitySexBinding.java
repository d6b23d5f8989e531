/*
 * Gives typed access to the seven required views of the activity_sex layout: four guidelines, a
 * confirming text view and two image views. inflate creates the tree and passes it to bind, which
 * checks each id in turn and builds the binding only when all seven are present. Otherwise it
 * throws with the resource name of the first missing view. The root must be a ConstraintLayout,
 * because both the stored field and getRoot() use that type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivitySexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still required like the others, so
   * deleting any of these four from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final TextView selectSexOk;

  @NonNull
  public final ImageView sexSelectMan;

  @NonNull
  public final ImageView sexSelectWoman;

  /**
   * Private and reached only from bind, after all seven lookups have succeeded.
   */
  private ActivitySexBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline35,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull TextView selectSexOk,
      @NonNull ImageView sexSelectMan, @NonNull ImageView sexSelectWoman) {
    this.rootView = rootView;
    this.guideline35 = guideline35;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.selectSexOk = selectSexOk;
    this.sexSelectMan = sexSelectMan;
    this.sexSelectWoman = sexSelectWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it with
    // addView.
    View root = inflater.inflate(R.layout.activity_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing view is
    // ever reported; if guideline36 and select_sex_ok were both absent, only guideline36 would be
    // named.
    missingId: {
      id = R.id.guideline35;
      Guideline guideline35 = rootView.findViewById(R.id.guideline35);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = rootView.findViewById(R.id.guideline36);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = rootView.findViewById(R.id.guideline37);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(R.id.guideline38);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.select_sex_ok;
      TextView selectSexOk = rootView.findViewById(R.id.select_sex_ok);
      if (selectSexOk == null) {
        break missingId;
      }

      id = R.id.sex_select_man;
      ImageView sexSelectMan = rootView.findViewById(R.id.sex_select_man);
      if (sexSelectMan == null) {
        break missingId;
      }

      id = R.id.sex_select_woman;
      ImageView sexSelectWoman = rootView.findViewById(R.id.sex_select_woman);
      if (sexSelectWoman == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivitySexBinding((ConstraintLayout) rootView, guideline35, guideline36,
          guideline37, guideline38, selectSexOk, sexSelectMan, sexSelectWoman);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
