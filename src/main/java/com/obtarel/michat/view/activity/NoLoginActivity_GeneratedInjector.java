/*
 * Declares one void method that receives a NoLoginActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface NoLoginActivity_GeneratedInjector {
    void injectNoLoginActivity(NoLoginActivity noLoginActivity);
}
