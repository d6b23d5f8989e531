/*
 * Immutable holder that getInstance builds from a string, which is stored in the final payResult
 * field.
 */
package com.obtarel.michat.model.data.bean.mine;

public class ALiOpenIdResult {
    public final String payResult;

    private ALiOpenIdResult(String payResult) {
        this.payResult = payResult;
    }

    public static ALiOpenIdResult getInstance(String openId) {
        return new ALiOpenIdResult(openId);
    }
}
