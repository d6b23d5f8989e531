/*
 * Declares one void method that receives a MoreVideoActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.home;

public interface MoreVideoActivity_GeneratedInjector {
    void injectMoreVideoActivity(MoreVideoActivity moreVideoActivity);
}
