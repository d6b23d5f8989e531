package com.obtarel.michat.utils.txim

/**
 * An IM SDK failure (error code and text) rethrown by the suspend bridges in IMExt.
 */
class V2TIMException(val code: Int, val desc: String?) : Exception("IM error $code: $desc")
