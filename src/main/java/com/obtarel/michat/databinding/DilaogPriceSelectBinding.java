/*
 * Holds typed references to the dilaog_price_select layout: a RelativeLayout root containing three
 * TextViews, a nested RelativeLayout and a WheelView. The inflate overloads build the tree and
 * delegate to bind. bind looks up the five ids in field order and throws a NullPointerException
 * naming the first one it cannot find. A returned binding therefore has every view present.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.obtarel.michat.custom.WheelView;

public final class DilaogPriceSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView confirm;

  /**
   * top is a nested RelativeLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final WheelView wheel;

  private DilaogPriceSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView center, @NonNull TextView confirm, @NonNull RelativeLayout top,
      @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.center = center;
    this.confirm = confirm;
    this.top = top;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogPriceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sets layout params; the root is added to parent in the next
    // step.
    View root = inflater.inflate(R.layout.dilaog_price_select, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogPriceSelectBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Order is cancel, center, confirm, top, wheel; only the first missing id reaches the message,
    // e.g. center when both center and wheel are absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelView wheel = rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DilaogPriceSelectBinding((RelativeLayout) rootView, cancel, center, confirm, top,
          wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
