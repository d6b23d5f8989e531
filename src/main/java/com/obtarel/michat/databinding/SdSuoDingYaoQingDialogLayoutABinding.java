/*
 * Binds a dialog layout rooted in a ConstraintLayout and exposes sixteen required child views.
 * These are a CircleImageView avatar, confirm and reject labels, a lock-type label, a LinearLayout
 * container, eight more text views and three Guidelines. inflate inflates the layout resource
 * without attaching it and hands the root to bind. bind verifies that each view exists in a fixed
 * sequence and either constructs the binding or throws on the first absent id. The fields are
 * final and set once, so a binding always reflects one inflated view tree.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public final class SdSuoDingYaoQingDialogLayoutABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatbi;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final Guideline guideline03;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final AppCompatTextView idConfirm;

  @NonNull
  public final AppCompatTextView idReject;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView lockTypeText;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView9;

  private SdSuoDingYaoQingDialogLayoutABinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatbi, @NonNull CircleImageView circleImageView,
      @NonNull Guideline guideline03, @NonNull Guideline guideline04, @NonNull Guideline guideline05,
      @NonNull AppCompatTextView idConfirm, @NonNull AppCompatTextView idReject,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView lockTypeText,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView9) {
    this.rootView = rootView;
    this.chatbi = chatbi;
    this.circleImageView = circleImageView;
    this.guideline03 = guideline03;
    this.guideline04 = guideline04;
    this.guideline05 = guideline05;
    this.idConfirm = idConfirm;
    this.idReject = idReject;
    this.layout = layout;
    this.lockTypeText = lockTypeText;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdSuoDingYaoQingDialogLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so the inflated tree stands alone and must be placed
    // by the caller, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdSuoDingYaoQingDialogLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sd_suo_ding_yao_qing_dialog_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdSuoDingYaoQingDialogLayoutABinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id so a break reports precisely the view that was missing;
    // lookups after it are skipped.
    missingId: {
      id = R.id.chatbi;
      AppCompatTextView chatbi = rootView.findViewById(id);
      if (chatbi == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      // Guidelines are layout-only helpers, yet bind still requires all three; removing one from
      // the layout makes bind throw even though nothing visible changes.
      id = R.id.guideline03;
      Guideline guideline03 = rootView.findViewById(id);
      if (guideline03 == null) {
        break missingId;
      }

      id = R.id.guideline04;
      Guideline guideline04 = rootView.findViewById(id);
      if (guideline04 == null) {
        break missingId;
      }

      id = R.id.guideline05;
      Guideline guideline05 = rootView.findViewById(id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.id_confirm;
      AppCompatTextView idConfirm = rootView.findViewById(id);
      if (idConfirm == null) {
        break missingId;
      }

      id = R.id.id_reject;
      AppCompatTextView idReject = rootView.findViewById(id);
      if (idReject == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lock_type_text;
      AppCompatTextView lockTypeText = rootView.findViewById(id);
      if (lockTypeText == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      // The sequence goes textView12 then textView14, and textView9 comes last after textView16.
      // The code order, not the numeric suffix, decides which id is reported when several views
      // are missing.
      id = R.id.textView14;
      AppCompatTextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself; passing any other view type throws
      // ClassCastException here rather than the missing-view exception.
      return new SdSuoDingYaoQingDialogLayoutABinding((ConstraintLayout) rootView, chatbi,
          circleImageView, guideline03, guideline04, guideline05, idConfirm, idReject, layout,
          lockTypeText, textView10, textView11, textView12, textView14, textView15, textView16,
          textView9);
    }
    // Only reachable via a break from the block above; the resource name makes the message
    // identify the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
