// Stand-in for the carrier one-key login SDK: a result parsed from its JSON string.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            TokenRet r = new TokenRet();
            r.code = o.optString("code", null);
            return r;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getCode() { return code; }
}
