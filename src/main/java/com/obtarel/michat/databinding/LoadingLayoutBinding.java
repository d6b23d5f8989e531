/*
 * Binds the loading_layout layout, a LinearLayout root with a msg TextView and a progress_bar
 * ImageView. inflate hands the tree to bind, which looks up msg and then progress_bar and returns
 * a holder only when both exist. The li field is the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ImageView progressBar;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout li,
      @NonNull TextView msg, @NonNull ImageView progressBar) {
    this.rootView = rootView;
    this.li = li;
    this.msg = msg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before id is ever set.
      LinearLayout li = (LinearLayout) rootView;

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so the view with this id must be an ImageView or a
      // subclass.
      id = R.id.progress_bar;
      ImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayout) rootView, li, msg, progressBar);
    }
    // If msg exists but progress_bar does not, id still holds R.id.progress_bar and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
