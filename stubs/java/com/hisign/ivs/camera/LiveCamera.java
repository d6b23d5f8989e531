// Stand-in for the Hisign liveness-check SDK: the licence check refuses, so no licence is valid.
package com.hisign.ivs.camera;

public class LiveCamera {
    public static String getExpireDate(String licence) { return "expired"; }
}
