/*
 * Declares one void method that receives a LoginActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
