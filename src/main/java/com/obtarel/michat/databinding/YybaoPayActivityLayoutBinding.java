/*
 * View binding for the yybao_pay_activity_layout layout. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up ten required child views by id and passes them, with
 * the root, to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming that id's resource, so a binding that is returned holds no null
 * views.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

/**
 * Final, and the constructor is private, so instances come only from inflate or bind.
 */
public final class YybaoPayActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView qrcodeImageView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tishiyu0;

  @NonNull
  public final TextView tishiyu1;

  @NonNull
  public final TextView tishiyu2;

  @NonNull
  public final View view;

  @NonNull
  public final Guideline yybaoPayGuideline1;

  @NonNull
  public final Guideline yybaoPayGuideline2;

  @NonNull
  public final Guideline yybaoPayGuideline3;

  private YybaoPayActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView qrcodeImageView,
      @NonNull TextView textView6, @NonNull TextView tishiyu0, @NonNull TextView tishiyu1,
      @NonNull TextView tishiyu2, @NonNull View view, @NonNull Guideline yybaoPayGuideline1,
      @NonNull Guideline yybaoPayGuideline2, @NonNull Guideline yybaoPayGuideline3) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.qrcodeImageView = qrcodeImageView;
    this.textView6 = textView6;
    this.tishiyu0 = tishiyu0;
    this.tishiyu1 = tishiyu1;
    this.tishiyu2 = tishiyu2;
    this.view = view;
    this.yybaoPayGuideline1 = yybaoPayGuideline1;
    this.yybaoPayGuideline2 = yybaoPayGuideline2;
    this.yybaoPayGuideline3 = yybaoPayGuideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static YybaoPayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's own layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YybaoPayActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the root is added
    // afterwards with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.yybao_pay_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YybaoPayActivityLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null. Only when all ten views are found does
    // the block reach its return.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.qrcode_image_view;
      ImageView qrcodeImageView = rootView.findViewById(id);
      if (qrcodeImageView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tishiyu0;
      TextView tishiyu0 = rootView.findViewById(id);
      if (tishiyu0 == null) {
        break missingId;
      }

      id = R.id.tishiyu1;
      TextView tishiyu1 = rootView.findViewById(id);
      if (tishiyu1 == null) {
        break missingId;
      }

      id = R.id.tishiyu2;
      TextView tishiyu2 = rootView.findViewById(id);
      if (tishiyu2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yybao_pay_guideline1;
      Guideline yybaoPayGuideline1 = rootView.findViewById(id);
      if (yybaoPayGuideline1 == null) {
        break missingId;
      }

      id = R.id.yybao_pay_guideline2;
      Guideline yybaoPayGuideline2 = rootView.findViewById(id);
      if (yybaoPayGuideline2 == null) {
        break missingId;
      }

      id = R.id.yybao_pay_guideline3;
      Guideline yybaoPayGuideline3 = rootView.findViewById(id);
      if (yybaoPayGuideline3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new YybaoPayActivityLayoutBinding((ConstraintLayout) rootView, imageView6,
          qrcodeImageView, textView6, tishiyu0, tishiyu1, tishiyu2, view, yybaoPayGuideline1,
          yybaoPayGuideline2, yybaoPayGuideline3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
