/*
 * Binds the activity_notice layout: a ConstraintLayout root, also held as layout, a QMUIWebView,
 * and an included title bar that is wrapped in its own IncludeTitleBarBinding. bind checks the
 * title bar and then the web view by ID and throws a NullPointerException naming the first one
 * missing.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds the nested binding built from the title bar view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final QMUIWebView webView;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull IncludeTitleBarBinding titleBar,
      @NonNull QMUIWebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added to parent below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the layout field; no lookup is needed, but a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      // Typed as a plain View because its children are resolved by IncludeTitleBarBinding.bind
      // rather than here.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the webView check, so its own work happens even if webView
      // later proves missing.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.webView;
      QMUIWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((ConstraintLayout) rootView, layout, binding_titleBar,
          webView);
    }
    // id still holds whichever ID failed, title_bar or webView, and is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
