/*
 * Declares one void method that receives a VideoActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface VideoActivity_GeneratedInjector {
    void injectVideoActivity(VideoActivity videoActivity);
}
