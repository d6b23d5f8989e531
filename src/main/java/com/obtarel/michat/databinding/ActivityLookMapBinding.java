/*
 * Binds the activity_look_map layout: a button, a map view and a back image inside a
 * ConstraintLayout root. bind looks up the three children in order, fills layout with the root
 * itself, and builds the binding only once all of them are present. A missing one ends the block
 * and produces an exception naming its id.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.obtarel.michat.R;

public final class ActivityLookMapBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView messageChatBack;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLookMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout layout, @NonNull MapView map, @NonNull ImageView messageChatBack) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.map = map;
    this.messageChatBack = messageChatBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_look_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-view error even
      // though it sits between two checked ids.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.message_chat_back;
      ImageView messageChatBack = rootView.findViewById(id);
      if (messageChatBack == null) {
        break missingId;
      }

      return new ActivityLookMapBinding((ConstraintLayout) rootView, button, layout, map,
          messageChatBack);
    }
    // With map missing, for example, id is R.id.map and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
