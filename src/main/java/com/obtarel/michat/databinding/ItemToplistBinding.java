/*
 * Binds the item_toplist layout, keeping its ConstraintLayout root, an avatar image view, and the
 * text views count, money and name. Each inflate overload inflates the layout, attaches it to a
 * parent only when asked, and passes it to bind. bind can also wrap a tree inflated elsewhere, and
 * it throws at the first missing view, so a returned binding never holds null.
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

public final class ItemToplistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, after all four child lookups succeed.
   */
  private ItemToplistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView count, @NonNull TextView money, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets it shape the root's layout params, with attaching
    // left to the addView below. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_toplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToplistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    // Views are checked in the order avatar, count, money, name, and the first one missing is the
    // one reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemToplistBinding((ConstraintLayout) rootView, avatar, count, money, name);
    }
    // For example, if money is missing, id is R.id.money, and the message is the prefix followed
    // by its full resource name, ending in id/money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
