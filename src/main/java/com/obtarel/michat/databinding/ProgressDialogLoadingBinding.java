/*
 * Wraps the progress_dialog_loading tree, a LinearLayout root holding a ProgressBar and a
 * TextView, both required. The inflate overloads build the tree and hand it to bind. bind looks up
 * the progress bar first and then the text view, and throws NullPointerException with the name of
 * the first id it cannot find.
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

public final class ProgressDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView text;

  private ProgressDialogLoadingBinding(@NonNull LinearLayout rootView,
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
  public static ProgressDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes the layout
    // params. A true flag leads to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      // id is overwritten only after progressBar3 was found, so if text is missing the exception
      // names text, and if both are missing it names progressBar3.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ProgressDialogLoadingBinding((LinearLayout) rootView, progressBar3, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
