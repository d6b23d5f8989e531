/*
 * Declares one void method that receives a TestActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface TestActivity_GeneratedInjector {
    void injectTestActivity(TestActivity testActivity);
}
