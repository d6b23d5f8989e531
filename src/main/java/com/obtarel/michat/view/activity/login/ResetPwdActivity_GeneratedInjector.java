/*
 * Declares one void method that receives a ResetPwdActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.login;

public interface ResetPwdActivity_GeneratedInjector {
    void injectResetPwdActivity(ResetPwdActivity resetPwdActivity);
}
