/*
 * Binds the dialog_update_name layout to typed fields under a ConstraintLayout root: cancel and
 * confirm TextViews, two Guidelines, a TextInputEditText named input, and a TextInputLayout found
 * under R.id.layout_woman. Either inflate method produces the root and passes it to bind. bind
 * resolves the six ids one after another and builds the binding only if none is missing, so each
 * public field refers to a live view.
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

public final class DialogUpdateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Guidelines count as required views here, so removing one from the layout makes bind fail even
   * though it is invisible.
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
   * Reached only through bind; every argument has already been checked for null.
   */
  private DialogUpdateNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull Guideline guideline84, @NonNull Guideline guideline85,
      @NonNull TextInputEditText input, @NonNull TextInputLayout layoutWoman) {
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
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the layout root is what gets bound. Attaching
   * happens only through addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id. If the layout had everything except input, the cancel,
   * confirm and both guideline lookups would pass, id would be R.id.input, and the exception would
   * name input.
   */
  @NonNull
  public static DialogUpdateNameBinding bind(@NonNull View rootView) {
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

      // The top element of the layout must be a ConstraintLayout for this cast to succeed.
      return new DialogUpdateNameBinding((ConstraintLayout) rootView, cancel, confirm, guideline84,
          guideline85, input, layoutWoman);
    }
    // Turns the int id into a package:type/entry name for the message. Resources.NotFoundException
    // comes out instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
