/*
 * Gives typed access to the dialog_gift_list layout, whose single child is a RecyclerView under a
 * LinearLayout root. inflate delegates to bind, which throws if the RecyclerView cannot be found
 * by id.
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

public final class DialogGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftListRv;

  private DialogGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftListRv) {
    this.rootView = rootView;
    this.giftListRv = giftListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always names gift_list_rv in the exception.
      id = R.id.gift_list_rv;
      RecyclerView giftListRv = (RecyclerView) rootView.findViewById(id);
      if (giftListRv == null) {
        break missingId;
      }

      // The cast fails if the given root is not a LinearLayout.
      return new DialogGiftListBinding((LinearLayout) rootView, giftListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
