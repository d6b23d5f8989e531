/*
 * Declares one void method taking a RelationFriendFragment instance.
 */
package com.obtarel.michat.view.fragment.home.message;

public interface RelationFriendFragment_GeneratedInjector {
  void injectRelationFriendFragment(RelationFriendFragment relationFriendFragment);
}
