/*
 * Immutable wrapper around one int payResult, created only through the static getInstance factory.
 */
package com.obtarel.michat.model.data.bean.mine;

public class PayResult {
    public final int payResult;

    private PayResult(int payResult) {
        this.payResult = payResult;
    }

    public static PayResult getInstance(int payResult) {
        return new PayResult(payResult);
    }
}
