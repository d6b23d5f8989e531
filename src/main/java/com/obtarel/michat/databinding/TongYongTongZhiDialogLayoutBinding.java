/*
 * Binds seven child views of the tong_yong_tong_zhi_dialog_layout layout, including a close image
 * and an AppCompatTextView title, to public fields under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks each id up in a set order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class TongYongTongZhiDialogLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. A root of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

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

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reachable only from bind, which has already rejected any null view.
   */
  private TongYongTongZhiDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull Guideline guideline03,
      @NonNull Guideline guideline04, @NonNull Guideline guideline05, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root even when a
    // parent is given. The parent, if any, still supplies its layout params.
    View root = inflater.inflate(R.layout.tong_yong_tong_zhi_dialog_layout, parent, false);
    // Requires parent to be non-null when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongYongTongZhiDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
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

      id = R.id.title;
      // title must be found as an AppCompatTextView or a subclass; a plain TextView with this id
      // would make the cast throw ClassCastException.
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view.
      return new TongYongTongZhiDialogLayoutBinding((ConstraintLayout) rootView, close, content,
          guideline03, guideline04, guideline05, layout, title);
    }
    // Example: close found but content absent leaves id at R.id.content. The remaining ids are
    // never checked, and the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
