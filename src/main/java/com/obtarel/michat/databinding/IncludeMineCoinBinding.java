/*
 * Binds the include_mine_coin layout. Its root ConstraintLayout is exposed twice, through getRoot
 * and as the public field layout. bind looks up the invite, linearLayout3 and vip children by id,
 * throws naming the first one missing, and otherwise builds the binding.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class IncludeMineCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invite;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView vip;

  private IncludeMineCoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView invite,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView vip) {
    this.rootView = rootView;
    this.invite = invite;
    this.layout = layout;
    this.linearLayout3 = linearLayout3;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The root is added afterwards
    // only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_mine_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type fails with ClassCastException once
      // invite is found, before linearLayout3 and vip are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // layout appears twice in the call, filling both rootView and the layout field.
      return new IncludeMineCoinBinding(layout, invite, layout, linearLayout3, vip);
    }
    // The resource name of the last id tried is used, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
