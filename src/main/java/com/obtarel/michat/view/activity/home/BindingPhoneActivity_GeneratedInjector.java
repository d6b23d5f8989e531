/*
 * Declares one void method that receives a BindingPhoneActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.home;

public interface BindingPhoneActivity_GeneratedInjector {
    void injectBindingPhoneActivity(BindingPhoneActivity bindingPhoneActivity);
}
