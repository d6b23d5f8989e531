/*
 * Declares one void method that receives a SexActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.login;

public interface SexActivity_GeneratedInjector {
    void injectSexActivity(SexActivity sexActivity);
}
