/*
 * Declares one void method that receives a VideoMessageActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity;

public interface VideoMessageActivity_GeneratedInjector {
    void injectVideoMessageActivity(VideoMessageActivity videoMessageActivity);
}
