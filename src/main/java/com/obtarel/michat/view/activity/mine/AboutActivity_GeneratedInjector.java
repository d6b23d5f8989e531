/*
 * Declares one void method that receives an AboutActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface AboutActivity_GeneratedInjector {
    void injectAboutActivity(AboutActivity aboutActivity);
}
