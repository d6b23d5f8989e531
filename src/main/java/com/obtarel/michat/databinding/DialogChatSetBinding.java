/*
 * Binds the dialog_chat_set layout, a LinearLayout holding six TextViews, to final fields so that
 * each view is found only once. Callers get a binding from an inflate overload or from bind on an
 * existing view; in every case bind does the lookups and validation. The lookups run in a fixed
 * sequence, and the first failure aborts the rest.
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

public final class DialogChatSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSetAddBlacklist;

  @NonNull
  public final TextView dialogSetCancel;

  @NonNull
  public final TextView dialogSetCancelBlacklist;

  @NonNull
  public final TextView dialogSetCheckSpace;

  @NonNull
  public final TextView dialogSetClearLog;

  @NonNull
  public final TextView dialogSetComplaint;

  /**
   * All six view parameters share the TextView type. Swapping two in the call from bind would
   * still compile, but it would wire fields to the wrong views.
   */
  private DialogChatSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSetAddBlacklist, @NonNull TextView dialogSetCancel,
      @NonNull TextView dialogSetCancelBlacklist, @NonNull TextView dialogSetCheckSpace,
      @NonNull TextView dialogSetClearLog, @NonNull TextView dialogSetComplaint) {
    this.rootView = rootView;
    this.dialogSetAddBlacklist = dialogSetAddBlacklist;
    this.dialogSetCancel = dialogSetCancel;
    this.dialogSetCancelBlacklist = dialogSetCancelBlacklist;
    this.dialogSetCheckSpace = dialogSetCheckSpace;
    this.dialogSetClearLog = dialogSetClearLog;
    this.dialogSetComplaint = dialogSetComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. It is typed as LinearLayout rather than View because the
    // cast in bind has already enforced that type.
    return rootView;
  }

  @NonNull
  public static DialogChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets a caller supply a parent for layout params without attaching, or
   * attach immediately by passing true.
   */
  @NonNull
  public static DialogChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_set_add_blacklist;
      TextView dialogSetAddBlacklist = rootView.findViewById(id);
      if (dialogSetAddBlacklist == null) {
        break missingId;
      }

      // dialog_set_cancel and dialog_set_cancel_blacklist are distinct ids, and each must exist in
      // the layout.
      id = R.id.dialog_set_cancel;
      TextView dialogSetCancel = rootView.findViewById(id);
      if (dialogSetCancel == null) {
        break missingId;
      }

      id = R.id.dialog_set_cancel_blacklist;
      TextView dialogSetCancelBlacklist = rootView.findViewById(id);
      if (dialogSetCancelBlacklist == null) {
        break missingId;
      }

      id = R.id.dialog_set_check_space;
      TextView dialogSetCheckSpace = rootView.findViewById(id);
      if (dialogSetCheckSpace == null) {
        break missingId;
      }

      id = R.id.dialog_set_clear_log;
      TextView dialogSetClearLog = rootView.findViewById(id);
      if (dialogSetClearLog == null) {
        break missingId;
      }

      id = R.id.dialog_set_complaint;
      TextView dialogSetComplaint = rootView.findViewById(id);
      if (dialogSetComplaint == null) {
        break missingId;
      }

      return new DialogChatSetBinding((LinearLayout) rootView, dialogSetAddBlacklist,
          dialogSetCancel, dialogSetCancelBlacklist, dialogSetCheckSpace, dialogSetClearLog,
          dialogSetComplaint);
    }
    // Example: a layout missing dialog_set_complaint passes five checks and breaks on the sixth,
    // and the message ends with id/dialog_set_complaint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
