/*
 * Binds the complaint screen: a title bar include, a feedback EditText with confirm and
 * character-count texts, the complaint type label, two RelativeLayout sections and a RecyclerView,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind. bind walks the
 * required ids in order, turning the include into its own binding and casting the root for layout.
 * The first missing id produces a NullPointerException that carries its resource name; otherwise
 * all references are fixed in the returned holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; reach the bar's own children through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding complaintBar;

  @NonNull
  public final EditText complaintFeedbackEt;

  @NonNull
  public final RelativeLayout complaintLayout;

  @NonNull
  public final TextView complaintType;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView feedbackConfirm;

  @NonNull
  public final TextView feedbackFontCount;

  @NonNull
  public final RelativeLayout feedbackLayout;

  /**
   * The root itself under a second name, so layout and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBarBinding complaintBar, @NonNull EditText complaintFeedbackEt,
      @NonNull RelativeLayout complaintLayout, @NonNull TextView complaintType,
      @NonNull TextView feedback, @NonNull TextView feedbackConfirm,
      @NonNull TextView feedbackFontCount, @NonNull RelativeLayout feedbackLayout,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.complaintBar = complaintBar;
    this.complaintFeedbackEt = complaintFeedbackEt;
    this.complaintLayout = complaintLayout;
    this.complaintType = complaintType;
    this.feedback = feedback;
    this.feedbackConfirm = feedbackConfirm;
    this.feedbackFontCount = feedbackFontCount;
    this.feedbackLayout = feedbackLayout;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater; callers passing true
    // must also pass a parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include tag carries the id complaint_bar, so the lookup finds the include's root; that
      // root is then bound to the title bar binding.
      id = R.id.complaint_bar;
      View complaintBar = rootView.findViewById(R.id.complaint_bar);
      if (complaintBar == null) {
        break missingId;
      }
      // The nested bind can throw on its own if a view inside the title bar is missing, before any
      // later id here is checked.
      IncludeTitleBarBinding binding_complaintBar = IncludeTitleBarBinding.bind(complaintBar);

      id = R.id.complaint_feedback_et;
      EditText complaintFeedbackEt = rootView.findViewById(R.id.complaint_feedback_et);
      if (complaintFeedbackEt == null) {
        break missingId;
      }

      id = R.id.complaint_layout;
      RelativeLayout complaintLayout = rootView.findViewById(R.id.complaint_layout);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.complaint_type;
      TextView complaintType = rootView.findViewById(R.id.complaint_type);
      if (complaintType == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_confirm;
      TextView feedbackConfirm = rootView.findViewById(R.id.feedback_confirm);
      if (feedbackConfirm == null) {
        break missingId;
      }

      id = R.id.feedback_font_count;
      TextView feedbackFontCount = rootView.findViewById(R.id.feedback_font_count);
      if (feedbackFontCount == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = rootView.findViewById(R.id.feedback_layout);
      if (feedbackLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type surfaces only when the eight
      // earlier views exist, and before recyclerView is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout.
      return new ActivityComplaintBinding((LinearLayout) rootView, binding_complaintBar,
          complaintFeedbackEt, complaintLayout, complaintType, feedback, feedbackConfirm,
          feedbackFontCount, feedbackLayout, layout, recyclerView);
    }
    // id still holds the value set just before the failing lookup; for example a missing
    // feedback_layout is reported by that name even though recyclerView was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
