/*
 * Immutable pair of a payResult string and an int type, built only through getInstance.
 */
package com.obtarel.michat.model.data.bean.mine;

public class WxOpenIdResult {
    public final String payResult;
    public final int type;

    private WxOpenIdResult(String payResult,int type) {
        this.payResult = payResult;
        this.type = type;
    }

    public static WxOpenIdResult getInstance(String payResult,int type) {
        return new WxOpenIdResult(payResult,type);
    }

    @Override
    public String toString() {
        // Prints both fields and quotes payResult, for example WxOpenIdResult{payResult='abc',
        // type=1}.
        return "WxOpenIdResult{" +
                "payResult='" + payResult + '\'' +
                ", type=" + type +
                '}';
    }
}
