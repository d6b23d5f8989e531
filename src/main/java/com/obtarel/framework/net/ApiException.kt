package com.obtarel.framework.net

/**
 * 业务异常，用于返回业务的异常
 */
class ApiException(val code:Int,val msg:String,val body:Any?): RuntimeException("code: $code msg:$msg")
