/*
 * Declares one void method that receives an AppFeedbackActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity;

public interface AppFeedbackActivity_GeneratedInjector {
    void injectAppFeedbackActivity(AppFeedbackActivity appFeedbackActivity);
}
