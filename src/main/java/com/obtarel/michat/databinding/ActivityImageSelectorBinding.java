/*
 * Holds typed references to the views of the activity_image_selector layout. Either inflate
 * overload inflates that layout and passes the root to bind, and bind also accepts a view inflated
 * elsewhere. bind looks up each required child by id in a fixed order and builds the object only
 * when all five are found, wrapping the title bar in its own IncludeTitleBarBinding; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivityImageSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imageSelectorRead;

  @NonNull
  public final TextView imageSelectorSend;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ActivityImageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox imageSelectorRead, @NonNull TextView imageSelectorSend,
      @NonNull RecyclerView imagesRv, @NonNull RelativeLayout relativeLayout2,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.imageSelectorRead = imageSelectorRead;
    this.imageSelectorSend = imageSelectorSend;
    this.imagesRv = imagesRv;
    this.relativeLayout2 = relativeLayout2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // is done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found; with
    // images_rv absent, the later checks never run and the message names images_rv.
    missingId: {
      id = R.id.image_selector_read;
      CheckBox imageSelectorRead = rootView.findViewById(id);
      if (imageSelectorRead == null) {
        break missingId;
      }

      id = R.id.image_selector_send;
      TextView imageSelectorSend = rootView.findViewById(id);
      if (imageSelectorSend == null) {
        break missingId;
      }

      id = R.id.images_rv;
      RecyclerView imagesRv = rootView.findViewById(id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception thrown while binding the included title bar leaves this method uncaught.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new ActivityImageSelectorBinding((ConstraintLayout) rootView, imageSelectorRead,
          imageSelectorSend, imagesRv, relativeLayout2, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
