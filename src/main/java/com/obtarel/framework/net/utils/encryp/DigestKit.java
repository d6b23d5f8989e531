/*
 * Offers static string helpers: a blank test that treats null and whitespace-only text alike, and
 * an MD5 digest written as 32 lowercase hex characters.
 */
package com.obtarel.framework.net.utils.encryp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Blank checks and the MD5 hex digest (lower case, UTF-8 input) used by DigestRule.
 */
public class DigestKit {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static String md5Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a signed byte as unsigned and keeps the leading zero, so byte -1
                // gives ff and byte 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
