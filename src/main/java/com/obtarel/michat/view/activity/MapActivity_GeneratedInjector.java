/*
 * Declares one void method that receives a MapActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface MapActivity_GeneratedInjector {
    void injectMapActivity(MapActivity mapActivity);
}
