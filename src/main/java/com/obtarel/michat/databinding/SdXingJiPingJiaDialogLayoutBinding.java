/*
 * Base class for a data-bound dialog layout with an avatar, a name, an evaluation label, a rating
 * bar and a confirm label. It holds one bindable variable, a click listener, whose setter is
 * abstract and left to the implementing subclass. The static inflate and bind methods all funnel
 * into ViewDataBinding with this layout's resource id. The overloads without a component use
 * DataBindingUtil's default component, while the deprecated overloads accept one explicitly.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.michat.R;
import com.tencent.qcloud.tim.uikit.component.IntimacyCircleImageView;

import per.wsj.library.AndRatingBar;

public abstract class SdXingJiPingJiaDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IntimacyCircleImageView avatar;

  @NonNull
  public final AppCompatTextView evaluateName;

  @NonNull
  public final AndRatingBar evaluateRating;

  @NonNull
  public final AppCompatTextView idConfirm;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Read by getOnClick and written by the subclass's setOnClick; the Bindable annotation makes the
   * onClick property available for change notifications.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected SdXingJiPingJiaDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IntimacyCircleImageView avatar, AppCompatTextView evaluateName,
      AndRatingBar evaluateRating, AppCompatTextView idConfirm, AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.evaluateName = evaluateName;
    this.evaluateRating = evaluateRating;
    this.idConfirm = idConfirm;
    this.username = username;
  }

  /**
   * Abstract so the subclass can record which bindings are dirty and schedule a rebind, not just
   * store the value.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static SdXingJiPingJiaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdXingJiPingJiaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns the binding that the
    // data-binding library maps to it; attachToRoot follows the caller's choice.
    return ViewDataBinding.<SdXingJiPingJiaDialogLayoutBinding>inflateInternal(inflater, R.layout.sd_xing_ji_ping_jia_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SdXingJiPingJiaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdXingJiPingJiaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and no attach, so the caller must add the root to a
    // container.
    return ViewDataBinding.<SdXingJiPingJiaDialogLayoutBinding>inflateInternal(inflater, R.layout.sd_xing_ji_ping_jia_dialog_layout, null, false, component);
  }

  public static SdXingJiPingJiaDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdXingJiPingJiaDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result; a view from a
    // different layout would not yield this type.
    return (SdXingJiPingJiaDialogLayoutBinding)bind(component, view, R.layout.sd_xing_ji_ping_jia_dialog_layout);
  }
}
