/*
 * Declares one void method that receives a YouthModeActivityBack instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.mine;

public interface YouthModeActivityBack_GeneratedInjector {
    void injectYouthModeActivityBack(YouthModeActivityBack youthModeActivityBack);
}
