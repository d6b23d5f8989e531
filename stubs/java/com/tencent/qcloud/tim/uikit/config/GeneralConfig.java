// Stand-in for TUIKit: general settings (the app sets none).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
