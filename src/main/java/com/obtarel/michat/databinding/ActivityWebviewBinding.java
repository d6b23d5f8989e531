/*
 * Gives typed access to the activity_webview layout: a progress bar and the LinearLayout root.
 * inflate creates the tree and passes it to bind, which requires the progressbar id and casts the
 * root. A missing progress bar raises a NullPointerException naming its id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Set from the root cast in bind, not from a lookup, so it and getRoot give the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView_, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.progressbar = progressbar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the progressbar
      // lookup has already succeeded.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new ActivityWebviewBinding((LinearLayout) rootView, progressbar, rootView0);
    }
    // The only path here is the break above, so id is always R.id.progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
