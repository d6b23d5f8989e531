/*
 * Member injection happens at most once and before any creation code in the base class runs, by
 * casting the component to this activity's generated injector.
 */
package com.obtarel.michat.view.activity.home;

import android.os.Bundle;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.base.BaseVBActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of PersonalHomeActivity: injects it through its component, which BaseVBActivity holds.
 */
public abstract class Hilt_PersonalHomeActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {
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
      ((PersonalHomeActivity_GeneratedInjector) this.generatedComponent()).injectPersonalHomeActivity(UnsafeCasts.<PersonalHomeActivity>unsafeCast(this));
    }
  }
}
