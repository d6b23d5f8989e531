/*
 * Gson type token for CustomBean, so deserialization keeps its type.
 */
package com.obtarel.michat.base

import com.obtarel.michat.model.data.bean.message.CustomBean
import com.google.gson.reflect.TypeToken

class CustomBeanToken : TypeToken<CustomBean>() {
}
