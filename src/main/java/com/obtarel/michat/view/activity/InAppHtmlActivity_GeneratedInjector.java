/*
 * Declares one void method that receives an InAppHtmlActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity;

public interface InAppHtmlActivity_GeneratedInjector {
    void injectInAppHtmlActivity(InAppHtmlActivity inAppHtmlActivity);
}
