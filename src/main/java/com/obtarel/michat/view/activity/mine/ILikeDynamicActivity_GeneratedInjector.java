/*
 * Declares one void method that receives an ILikeDynamicActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface ILikeDynamicActivity_GeneratedInjector {
    void injectILikeDynamicActivity(ILikeDynamicActivity iLikeDynamicActivity);
}
