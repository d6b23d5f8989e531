/*
 * Binds the items_comment layout, whose ConstraintLayout root holds two ImageViews and three
 * TextViews. Both inflate overloads delegate to bind, which resolves all five children by id. It
 * either returns a fully populated holder or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ItemsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatars;

  @NonNull
  public final TextView contents;

  @NonNull
  public final ImageView deletes;

  @NonNull
  public final TextView names;

  @NonNull
  public final TextView times;

  private ItemsCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatars,
      @NonNull TextView contents, @NonNull ImageView deletes, @NonNull TextView names,
      @NonNull TextView times) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.contents = contents;
    this.deletes = deletes;
    this.names = names;
    this.times = times;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; adding it is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.items_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run avatars, contents, deletes, names, times. Each sets id first, so the labeled
    // break carries the failing id out of the block.
    missingId: {
      id = R.id.avatars;
      ImageView avatars = rootView.findViewById(id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.contents;
      TextView contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.deletes;
      ImageView deletes = rootView.findViewById(id);
      if (deletes == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = rootView.findViewById(id);
      if (names == null) {
        break missingId;
      }

      // times is the last check, so reaching the constructor means every child lookup returned a
      // view.
      id = R.id.times;
      TextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      return new ItemsCommentBinding((ConstraintLayout) rootView, avatars, contents, deletes, names,
          times);
    }
    // For example, with avatars and contents present but deletes absent, the checks stop at
    // deletes and the message ends with id/deletes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
