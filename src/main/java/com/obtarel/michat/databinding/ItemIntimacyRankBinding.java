/*
 * Binds the views of the item_intimacy_rank layout, two IntimacyCircleImageView avatars and the
 * intimacy and rownum text views, to typed final fields. Both inflate overloads end in bind. A
 * caller can also pass an already inflated row straight to bind. After that, each child is read
 * from a field with no further lookup.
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
import com.tencent.qcloud.tim.uikit.component.IntimacyCircleImageView;

public final class ItemIntimacyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.avatar_a; it has the same type as avatarB, so only the id tells the two
   * apart.
   */
  @NonNull
  public final IntimacyCircleImageView avatarA;

  @NonNull
  public final IntimacyCircleImageView avatarB;

  @NonNull
  public final TextView intimacy;

  @NonNull
  public final TextView rownum;

  private ItemIntimacyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull IntimacyCircleImageView avatarA, @NonNull IntimacyCircleImageView avatarB,
      @NonNull TextView intimacy, @NonNull TextView rownum) {
    this.rootView = rootView;
    this.avatarA = avatarA;
    this.avatarB = avatarB;
    this.intimacy = intimacy;
    this.rownum = rownum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemIntimacyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself and not the parent;
    // parent is used only to build the row's layout parameters.
    View root = inflater.inflate(R.layout.item_intimacy_rank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each search. If avatar_a is found and avatar_b is not, the break
    // leaves id at R.id.avatar_b, and the exception names that resource.
    missingId: {
      id = R.id.avatar_a;
      IntimacyCircleImageView avatarA = rootView.findViewById(id);
      if (avatarA == null) {
        break missingId;
      }

      id = R.id.avatar_b;
      IntimacyCircleImageView avatarB = rootView.findViewById(id);
      if (avatarB == null) {
        break missingId;
      }

      id = R.id.intimacy;
      TextView intimacy = rootView.findViewById(id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.rownum;
      TextView rownum = rootView.findViewById(id);
      if (rownum == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemIntimacyRankBinding((ConstraintLayout) rootView, avatarA, avatarB, intimacy,
          rownum);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
