/*
 * Wraps an inflated dialog layout whose root is a LinearLayout and keeps direct references to its
 * six required child views, so callers skip repeated lookups. Callers go through inflate, which
 * inflates the layout resource without attaching it and then passes the root to bind. bind looks
 * up each child by id in a fixed order and either builds the instance or throws. Every field is
 * final and is set once in the private constructor.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class SdQinMiDuJieShaoDialogLayoutABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView sdQmdjsDialogClose;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final TextView videoOpenValue;

  @NonNull
  public final TextView voiceOpenValue;

  @NonNull
  public final TextView weekIntimacy;

  private SdQinMiDuJieShaoDialogLayoutABinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull ImageView sdQmdjsDialogClose,
      @NonNull AppCompatTextView textView7, @NonNull TextView videoOpenValue,
      @NonNull TextView voiceOpenValue, @NonNull TextView weekIntimacy) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.sdQmdjsDialogClose = sdQmdjsDialogClose;
    this.textView7 = textView7;
    this.videoOpenValue = videoOpenValue;
    this.voiceOpenValue = voiceOpenValue;
    this.weekIntimacy = weekIntimacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdQinMiDuJieShaoDialogLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is detached and its root layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdQinMiDuJieShaoDialogLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand afterwards; parent still
    // supplies the layout params. Passing attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sd_qin_mi_du_jie_shao_dialog_layout_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdQinMiDuJieShaoDialogLayoutABinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before searching, so a break leaves id pointing at the first
    // absent view. For example, if progressBar3 is found but sd_qmdjs_dialog_close is not, the
    // exception names the close icon's resource and the later four lookups never run.
    missingId: {
      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.sd_qmdjs_dialog_close;
      ImageView sdQmdjsDialogClose = rootView.findViewById(id);
      if (sdQmdjsDialogClose == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.video_open_value;
      TextView videoOpenValue = rootView.findViewById(id);
      if (videoOpenValue == null) {
        break missingId;
      }

      id = R.id.voice_open_value;
      TextView voiceOpenValue = rootView.findViewById(id);
      if (voiceOpenValue == null) {
        break missingId;
      }

      id = R.id.week_intimacy;
      TextView weekIntimacy = rootView.findViewById(id);
      if (weekIntimacy == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new SdQinMiDuJieShaoDialogLayoutABinding((LinearLayout) rootView, progressBar3,
          sdQmdjsDialogClose, textView7, videoOpenValue, voiceOpenValue, weekIntimacy);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
