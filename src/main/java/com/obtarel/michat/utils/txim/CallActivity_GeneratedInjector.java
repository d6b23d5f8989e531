/*
 * Declares the hook through which a CallActivity instance gets its dependencies injected.
 */
package com.obtarel.michat.utils.txim;

public interface CallActivity_GeneratedInjector {

  void injectCallActivity(CallActivity callActivity);
}
