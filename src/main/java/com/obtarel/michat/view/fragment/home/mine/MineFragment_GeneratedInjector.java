/*
 * Declares one void method taking a MineFragment instance.
 */
package com.obtarel.michat.view.fragment.home.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
