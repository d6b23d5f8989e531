/*
 * Member injection happens at most once, right after super.onAttach, so injected fields are set
 * before the fragment creates its view.
 */
package com.obtarel.michat.view.fragment.home.home;

import android.content.Context;
import androidx.viewbinding.ViewBinding;
import com.obtarel.michat.base.BaseVBFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's generated base of LocalFragment: injects it through its component, which BaseVBFragment holds.
 */
public abstract class Hilt_LocalFragment<VB extends ViewBinding> extends BaseVBFragment<VB> {
  /**
   * A fragment instance can be attached again; this flag limits injection to the first attach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LocalFragment_GeneratedInjector) this.generatedComponent()).injectLocalFragment(UnsafeCasts.<LocalFragment>unsafeCast(this));
    }
  }
}
