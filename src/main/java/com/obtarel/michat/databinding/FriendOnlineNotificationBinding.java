/*
 * Holds the single TextView of the friend_online_notification layout along with its LinearLayout
 * root, obtained through inflate or bind.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class FriendOnlineNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private FriendOnlineNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendOnlineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.friend_online_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendOnlineNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the lookup call, which leaves id set for the exception path just
      // as a separate assignment would.
      TextView textView = rootView.findViewById(id = R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other class throws a ClassCastException here
      // even though textView was found.
      return new FriendOnlineNotificationBinding((LinearLayout) rootView, textView);
    }
    // For example, this gives "com.obtarel.michat:id/textView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
