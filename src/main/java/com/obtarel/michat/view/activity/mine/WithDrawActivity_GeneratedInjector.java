/*
 * Declares one void method that receives a WithDrawActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface WithDrawActivity_GeneratedInjector {
    void injectWithDrawActivity(WithDrawActivity withDrawActivity);
}
