/*
 * Declares one void method that receives a WithDrawActivityTwo instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity.mine;

public interface WithDrawActivityTwo_GeneratedInjector {
    void injectWithDrawActivityTwo(WithDrawActivityTwo withDrawActivityTwo);
}
