/*
 * Declares one void method that receives an EarnRankingListActivity instance for an implementer to
 * act on.
 */
package com.obtarel.michat.view.activity.intimacy;

public interface EarnRankingListActivity_GeneratedInjector {
    void injectEarnRankingListActivity(EarnRankingListActivity earnRankingListActivity);
}
