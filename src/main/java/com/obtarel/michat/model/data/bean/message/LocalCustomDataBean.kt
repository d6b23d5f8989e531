/*
 * Local data pairing a Float rating with a read flag, both of them mutable.
 */
package com.obtarel.michat.model.data.bean.message

data class LocalCustomDataBean(var rating:Float, var isRead: Boolean){

}
