/*
 * Declares one void method that receives an InAppBrowserBarActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity;

public interface InAppBrowserBarActivity_GeneratedInjector {
    void injectInAppBrowserBarActivity(InAppBrowserBarActivity inAppBrowserBarActivity);
}
