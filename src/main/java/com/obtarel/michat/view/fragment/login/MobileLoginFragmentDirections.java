/*
 * Static factories for the two navigation actions out of the mobile-login screen, each returning a
 * fresh argument-free ActionOnlyNavDirections for one R.id action id.
 */
package com.obtarel.michat.view.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obtarel.michat.R;

public class MobileLoginFragmentDirections {
  /**
   * Private so only the static methods are used.
   */
  private MobileLoginFragmentDirections() {
  }

  public static NavDirections actionMobileLoginFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_mobileLoginFragment_to_sexSelectFragment);
  }

  public static NavDirections actionMobileLoginFragmentToCodeLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_mobileLoginFragment_to_codeLoginFragment);
  }
}
