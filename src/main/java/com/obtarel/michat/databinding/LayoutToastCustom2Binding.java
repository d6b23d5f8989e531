/*
 * Binds the layout_toast_custom2 layout, a ConstraintLayout root containing the noticeText
 * TextView. inflate builds the tree and bind finds noticeText by id, returning the holder only if
 * it exists.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class LayoutToastCustom2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeText;

  private LayoutToastCustom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root ends up detached with its XML layout params
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_custom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCustom2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id noticeText is shared with LayoutToastCustomBinding; it resolves against whichever
      // tree rootView heads.
      id = R.id.noticeText;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so the RelativeLayout root of
      // layout_toast_custom would throw here.
      return new LayoutToastCustom2Binding((ConstraintLayout) rootView, noticeText);
    }
    // This point is reached only when noticeText is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
