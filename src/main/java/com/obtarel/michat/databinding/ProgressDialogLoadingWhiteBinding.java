/*
 * Wraps the progress_dialog_loading_white tree: a LinearLayout root with a required ProgressBar
 * (progressBar3) and a required TextView (text). Both inflate overloads inflate this resource and
 * then call bind. bind stores the two child views, or throws NullPointerException naming the first
 * id it fails to find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ProgressDialogLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView text;

  private ProgressDialogLoadingWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull TextView text) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params.
    // Attaching happens in the addView call below, so a null parent with attachToParent set to
    // true fails there.
    View root = inflater.inflate(R.layout.progress_dialog_loading_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLoadingWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      // This runs only if progressBar3 was found, so the id reported on failure is always the
      // first missing one in lookup order.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ProgressDialogLoadingWhiteBinding((LinearLayout) rootView, progressBar3, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
