/*
 * Declares one method, which receives a WXPayEntryActivity instance for injection.
 */
package com.obtarel.michat.wxapi;

public interface WXPayEntryActivity_GeneratedInjector {
    void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity);
}
