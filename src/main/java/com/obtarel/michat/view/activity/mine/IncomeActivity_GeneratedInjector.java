/*
 * Declares one void method that receives an IncomeActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface IncomeActivity_GeneratedInjector {
    void injectIncomeActivity(IncomeActivity incomeActivity);
}
