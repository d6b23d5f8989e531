/*
 * Static factories for navigation actions used from the login screen; each call builds a new
 * ActionOnlyNavDirections around a single R.id action id and carries no arguments, so the target
 * screens get an empty argument set. The result is meant to be handed to a NavController, which
 * looks the action id up in the navigation graph.
 */
package com.obtarel.michat.view.fragment.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obtarel.michat.R;

public class LoginFragmentDirections {
  /**
   * Private so the class is never instantiated.
   */
  private LoginFragmentDirections() {
  }

  /**
   * These first three return the same codeLoginFragment action ids that
   * CodeLoginFragmentDirections returns, not loginFragment ones.
   */
  public static NavDirections actionCodeLoginFragmentToPwdLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_pwdLoginFragment);
  }

  public static NavDirections actionCodeLoginFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_sexSelectFragment);
  }

  public static NavDirections actionCodeLoginFragmentToResetPwdFragment() {
    return new ActionOnlyNavDirections(R.id.action_codeLoginFragment_to_resetPwdFragment);
  }

  /**
   * From here on, every action id starts at loginFragment.
   */
  public static NavDirections actionLoginFragmentToCodeLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_codeLoginFragment);
  }

  public static NavDirections actionLoginFragmentToMobileLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_mobileLoginFragment);
  }

  public static NavDirections actionLoginFragmentToPwdLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_pwdLoginFragment);
  }

  public static NavDirections actionLoginFragmentToSexSelectFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_sexSelectFragment);
  }
}
