/*
 * Binds the completed_chatbi_task_layout, rooted at a LinearLayout, to a RecyclerView, a
 * SmartRefreshLayout, a ClassicsFooter and a nested title bar binding. inflate inflates the layout
 * and feeds its root to bind. bind resolves four IDs in order, throws with the resource name of
 * the first one missing, and sets layout to the root itself.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CompletedChatbiTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter classicsFooterB;

  /**
   * Refers to the same LinearLayout as the private root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private CompletedChatbiTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter classicsFooterB, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.classicsFooterB = classicsFooterB;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedChatbiTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedChatbiTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.completed_chatbi_task_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and bind still runs after the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedChatbiTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classics_footer_b;
      ClassicsFooter classicsFooterB = rootView.findViewById(id);
      if (classicsFooterB == null) {
        break missingId;
      }

      // The cast comes after the footer lookup: a missing footer is reported before a wrong root
      // type, while the later IDs are checked only after the cast succeeds.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the constructor runs, so if it throws, no outer binding
      // is created.
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new CompletedChatbiTaskLayoutBinding((LinearLayout) rootView, classicsFooterB, layout,
          recyclerView, smartRefreshLayout, binding_titleBar);
    }
    // Example: if recyclerView is absent but the footer exists, id still holds R.id.recyclerView
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
