package com.obtarel.michat;

/**
 * The build's settings, which the Android Gradle build would generate from buildConfigField lines:
 * isFirstRecharge turns on the first-recharge offer (MineRechargeActivity) for users who never paid.
 */
public final class BuildConfig {
    public static final boolean isFirstRecharge = true;
}
