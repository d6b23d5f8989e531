/*
 * Declares one void method that receives a SearchContentActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.home;

public interface SearchContentActivity_GeneratedInjector {
    void injectSearchContentActivity(SearchContentActivity searchContentActivity);
}
