/*
 * Gives typed access to the dialog_greet layout: a close image, a confirm text view and an edit
 * text inside a LinearLayout root. Both inflate overloads hand the inflated tree to bind. bind
 * resolves each view by id in order and throws on the first one it cannot find, so a returned
 * binding never has a missing view.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogGreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greetClose;

  @NonNull
  public final TextView greetConfirm;

  @NonNull
  public final EditText greetEt;

  private DialogGreetBinding(@NonNull LinearLayout rootView, @NonNull ImageView greetClose,
      @NonNull TextView greetConfirm, @NonNull EditText greetEt) {
    this.rootView = rootView;
    this.greetClose = greetClose;
    this.greetConfirm = greetConfirm;
    this.greetEt = greetEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the explicit addView below does the
    // attaching. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.dialog_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks whichever view is being looked up, so after a break it identifies the absent
      // one. If greet_close and greet_confirm resolve but greet_et does not, the message names
      // greet_et.
      id = R.id.greet_close;
      ImageView greetClose = (ImageView) rootView.findViewById(id);
      if (greetClose == null) {
        break missingId;
      }

      id = R.id.greet_confirm;
      TextView greetConfirm = (TextView) rootView.findViewById(id);
      if (greetConfirm == null) {
        break missingId;
      }

      id = R.id.greet_et;
      EditText greetEt = (EditText) rootView.findViewById(id);
      if (greetEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGreetBinding((LinearLayout) rootView, greetClose, greetConfirm, greetEt);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
