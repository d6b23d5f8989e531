/*
 * Declares one void method that receives a HomeActivityBack instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface HomeActivityBack_GeneratedInjector {
    void injectHomeActivityBack(HomeActivityBack homeActivityBack);
}
