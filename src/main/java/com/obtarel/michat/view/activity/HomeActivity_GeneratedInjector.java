/*
 * Declares one void method that receives a HomeActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
