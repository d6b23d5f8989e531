/*
 * Gives typed access to the dialog_gift_count layout: an edit text for the count plus cancel and
 * confirm text views inside a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind searches for each view by id and refuses to build a binding unless all three are present.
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

public final class DialogGiftCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView giftCancel;

  @NonNull
  public final TextView giftConfirm;

  private DialogGiftCountBinding(@NonNull LinearLayout rootView, @NonNull EditText countEt,
      @NonNull TextView giftCancel, @NonNull TextView giftConfirm) {
    this.rootView = rootView;
    this.countEt = countEt;
    this.giftCancel = giftCancel;
    this.giftConfirm = giftConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent only supplies layout params, and the code below
    // performs the attaching, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCountBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so when a view is missing it still holds that view's id.
    // For example, if count_et is absent, the loop stops at once and the error names count_et; the
    // two buttons are not looked up.
    missingId: {
      id = R.id.count_et;
      EditText countEt = (EditText) rootView.findViewById(id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.gift_cancel;
      TextView giftCancel = (TextView) rootView.findViewById(id);
      if (giftCancel == null) {
        break missingId;
      }

      id = R.id.gift_confirm;
      TextView giftConfirm = (TextView) rootView.findViewById(id);
      if (giftConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. It also requires the root to be a
      // LinearLayout.
      return new DialogGiftCountBinding((LinearLayout) rootView, countEt, giftCancel, giftConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
