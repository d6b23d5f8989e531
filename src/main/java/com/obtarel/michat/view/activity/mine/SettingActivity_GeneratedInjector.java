/*
 * Declares one void method that receives a SettingActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface SettingActivity_GeneratedInjector {
    void injectSettingActivity(SettingActivity settingActivity);
}
