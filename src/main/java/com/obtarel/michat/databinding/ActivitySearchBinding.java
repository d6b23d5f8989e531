/*
 * Binds the activity_search layout. inflate builds the tree, and bind resolves the history text
 * and the recycler view, then wraps the search_layout include in its own IncludeSearchBinding, so
 * the include's child views are reached through searchLayout. The root ConstraintLayout is stored
 * twice, as rootView and as layout.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeSearchBinding searchLayout;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView history,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull IncludeSearchBinding searchLayout) {
    this.rootView = rootView;
    this.history = history;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the parent only lends layout params. Asking to
    // attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      // No lookup here: layout is the root itself, so layout and getRoot return the same object. A
      // root of any other type throws ClassCastException at this cast, before the remaining
      // lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Fetched as a plain View because it is the root of an included layout; the nested binding's
      // bind takes it from there.
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      IncludeSearchBinding binding_searchLayout = IncludeSearchBinding.bind(searchLayout);

      return new ActivitySearchBinding((ConstraintLayout) rootView, history, layout, recyclerView,
          binding_searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
