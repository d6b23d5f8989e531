/*
 * Declares one void method that receives an IntimacyRankActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.intimacy;

public interface IntimacyRankActivity_GeneratedInjector {
    void injectIntimacyRankActivity(IntimacyRankActivity intimacyRankActivity);
}
