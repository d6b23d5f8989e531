package com.obtarel.framework.net.utils.encryp;

/**
 * Builds a request digest: each field pair is MD5-hashed, the hex strings and the raw nonce are
 * joined, and the result is hashed again.
 */
public class DigestRule {

    /**
     * 获取Digest
     *
     * @param userSecret user_secret
     * @param token      当前登录用户的Token
     * @param version    当前应用版本
     * @param deviceId   设备唯一标识(如android_id, 若未登录可传空)
     * @param platform   平台
     * @param userId     当前用户id(未登录时，可为空)
     * @param nonce      时间戳
     * @return Digest
     */
    public static String getDisgest(String userSecret, String token, String version, String deviceId, String platform, String userId, String nonce) {
        // A null field joins as the text "null", so a pair with null parts is still non-blank and
        // still hashed.
        String secretAndToken = userSecret + token; //user_secret + token
        String versionAndPlatform = version + platform; //version + platform
        String deviceAndUser = deviceId + userId;  //device_id + user_id

        StringBuilder digest = new StringBuilder();
        // A blank pair adds nothing, not an empty hash. The final input length changes by 32 hex
        // characters per skipped pair.
        if (DigestKit.isNotBlank(secretAndToken))
            digest.append(DigestKit.md5Hex(secretAndToken));
        if (DigestKit.isNotBlank(versionAndPlatform))
            digest.append(DigestKit.md5Hex(versionAndPlatform));
        if (DigestKit.isNotBlank(deviceAndUser))
            digest.append(DigestKit.md5Hex(deviceAndUser));
        if (DigestKit.isNotBlank(nonce))
            digest.append(nonce);
        // Thrown only when all three pairs and the nonce are blank.
        if (DigestKit.isBlank(digest.toString())) {
            throw new IllegalArgumentException("encrypt content is blank");
        }
        return DigestKit.md5Hex(digest.toString());
    }

}
