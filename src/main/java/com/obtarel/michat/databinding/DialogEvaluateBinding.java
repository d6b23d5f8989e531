/*
 * Declares the views and the bindable click-listener variable of the dialog_evaluate data-binding
 * layout: a confirm text, a name text and a rating bar. Its static inflate and bind methods route
 * into ViewDataBinding with this layout's id. ViewDataBinding supplies the concrete instance, and
 * the subclass implements setOnClick and applies the listener during binding. The overloads
 * without a component fill it in from DataBindingUtil.getDefaultComponent(), and the component
 * overloads are deprecated.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.michat.R;

import per.wsj.library.AndRatingBar;

public abstract class DialogEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TextView evaluateConfirm;

  @NonNull
  public final TextView evaluateName;

  @NonNull
  public final AndRatingBar evaluateRating;

  /**
   * Written only through setOnClick. The binding pass reads it when it next runs, so it does not
   * reach the view at the moment it is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected DialogEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView evaluateConfirm, TextView evaluateName, AndRatingBar evaluateRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateConfirm = evaluateConfirm;
    this.evaluateName = evaluateName;
    this.evaluateRating = evaluateRating;
  }

  /**
   * Implementations must store the listener and schedule a rebind so that the confirm view picks
   * it up.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_evaluate and returns its binding typed as this
    // class.
    return ViewDataBinding.<DialogEvaluateBinding>inflateInternal(inflater, R.layout.dialog_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload, with no parent and no attaching.
    return ViewDataBinding.<DialogEvaluateBinding>inflateInternal(inflater, R.layout.dialog_evaluate, null, false, component);
  }

  public static DialogEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_evaluate, since the layout id
    // passed here selects the binding class.
    return (DialogEvaluateBinding)bind(component, view, R.layout.dialog_evaluate);
  }
}
