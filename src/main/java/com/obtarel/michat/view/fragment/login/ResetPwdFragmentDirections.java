/*
 * Static factories for the two navigation actions out of the reset-password screen, each returning
 * a new argument-free ActionOnlyNavDirections.
 */
package com.obtarel.michat.view.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obtarel.michat.R;

public class ResetPwdFragmentDirections {
  /**
   * Private so only the static methods are used.
   */
  private ResetPwdFragmentDirections() {
  }

  public static NavDirections actionResetPwdFragmentToPwdLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPwdFragment_to_pwdLoginFragment);
  }

  public static NavDirections actionResetPwdFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPwdFragment_to_sexSelectFragment);
  }
}
