/*
 * Wraps the views of the activity_test layout so callers reach them through typed fields instead
 * of repeated id lookups. inflate builds the view tree and passes its root to bind, which finds
 * the VerifyEditText and the Button by id and stores them, with the root, in final fields. getRoot
 * supplies the tree for display, and a missing id makes bind throw a NullPointerException naming
 * that id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyEditText edit;

  @NonNull
  public final Button showDialog;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull VerifyEditText edit,
      @NonNull Button showDialog) {
    this.rootView = rootView;
    this.edit = edit;
    this.showDialog = showDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, since attaching would make it return parent
    // rather than the layout root that bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and id is set before each search; if show_dialog is absent, id
    // still holds R.id.show_dialog at the break, so the message names that view.
    missingId: {
      id = R.id.edit;
      VerifyEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.show_dialog;
      Button showDialog = rootView.findViewById(id);
      if (showDialog == null) {
        break missingId;
      }

      return new ActivityTestBinding((ConstraintLayout) rootView, edit, showDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
