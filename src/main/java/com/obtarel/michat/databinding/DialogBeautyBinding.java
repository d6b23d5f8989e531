/*
 * Binds the dialog_beauty layout, whose ConstraintLayout root must contain a BeautyPanel with id
 * beauty_control, and exposes that panel as beautyControl. Inflate turns the resource into views
 * and hands them to bind. Bind either returns the binding or throws, naming the missing id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;

public final class DialogBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeautyPanel beautyControl;

  private DialogBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautyPanel beautyControl) {
    this.rootView = rootView;
    this.beautyControl = beautyControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.dialog_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.beauty_control;
      BeautyPanel beautyControl = rootView.findViewById(id);
      if (beautyControl == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other view type fails with
      // ClassCastException.
      return new DialogBeautyBinding((ConstraintLayout) rootView, beautyControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
