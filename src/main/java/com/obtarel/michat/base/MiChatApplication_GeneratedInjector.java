/*
 * Lets the application component inject dependencies into MiChatApplication.
 */
package com.obtarel.michat.base;

public interface MiChatApplication_GeneratedInjector {
    void injectMiChatApplication(MiChatApplication miChatApplication);
}
