/*
 * Binds fragment_dynamic_view, whose root is a SmartRefreshLayout containing a RecyclerView. The
 * smartRefreshLayout field is the root itself, so only the RecyclerView needs a lookup. inflate
 * builds the tree and passes it to bind, which returns an instance or throws, naming the missing
 * ID.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentDynamicViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, and addView below attaches on
    // request. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerView is the only lookup, so it is the only ID that can reach the missing-ID error.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout rather than looked up, so a root of another type
      // throws ClassCastException instead of the missing-ID error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      // The root is passed twice, as rootView and as smartRefreshLayout, so getRoot() and
      // smartRefreshLayout return the same object.
      return new FragmentDynamicViewBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
