/*
 * Binds the notification_badge layout, a RelativeLayout root holding the badge_text_view TextView.
 * Both inflate overloads defer to bind, which exposes the root twice, as getRoot and as
 * badgeFrameLayout, and requires the text view to be present.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class NotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root RelativeLayout itself, not to a separately looked-up child.
   */
  @NonNull
  public final RelativeLayout badgeFrameLayout;

  @NonNull
  public final TextView badgeTextView;

  private NotificationBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout badgeFrameLayout, @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeFrameLayout = badgeFrameLayout;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a null parent, as from the single-argument overload, the root
    // is left unattached and without parent-derived layout params.
    View root = inflater.inflate(R.layout.notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id exception.
      RelativeLayout badgeFrameLayout = (RelativeLayout) rootView;

      id = R.id.badge_text_view;
      TextView badgeTextView = rootView.findViewById(id);
      if (badgeTextView == null) {
        break missingId;
      }

      return new NotificationBadgeBinding((RelativeLayout) rootView, badgeFrameLayout,
          badgeTextView);
    }
    // Only badge_text_view can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
