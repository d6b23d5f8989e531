/*
 * Binds the item_income layout, a ConstraintLayout root with four TextViews, so callers can fill a
 * row without separate lookups. Each inflate overload creates the views and passes them to bind.
 * bind checks the four ids in a fixed order and throws a NullPointerException that names the first
 * id it cannot find.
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

public final class ItemIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allChatbi;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after all four views are found, so every public field on the result is
   * set.
   */
  private ItemIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allChatbi,
      @NonNull TextView content, @NonNull TextView money, @NonNull TextView time) {
    this.rootView = rootView;
    this.allChatbi = allChatbi;
    this.content = content;
    this.money = money;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root carries no container
    // LayoutParams and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes the LayoutParams; attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id currently being tried. Example: with all_chatbi and content found but money
    // absent, the break leaves id at R.id.money, and that is the id the error names.
    missingId: {
      id = R.id.all_chatbi;
      TextView allChatbi = rootView.findViewById(id);
      if (allChatbi == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemIncomeBinding((ConstraintLayout) rootView, allChatbi, content, money, time);
    }
    // Resolves the remembered id to its resource name, so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
