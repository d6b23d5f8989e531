/*
 * Binds seven child views of the tong_yong_tong_zhi_dialog_layout_b layout to public fields under
 * a ConstraintLayout root. inflate reads the layout and hands the root to bind. bind fetches each
 * view in a fixed order and constructs the binding only if none is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class TongYongTongZhiDialogLayoutBBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its static type follows from the cast in bind, which fails for a
   * root that is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buta;

  @NonNull
  public final TextView butb;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final LinearLayout layout;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private TongYongTongZhiDialogLayoutBBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buta, @NonNull TextView butb, @NonNull TextView content,
      @NonNull Guideline guideline03, @NonNull Guideline guideline04,
      @NonNull Guideline guideline05, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.buta = buta;
    this.butb = butb;
    this.content = content;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by hand below, so the returned view is
    // always the layout root that bind expects.
    View root = inflater.inflate(R.layout.tong_yong_tong_zhi_dialog_layout_b, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor call and falls through to the throw after the block.
    missingId: {
      id = R.id.buta;
      // The cast needs the view under this id to be a TextView or a subclass; otherwise bind
      // throws ClassCastException, not the missing-view error.
      TextView buta = (TextView) rootView.findViewById(id);
      if (buta == null) {
        break missingId;
      }

      id = R.id.butb;
      TextView butb = (TextView) rootView.findViewById(id);
      if (butb == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline03;
      Guideline guideline03 = (Guideline) rootView.findViewById(id);
      if (guideline03 == null) {
        break missingId;
      }

      id = R.id.guideline04;
      Guideline guideline04 = (Guideline) rootView.findViewById(id);
      if (guideline04 == null) {
        break missingId;
      }

      id = R.id.guideline05;
      Guideline guideline05 = (Guideline) rootView.findViewById(id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // All seven lookups succeeded if control gets here.
      return new TongYongTongZhiDialogLayoutBBinding((ConstraintLayout) rootView, buta, butb,
          content, guideline03, guideline04, guideline05, layout);
    }
    // Example: buta and butb found, content missing, so id is R.id.content. The later lookups
    // never run, and the message names content even if more views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
