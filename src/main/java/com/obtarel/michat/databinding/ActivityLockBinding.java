/*
 * Binds the activity_lock layout: two guidelines, a VerifyEditText and a text view inside a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which finds all four
 * children by id in a fixed order and throws on the first one that is absent. A returned binding
 * therefore never holds a null field.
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
import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final VerifyEditText lockEt;

  @NonNull
  public final TextView textView2;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline43,
      @NonNull Guideline guideline48, @NonNull VerifyEditText lockEt, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.guideline43 = guideline43;
    this.guideline48 = guideline48;
    this.lockEt = lockEt;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation rather than by the inflater;
    // attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The checking order decides the error text: if both guidelines were missing, the message
      // would name guideline43.
      id = R.id.guideline43;
      Guideline guideline43 = rootView.findViewById(id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline48;
      Guideline guideline48 = rootView.findViewById(id);
      if (guideline48 == null) {
        break missingId;
      }

      id = R.id.lock_et;
      VerifyEditText lockEt = rootView.findViewById(id);
      if (lockEt == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityLockBinding((ConstraintLayout) rootView, guideline43, guideline48, lockEt,
          textView2);
    }
    // id still holds the view whose lookup failed, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
