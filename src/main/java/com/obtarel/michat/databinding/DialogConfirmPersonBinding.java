/*
 * Gives typed access to the dialog_confirm_person layout: a LinearLayout root holding two text
 * views and an edit text. inflate builds the view tree and hands it to bind, or a caller passes an
 * existing tree to bind directly. bind looks up each view by id and throws if any is absent, so a
 * finished binding always holds all three views.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogConfirmPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneCancel;

  @NonNull
  public final TextView phoneConfirm;

  @NonNull
  public final EditText phoneEt;

  private DialogConfirmPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneCancel, @NonNull TextView phoneConfirm, @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.phoneCancel = phoneCancel;
    this.phoneConfirm = phoneConfirm;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build fitting layout params; attaching
    // is done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPersonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break leaves the missing view's id behind. For
    // example, if phone_cancel is found but phone_confirm is not, the message names phone_confirm
    // and phone_et is never searched for.
    missingId: {
      id = R.id.phone_cancel;
      TextView phoneCancel = (TextView) rootView.findViewById(id);
      if (phoneCancel == null) {
        break missingId;
      }

      id = R.id.phone_confirm;
      TextView phoneConfirm = (TextView) rootView.findViewById(id);
      if (phoneConfirm == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = (EditText) rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is some other view type fails here
      // even when all three ids are present.
      return new DialogConfirmPersonBinding((LinearLayout) rootView, phoneCancel, phoneConfirm,
          phoneEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
