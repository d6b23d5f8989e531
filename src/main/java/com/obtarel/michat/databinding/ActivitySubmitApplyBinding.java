/*
 * Gives typed access to the views of the activity_submit_apply layout: an image view, a submit
 * text view, two AppCompat text views and an included title bar, whose view is wrapped in its own
 * IncludeTitleBarBinding. inflate builds the tree and calls bind, which checks each id in order
 * and either constructs the binding or throws with the first missing view's resource name. The
 * root must be a LinearLayoutCompat, and it is exposed both through getRoot() and through the
 * layout field.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivitySubmitApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * bind fills this with the root itself, so it is the same LinearLayoutCompat that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * Private, so instances exist only after bind has verified every view.
   */
  private ActivitySubmitApplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayoutCompat layout, @NonNull TextView submit,
      @NonNull IncludeTitleBarBinding titleBar, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layout = layout;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params; when attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_submit_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; if
    // iv_head exists but submit does not, submit is reported.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      // The unchecked cast sits between the iv_head and submit lookups, so a root of another type
      // throws ClassCastException whenever iv_head was found.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.submit;
      TextView submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The include is checked for presence first, so a missing title bar is reported by its
      // title_bar id.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ActivitySubmitApplyBinding((LinearLayoutCompat) rootView, ivHead, layout, submit,
          binding_titleBar, tvTitle1, tvTitle2);
    }
    // Only a break reaches this point; getResourceName turns the failing numeric id into a name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
