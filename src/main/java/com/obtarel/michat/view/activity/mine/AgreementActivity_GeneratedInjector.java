/*
 * Declares one void method that receives an AgreementActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface AgreementActivity_GeneratedInjector {
    void injectAgreementActivity(AgreementActivity agreementActivity);
}
