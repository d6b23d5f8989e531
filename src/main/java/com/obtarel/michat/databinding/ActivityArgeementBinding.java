/*
 * Binds the activity_argeement layout, whose only looked-up child is a QMUIWebView; the root
 * ConstraintLayout is also exposed as layout. inflate creates the tree and passes it to bind. bind
 * resolves webView by ID and throws a NullPointerException naming that ID when the view is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class ActivityArgeementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, filled by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final QMUIWebView webView;

  private ActivityArgeementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull QMUIWebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArgeementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArgeementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches the root when asked, and
    // then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_argeement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArgeementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any id is assigned. This is allowed because the only break in this
      // block follows the webView lookup, which sets id first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.webView;
      QMUIWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityArgeementBinding((ConstraintLayout) rootView, layout, webView);
    }
    // id is always R.id.webView here, the only ID this block can break on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
