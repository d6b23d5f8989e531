/*
 * Member injection happens at most once and before any creation code in the base class runs, by
 * casting the component to this activity's generated injector.
 */
package com.obtarel.michat.view.activity.mine;

import android.os.Bundle;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.base.BaseVBActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of RealNameAuthActivity: injects it through its component, which BaseVBActivity holds.
 */
public abstract class Hilt_RealNameAuthActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Placed before super.onCreate so that code reached from the base class's onCreate finds the
    // injected members already set.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RealNameAuthActivity_GeneratedInjector) this.generatedComponent()).injectRealNameAuthActivity(UnsafeCasts.<RealNameAuthActivity>unsafeCast(this));
    }
  }
}
