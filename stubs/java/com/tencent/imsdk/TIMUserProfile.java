// Stand-in for the Tencent IM SDK (old API): a user's stored profile.
package com.tencent.imsdk;

import java.util.Map;

public class TIMUserProfile {
    private final Map<String, Object> fields;

    TIMUserProfile(Map<String, Object> fields) {
        this.fields = fields;
    }

    private long number(String key) {
        Object v = fields.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    public long getRole() {
        return number("Tag_Profile_IM_Role");
    }

    public long getLevel() {
        return number("Tag_Profile_IM_Level");
    }
}
