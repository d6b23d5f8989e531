/*
 * Binds the activity_in_app_browser_bar layout, whose LinearLayout root contains a WebView under
 * the id webView. inflate creates the layout and defers to bind, which checks only for that
 * WebView and throws with its resource name if it is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityInAppBrowserBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final WebView webView;

  private ActivityInAppBrowserBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppBrowserBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBrowserBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_app_browser_bar, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBrowserBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself cast, not a looked-up child, so it is the same object getRoot
      // returns and can never trigger the missing-id path; a root of another type throws
      // ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInAppBrowserBarBinding((LinearLayout) rootView, layout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
