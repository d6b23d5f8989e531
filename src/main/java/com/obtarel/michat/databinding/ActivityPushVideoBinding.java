/*
 * Binds the views of the activity_push_video layout to typed fields, including a nested binding
 * for the included title bar. Either inflate overload inflates the layout and passes its root to
 * bind. bind checks seven child ids in order and wraps the title bar view through
 * IncludeTitleBarBinding.bind. If any id is missing, it throws a NullPointerException naming the
 * first one.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPushVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText input;

  /**
   * Aliases the root: bind sets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputLayout layoutWoman;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  /**
   * A binding rather than a view: the included title bar's own views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView upload;

  @NonNull
  public final ImageView videoImg;

  private ActivityPushVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText input, @NonNull ConstraintLayout layout,
      @NonNull TextInputLayout layoutWoman, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull IncludeTitleBarBinding titleBar, @NonNull TextView upload,
      @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.input = input;
    this.layout = layout;
    this.layoutWoman = layoutWoman;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.titleBar = titleBar;
    this.upload = upload;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // Attaching to parent happens afterwards, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_push_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the input check and before the layout_woman check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_woman;
      TextInputLayout layoutWoman = rootView.findViewById(id);
      if (layoutWoman == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is the root of the included layout. Only after this
      // null check passes is it handed to IncludeTitleBarBinding.bind to make the nested binding.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      id = R.id.upload;
      TextView upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      return new ActivityPushVideoBinding((ConstraintLayout) rootView, input, layout, layoutWoman,
          recyclerView, text1, binding_titleBar, upload, videoImg);
    }
    // id still holds the last id tried. For example, a missing upload view reports upload even
    // though title_bar and every earlier view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
