/*
 * Binds the activity_real_auth_ok_layout views to typed fields: a LinearLayout root holding two
 * text views, an image view and an included title bar. Either inflate overload inflates the layout
 * and passes its root to bind. bind checks four ids in order and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityRealAuthOkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteRealAuth;

  @NonNull
  public final TextView iSee;

  @NonNull
  public final ImageView imageView5;

  /**
   * Aliases rootView: bind obtains it by casting the root, not by id.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Nested binding for the included title bar rather than a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private ActivityRealAuthOkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteRealAuth, @NonNull TextView iSee, @NonNull ImageView imageView5,
      @NonNull LinearLayout layout, @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.deleteRealAuth = deleteRealAuth;
    this.iSee = iSee;
    this.imageView5 = imageView5;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealAuthOkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealAuthOkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root. When attachToParent is true
    // the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_real_auth_ok_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealAuthOkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_real_auth;
      TextView deleteRealAuth = rootView.findViewById(id);
      if (deleteRealAuth == null) {
        break missingId;
      }

      id = R.id.i_see;
      TextView iSee = rootView.findViewById(id);
      if (iSee == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three ids have passed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityRealAuthOkLayoutBinding((LinearLayout) rootView, deleteRealAuth, iSee,
          imageView5, layout, binding_titleBar);
    }
    // id holds the failing lookup. For example, the message names i_see when delete_real_auth was
    // found but i_see was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
