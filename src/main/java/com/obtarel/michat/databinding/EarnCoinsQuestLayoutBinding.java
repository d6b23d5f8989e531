/*
 * Binds earn_coins_quest_layout, a LinearLayout root whose only looked-up child is a RecyclerView.
 * The layout field is the root itself, so it and getRoot() are the same object. inflate builds the
 * tree and passes it to bind, which returns a complete instance or throws, naming the missing ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class EarnCoinsQuestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private EarnCoinsQuestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnCoinsQuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnCoinsQuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and the view is added below when requested.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.earn_coins_quest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnCoinsQuestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // The root cast above runs before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup. Inside the block, only recyclerView can trigger the
    // missing-ID error.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layout.
      return new EarnCoinsQuestLayoutBinding((LinearLayout) rootView, layout, recyclerView);
    }
    // id still holds R.id.recyclerView here, the only ID this method checks, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
