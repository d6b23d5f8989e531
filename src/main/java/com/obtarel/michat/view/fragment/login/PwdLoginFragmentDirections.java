/*
 * Static factories for the three navigation actions out of the password-login screen; each wraps
 * one R.id action id in a new ActionOnlyNavDirections with no arguments, for a NavController to
 * follow.
 */
package com.obtarel.michat.view.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obtarel.michat.R;

public class PwdLoginFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static methods.
   */
  private PwdLoginFragmentDirections() {
  }

  public static NavDirections actionPwdLoginFragmentToResetPwdFragment() {
    return new ActionOnlyNavDirections(R.id.action_pwdLoginFragment_to_resetPwdFragment);
  }

  public static NavDirections actionPwdLoginFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_pwdLoginFragment_to_sexSelectFragment);
  }

  public static NavDirections actionPwdLoginFragmentToCodeLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_pwdLoginFragment_to_codeLoginFragment);
  }
}
