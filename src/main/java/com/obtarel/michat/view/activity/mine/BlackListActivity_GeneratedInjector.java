/*
 * Declares one void method that receives a BlackListActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface BlackListActivity_GeneratedInjector {
    void injectBlackListActivity(BlackListActivity blackListActivity);
}
