/*
 * Binds the dialog_youth_mode layout: a ConstraintLayout root containing cancel and confirm
 * TextViews, two TextInputLayout containers and two TextInputEditText fields, input and re_input.
 * The inflate overloads produce the view tree and hand it to bind. bind resolves six ids in field
 * order. The first id that findViewById cannot find stops the sequence and is named in a
 * NullPointerException.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout layout2;

  @NonNull
  public final TextInputLayout layoutWoman;

  @NonNull
  public final TextInputEditText reInput;

  /**
   * Private, so fields are set only after bind has found every view.
   */
  private DialogYouthModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextInputEditText input, @NonNull TextInputLayout layout2,
      @NonNull TextInputLayout layoutWoman, @NonNull TextInputEditText reInput) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.input = input;
    this.layout2 = layout2;
    this.layoutWoman = layoutWoman;
    this.reInput = reInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; adding happens in the next step.
    View root = inflater.inflate(R.layout.dialog_youth_mode, parent, false);
    // A true attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // cancel and confirm use the same id names as other dialog layouts; findViewById only searches
    // under this rootView, so each binding gets the views of its own tree.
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

      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // layout2 and layout_woman are both TextInputLayouts and are told apart only by id, so
      // swapping ids in the layout swaps these fields.
      id = R.id.layout2;
      TextInputLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_woman;
      TextInputLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.re_input;
      TextInputEditText reInput = rootView.findViewById(id);
      if (reInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogYouthModeBinding((ConstraintLayout) rootView, cancel, confirm, input,
          layout2, layoutWoman, reInput);
    }
    // e.g. if re_input is the only missing view, the message ends with
    // com.obtarel.michat:id/re_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
