/*
 * Typed holder for content_recycler_view, whose only exposed view, recyclerView, is the layout
 * root itself. Each inflate overload without a component passes DataBindingUtil's default
 * component to the overload that takes one, and that overload inflates
 * R.layout.content_recycler_view through ViewDataBinding. bind asks ViewDataBinding for a binding
 * of this layout id and casts the result.
 */
package com.obtarel.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.framework.R;

/**
 * Binding base for content_recycler_view: one RecyclerView, which is the root.
 */
public abstract class ContentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the root it found, so the field stays fixed for the binding's whole
   * life.
   */
  protected ContentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentRecyclerViewBinding>inflateInternal(inflater, R.layout.content_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentRecyclerViewBinding>inflateInternal(inflater, R.layout.content_recycler_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated content_recycler_view. Passing a root with another
   * layout's tag makes the mapper throw.
   */
  public static ContentRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentRecyclerViewBinding)bind(component, view, R.layout.content_recycler_view);
  }
}
