/*
 * Declares one void method taking an IronOfFansFragment instance.
 */
package com.obtarel.michat.view.fragment.home.message.relationFragment;

public interface IronOfFansFragment_GeneratedInjector {
  void injectIronOfFansFragment(IronOfFansFragment ironOfFansFragment);
}
