/*
 * Binds the dialog_update_qq_number layout to typed fields: cancel and confirm TextViews, two
 * Guidelines, a TextInputEditText named input, and a TextInputLayout under R.id.layout_woman, all
 * inside a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind verifies
 * the six ids in a fixed order and returns a binding only when all are present, so a caller never
 * sees a partly filled instance.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdateQqNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * A Guideline draws nothing but is still a required lookup, so dropping it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline84;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout layoutWoman;

  /**
   * Private; bind is its only caller and has already null-checked each view.
   */
  private DialogUpdateQqNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull Guideline guideline84,
      @NonNull Guideline guideline85, @NonNull TextInputEditText input,
      @NonNull TextInputLayout layoutWoman) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline84 = guideline84;
    this.guideline85 = guideline85;
    this.input = input;
    this.layoutWoman = layoutWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateQqNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned root is the layout's own top element. addView runs
   * only when attachToParent is true, and parent must be non-null then.
   */
  @NonNull
  public static DialogUpdateQqNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_qq_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the layout lacked layout_woman, all five earlier lookups would pass, id would end at
   * R.id.layout_woman, and that is the name the exception would report.
   */
  @NonNull
  public static DialogUpdateQqNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guideline84;
      Guideline guideline84 = rootView.findViewById(id);
      if (guideline84 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = rootView.findViewById(id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      TextInputLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new DialogUpdateQqNumberBinding((ConstraintLayout) rootView, cancel, confirm,
          guideline84, guideline85, input, layoutWoman);
    }
    // getResourceName gives the readable name for the failing id. It throws
    // Resources.NotFoundException if rootView's resources do not contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
