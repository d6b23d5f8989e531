/*
 * Holds typed references to the views of the activity_app_feedback layout, built either by
 * inflate, which creates the tree and hands it to bind, or by bind on an existing tree. bind
 * resolves each required child in a fixed order and wraps the included title bar in its own
 * IncludeTitleBarBinding. It also uses the root itself as layout. The first child it cannot find
 * stops the search and is named in a NullPointerException.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title bar rather than a raw view, so its children are
   * reached through bar's own fields.
   */
  @NonNull
  public final IncludeTitleBarBinding bar;

  @NonNull
  public final EditText complaintFeedbackEt;

  @NonNull
  public final TextView feedbackConfirm;

  @NonNull
  public final TextView feedbackFontCount;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final LinearLayout layout;

  private ActivityAppFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding bar, @NonNull EditText complaintFeedbackEt,
      @NonNull TextView feedbackConfirm, @NonNull TextView feedbackFontCount,
      @NonNull RelativeLayout feedbackLayout, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.bar = bar;
    this.complaintFeedbackEt = complaintFeedbackEt;
    this.feedbackConfirm = feedbackConfirm;
    this.feedbackFontCount = feedbackFontCount;
    this.feedbackLayout = feedbackLayout;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own LinearLayout. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }
      // Reached only once the bar view was found, so the nested bind never receives null. An
      // exception thrown inside it leaves this method directly, because the labeled block catches
      // nothing.
      IncludeTitleBarBinding barBinding = IncludeTitleBarBinding.bind(bar);

      id = R.id.complaint_feedback_et;
      EditText complaintFeedbackEt = rootView.findViewById(id);
      if (complaintFeedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_confirm;
      TextView feedbackConfirm = rootView.findViewById(id);
      if (feedbackConfirm == null) {
        break missingId;
      }

      id = R.id.feedback_font_count;
      TextView feedbackFontCount = rootView.findViewById(id);
      if (feedbackFontCount == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      // The root doubles as layout; the cast throws ClassCastException if the inflated root is not
      // a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      return new ActivityAppFeedbackBinding((LinearLayout) rootView, barBinding,
          complaintFeedbackEt, feedbackConfirm, feedbackFontCount, feedbackLayout, layout);
    }
    // id still holds the value set just before the failed lookup, for example feedback_confirm if
    // that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
