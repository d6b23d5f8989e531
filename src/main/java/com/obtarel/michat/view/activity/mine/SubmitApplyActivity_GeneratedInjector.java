/*
 * Declares one void method that receives a SubmitApplyActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface SubmitApplyActivity_GeneratedInjector {
    void injectSubmitApplyActivity(SubmitApplyActivity submitApplyActivity);
}
