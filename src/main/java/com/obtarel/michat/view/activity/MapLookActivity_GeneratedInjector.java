/*
 * Declares one void method that receives a MapLookActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity;

public interface MapLookActivity_GeneratedInjector {
    void injectMapLookActivity(MapLookActivity mapLookActivity);
}
