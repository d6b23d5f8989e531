/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.obtarel.michat.utils

class V2TIMManagerUtils {

}
