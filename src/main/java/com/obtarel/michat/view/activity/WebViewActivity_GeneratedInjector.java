/*
 * Declares one void method that receives a WebViewActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface WebViewActivity_GeneratedInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
