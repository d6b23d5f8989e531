/*
 * Gives typed access to the dialog_dynamic_complaint layout: three text views under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the views by id in a fixed order. The
 * first view that is absent aborts the whole binding with an exception naming that id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogDynamicComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complaint;

  @NonNull
  public final TextView delete;

  private DialogDynamicComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView complaint, @NonNull TextView delete) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complaint = complaint;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params, but attaching is left to
    // the branch below. An attachToParent of true with a null parent cannot work, because addView
    // is then called on null.
    View root = inflater.inflate(R.layout.dialog_dynamic_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves the id of the view
    // that was not found. If cancel and complaint exist but delete does not, the error names
    // delete.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complaint;
      TextView complaint = (TextView) rootView.findViewById(id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // This runs only after all three lookups succeed. The root must really be a LinearLayout for
      // the cast to pass.
      return new DialogDynamicComplaintBinding((LinearLayout) rootView, cancel, complaint, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
