/*
 * Binds the include_mine_coin2 layout, rooted at a ConstraintLayout, to six children: four
 * TextViews, a LinearLayoutCompat and an ImageView. inflate creates the hierarchy and hands the
 * root to bind. bind looks each child up by id and builds the binding only after all six are
 * found, otherwise it throws with the name of the first missing id. The fields hold references
 * only, so shown text and other state live in the views themselves.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class IncludeMineCoin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * This view is found under the id text_layout. Unlike the other fields, its name differs in form
   * from its id.
   */
  @NonNull
  public final LinearLayoutCompat textLayout;

  @NonNull
  public final ImageView withDraw;

  /**
   * The constructor is private, so every instance passes through bind's checks. The argument order
   * must match the call in bind.
   */
  private IncludeMineCoin2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView coin,
      @NonNull TextView recharge, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayoutCompat textLayout, @NonNull ImageView withDraw) {
    this.rootView = rootView;
    this.coin = coin;
    this.recharge = recharge;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout = textLayout;
    this.withDraw = withDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineCoin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineCoin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the root receives layout parameters from parent without being
    // added. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_mine_coin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order coin, recharge, text1, text2, text_layout, withDraw, and the first
   * failure ends the search. For example, if text2 and withDraw are both missing, the message
   * names text2 only.
   */
  @NonNull
  public static IncludeMineCoin2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = rootView.findViewById(id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayoutCompat textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.withDraw;
      ImageView withDraw = rootView.findViewById(id);
      if (withDraw == null) {
        break missingId;
      }

      // All six lookups passed. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new IncludeMineCoin2Binding((ConstraintLayout) rootView, coin, recharge, text1, text2,
          textLayout, withDraw);
    }
    // The numeric id is turned into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
