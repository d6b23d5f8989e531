/*
 * Binds the banned_dialog_layout, rooted at a LinearLayout, to typed fields for a dialog's title,
 * content text and its container, two banned-related text views, and cancel and confirm text
 * views. inflate inflates the layout and calls bind, which looks up all seven IDs in a fixed order
 * and throws with the name of the first one missing. The private constructor is reached only after
 * every lookup has succeeded.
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

public final class BannedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannedName;

  @NonNull
  public final TextView bannedTime;

  /**
   * cancel and confirm are declared as TextViews, so a view under these IDs that is not a TextView
   * or subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogContent;

  /**
   * The only container among the bound children; the other six fields are text views.
   */
  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null, which is what makes
   * the fields' NonNull annotations hold.
   */
  private BannedDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bannedName,
      @NonNull TextView bannedTime, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView dialogContent, @NonNull LinearLayout dialogContentLayout,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.bannedName = bannedName;
    this.bannedTime = bannedTime;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogContent = dialogContent;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.banned_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing ID throws while the root is already attached.
    return bind(root);
  }

  @NonNull
  public static BannedDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banned_name;
      TextView bannedName = rootView.findViewById(id);
      if (bannedName == null) {
        break missingId;
      }

      id = R.id.banned_time;
      TextView bannedTime = rootView.findViewById(id);
      if (bannedTime == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = rootView.findViewById(id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing ID is always reported before a root that is
      // not a LinearLayout.
      return new BannedDialogLayoutBinding((LinearLayout) rootView, bannedName, bannedTime, cancel,
          confirm, dialogContent, dialogContentLayout, dialogTitle);
    }
    // Example: if dialog_content_layout is missing, the five earlier lookups succeed, id is left
    // at R.id.dialog_content_layout, and the break lands here with that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
