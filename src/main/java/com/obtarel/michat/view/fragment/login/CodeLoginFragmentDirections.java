/*
 * Static factories for the three navigation actions out of the code-login screen; each wraps one
 * R.id action id in a new ActionOnlyNavDirections with no arguments, ready for a NavController.
 */
package com.obtarel.michat.view.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obtarel.michat.R;

public class CodeLoginFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static methods.
   */
  private CodeLoginFragmentDirections() {
  }

  public static NavDirections actionCodeLoginFragmentToPwdLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_pwdLoginFragment);
  }

  public static NavDirections actionCodeLoginFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_sexSelectFragment);
  }

  public static NavDirections actionCodeLoginFragmentToResetPwdFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_resetPwdFragment);
  }
}
