/*
 * One-method interface; its implementer receives an EarnRankingListCurrentMonthFragment instance
 * and returns nothing.
 */
package com.obtarel.michat.view.fragment.earnRankingList;

public interface EarnRankingListCurrentMonthFragment_GeneratedInjector {
  void injectEarnRankingListCurrentMonthFragment(
      EarnRankingListCurrentMonthFragment earnRankingListCurrentMonthFragment);
}
