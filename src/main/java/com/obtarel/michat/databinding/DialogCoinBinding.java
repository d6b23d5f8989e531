/*
 * Binds the dialog_coin layout, exposing two TextViews and one EditText under a LinearLayout root.
 * Inflate creates the views from the resource, and bind fetches the three children by id. If any
 * is absent, bind throws with the resource name of the first missing one instead of returning a
 * partial binding.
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

public final class DialogCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinCancel;

  @NonNull
  public final TextView coinConfirm;

  /**
   * Typed as EditText, so getText returns an Editable that the caller can read or change.
   */
  @NonNull
  public final EditText coinEt;

  private DialogCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView coinCancel,
      @NonNull TextView coinConfirm, @NonNull EditText coinEt) {
    this.rootView = rootView;
    this.coinCancel = coinCancel;
    this.coinConfirm = coinConfirm;
    this.coinEt = coinEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coin_cancel;
      TextView coinCancel = rootView.findViewById(id);
      if (coinCancel == null) {
        break missingId;
      }

      id = R.id.coin_confirm;
      TextView coinConfirm = rootView.findViewById(id);
      if (coinConfirm == null) {
        break missingId;
      }

      id = R.id.coin_et;
      // The lookup's result type is inferred from this assignment, so a view with this id that is
      // not an EditText would throw ClassCastException here.
      EditText coinEt = rootView.findViewById(id);
      if (coinEt == null) {
        break missingId;
      }

      return new DialogCoinBinding((LinearLayout) rootView, coinCancel, coinConfirm, coinEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
