/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtarel.michat.model.data.bean;

public class UserData_$$ExternalSynthetic0 {
}
