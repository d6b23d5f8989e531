/*
 * Declares one void method that receives a NearUserActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface NearUserActivity_GeneratedInjector {
    void injectNearUserActivity(NearUserActivity nearUserActivity);
}
