/*
 * Gives typed access to the dialog_home_complaint layout: four text views and a LinearLayoutCompat
 * under a LinearLayout root. inflate produces the tree and forwards it to bind. bind looks up the
 * five views by id in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. A binding is only ever built with every field filled.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogHomeComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blackList;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cancelBlackList;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final TextView complaint;

  private DialogHomeComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView blackList,
      @NonNull TextView cancel, @NonNull TextView cancelBlackList,
      @NonNull LinearLayoutCompat close, @NonNull TextView complaint) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.cancel = cancel;
    this.cancelBlackList = cancelBlackList;
    this.close = close;
    this.complaint = complaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached at inflation time; it only provides layout params. When
    // attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_home_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break carries the id of the view that failed.
    // For example, with black_list, cancel and cancel_black_list present but close absent, the
    // message names close and complaint is not searched.
    missingId: {
      id = R.id.black_list;
      TextView blackList = (TextView) rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_black_list;
      TextView cancelBlackList = (TextView) rootView.findViewById(id);
      if (cancelBlackList == null) {
        break missingId;
      }

      id = R.id.close;
      // This cast requires the view with this id to be a LinearLayoutCompat, not just any layout.
      LinearLayoutCompat close = (LinearLayoutCompat) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.complaint;
      TextView complaint = (TextView) rootView.findViewById(id);
      if (complaint == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root itself is cast to LinearLayout.
      return new DialogHomeComplaintBinding((LinearLayout) rootView, blackList, cancel,
          cancelBlackList, close, complaint);
    }
    // The exception message is built from the resource name, not the raw number, so a layout that
    // lacks a view fails with a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
