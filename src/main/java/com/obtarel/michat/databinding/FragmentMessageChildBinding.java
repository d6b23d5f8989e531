/*
 * Wraps a FrameLayout root holding one required FrameLayout, message_child_container. inflate
 * builds the layout and passes its root to bind. bind finds the container by id and returns both
 * frames, or throws a NullPointerException carrying the container's resource name when the lookup
 * gives null.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.R;

/**
 * Binding for fragment_message_child: the frame the conversation list goes in.
 */
public final class FragmentMessageChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout messageChildContainer;

  private FragmentMessageChildBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout messageChildContainer) {
    this.rootView = rootView;
    this.messageChildContainer = messageChildContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root even when a parent is given; the
    // parent only lends its layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_child_container;
      FrameLayout messageChildContainer = rootView.findViewById(id);
      if (messageChildContainer == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout.
      return new FragmentMessageChildBinding((FrameLayout) rootView, messageChildContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
