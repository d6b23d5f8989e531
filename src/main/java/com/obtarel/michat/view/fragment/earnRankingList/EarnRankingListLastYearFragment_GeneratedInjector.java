/*
 * One-method interface whose implementer takes an EarnRankingListLastYearFragment and returns
 * nothing.
 */
package com.obtarel.michat.view.fragment.earnRankingList;

public interface EarnRankingListLastYearFragment_GeneratedInjector {
  void injectEarnRankingListLastYearFragment(
      EarnRankingListLastYearFragment earnRankingListLastYearFragment);
}
