/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtarel.michat.model.data.bean.home;

public class SelectChatInfo_$$ExternalSynthetic0 {
}
