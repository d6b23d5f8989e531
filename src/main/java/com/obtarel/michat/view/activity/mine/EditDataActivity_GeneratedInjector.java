/*
 * Declares one void method that receives an EditDataActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface EditDataActivity_GeneratedInjector {
    void injectEditDataActivity(EditDataActivity editDataActivity);
}
