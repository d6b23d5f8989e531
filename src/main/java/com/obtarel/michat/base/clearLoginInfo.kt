/*
 * Blanks the saved phone, password, token and signature, one suspended write after another.
 */
package com.obtarel.michat.base

suspend fun clearLoginInfo(application: MiChatApplication){
    application.loginRepository.setUserPhone("")
    application.loginRepository.setUserPwd("")
    application.loginRepository.setUserToken("")
    application.loginRepository.setUserSig("")
}
