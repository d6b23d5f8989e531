// Stand-in for the carrier one-key login SDK: the look of the auth page, recorded as name -> value.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) { this.values = Collections.unmodifiableMap(values); }

    public static class Builder {
        private final Map<String, Object> v = new LinkedHashMap<>();

        private Builder set(String name, Object value) { v.put(name, value); return this; }

        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setNavHidden(boolean hidden) { return set("navHidden", hidden); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setPageBackgroundDrawable(Drawable d) { return set("pageBackgroundDrawable", d); }
        public Builder setSwitchAccText(String text) { return set("switchAccText", text); }
        public Builder setSwitchAccTextColor(int color) { return set("switchAccTextColor", color); }
        public Builder setSwitchAccTextSizeDp(int size) { return set("switchAccTextSizeDp", size); }
        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }
        public Builder setStatusBarUIFlag(int flag) { return set("statusBarUIFlag", flag); }
        public Builder setLightColor(boolean light) { return set("lightColor", light); }
        public Builder setNumFieldOffsetY_B(int y) { return set("numFieldOffsetY_B", y); }
        public Builder setSloganOffsetY_B(int y) { return set("sloganOffsetY_B", y); }
        public Builder setLogBtnOffsetY_B(int y) { return set("logBtnOffsetY_B", y); }
        public Builder setSwitchOffsetY_B(int y) { return set("switchOffsetY_B", y); }
        public Builder setLogBtnBackgroundDrawable(Drawable d) { return set("logBtnBackgroundDrawable", d); }
        public AuthUIConfig create() { return new AuthUIConfig(new LinkedHashMap<>(v)); }
    }
}
