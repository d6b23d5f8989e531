/*
 * Binds the dialog_update_dynamic_price layout to typed fields: cancel and confirm TextViews, two
 * Guideline views, a TextInputEditText and a TextInputLayout held as layoutPrice. Both inflate
 * methods end in bind, which checks all six ids in declaration order and constructs the binding
 * only when each one is found, so no field is null afterwards. The object holds references only;
 * entered text is read from input itself.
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

public final class DialogUpdateDynamicPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Guidelines are looked up like any other view, so a layout without guideline84 or guideline85
   * makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline84;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout layoutPrice;

  /**
   * Only bind calls this, after its null checks, so the constructor assigns without checking.
   */
  private DialogUpdateDynamicPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull Guideline guideline84,
      @NonNull Guideline guideline85, @NonNull TextInputEditText input,
      @NonNull TextInputLayout layoutPrice) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline84 = guideline84;
    this.guideline85 = guideline85;
    this.input = input;
    this.layoutPrice = layoutPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDynamicPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so that the layout root, not the parent, comes back. parent
   * still lends layout params, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogUpdateDynamicPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_dynamic_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking guideline85 passes the cancel, confirm and guideline84 lookups,
   * then exits with id equal to R.id.guideline85, and the message names that resource.
   */
  @NonNull
  public static DialogUpdateDynamicPriceBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_price;
      TextInputLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogUpdateDynamicPriceBinding((ConstraintLayout) rootView, cancel, confirm,
          guideline84, guideline85, input, layoutPrice);
    }
    // getResourceName maps the id back to its text name. An id unknown to rootView's resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
