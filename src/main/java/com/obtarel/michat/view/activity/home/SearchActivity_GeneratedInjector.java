/*
 * Declares one void method that receives a SearchActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.home;

public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
