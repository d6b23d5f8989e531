package com.obtarel.michat.aes

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.obtarel.michat.R
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES (ECB, PKCS5 padding) for the real-name data sent to the server. The key is the string
 * resource aes_key (16, 24 or 32 characters); it must equal the server's key. The value in
 * utils_strings.xml is a placeholder.
 */
object AES {

    private fun key() = SecretKeySpec(
        Utils.getApp().getString(R.string.aes_key).toByteArray(Charsets.UTF_8), "AES"
    )

    /** Encrypts the UTF-8 text (null as "") and returns it Base64-encoded on one line. */
    @JvmStatic
    fun encryptToBase64(data: String?): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key())
        return Base64.encodeToString(cipher.doFinal((data ?: "").toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
